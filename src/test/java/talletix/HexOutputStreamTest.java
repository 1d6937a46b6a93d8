/*
 * Checks that each byte is written as two lowercase hex digits.
 */
package talletix;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.Test;

public class HexOutputStreamTest {
    @Test
    public void writesTwoLowercaseDigitsPerByte() throws IOException {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        HexOutputStream hex = new HexOutputStream(sink);
        // The int passed is -93 after the cast; only the low 8 bits count, giving "a3".
        hex.write((byte) 0xA3);
        // Offset 1, length 2 writes 0x0f and 0x10, zero-padded to "0f10".
        hex.write(new byte[] {0x00, 0x0f, 0x10, (byte) 0xff}, 1, 2);
        assertEquals("a30f10", sink.toString("US-ASCII"));
    }
}
