package talletix;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A FilterOutputStream that sends the hex representation of the data to the underlying stream. <br>
 */
public class HexOutputStream extends FilterOutputStream {

    /**
    * Constructs a HexOutputStream linked to the specified OutputStream.
    * @param out the OutputStream
    */
    public HexOutputStream(OutputStream out) {
        super(out);
    }

    public synchronized void write(int b) throws IOException {
        String digits="0123456789abcdef";
        // Masking maps negative bytes into 0..255, so 0xA3 is written as the two lowercase
        // characters "a3", high nibble first.
        b &= 255;
        out.write(digits.charAt(b>>4));
        out.write(digits.charAt(b&15));
    }

    public void write(byte[] buf, int off, int len) throws IOException {
        // Writes 2 * len characters to the underlying stream.
        for (int i=off; i<off+len; i++)
            write(buf[i]);
    }
}
