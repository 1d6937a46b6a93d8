/*
 * Checks that unread bytes come back before the stream's own, most recently unread first as a
 * block, and that unread beyond capacity throws IOException.
 */
package talletix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import org.junit.Test;

public class PushbackStreamTest {
    @Test
    public void unreadBytesComeBackFirstInOrder() throws IOException {
        PushbackStream in = new PushbackStream(new ByteArrayInputStream(new byte[] {4, 5}), 4);
        in.unread(3);
        // Goes ahead of the earlier 3, so the order is 0, 1, 2, 3, then 4, 5 from the stream.
        in.unread(new byte[] {0, 1, 2});
        assertEquals(0, in.read());
        byte[] buf = new byte[4];
        assertEquals(2, in.read(buf, 0, 2));
        // One read returns 3 from the pushback buffer and 4 from the stream.
        assertEquals(2, in.read(buf, 2, 2));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, buf);
        assertEquals(5, in.read());
        assertEquals(-1, in.read(buf, 0, 2));
    }

    @Test
    public void unreadPastTheBufferThrows() throws IOException {
        // Capacity 2 over an empty stream.
        PushbackStream in = new PushbackStream(new ByteArrayInputStream(new byte[0]), 2);
        try {
            in.unread(new byte[3]);
            fail("array unread past the buffer");
        } catch (IOException expected) {
        }
        // Two bytes still fit, so the failed unread of three left the buffer empty.
        in.unread(new byte[2]);
        try {
            in.unread(1);
            fail("byte unread into a full buffer");
        } catch (IOException expected) {
        }
    }
}
