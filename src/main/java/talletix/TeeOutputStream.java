/*
 * Duplicates every written byte into two streams, first and then second.
 */
package talletix;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Tee OutputStream is an OutputStream that will write to two streams.<br>
 */
public class TeeOutputStream extends OutputStream {
    protected OutputStream first, second;

    public TeeOutputStream(OutputStream s1, OutputStream s2) {
        first = s1;
        second = s2;
    }

    public void write(int b) throws IOException {
        // If the first write throws, the second stream does not get the byte.
        first.write(b);
        second.write(b);
    }

    public void close() throws IOException {
        // The second stream is closed even if the first close throws; if both throw, the second
        // exception replaces the first.
        try {
            first.close();
        } finally {
            second.close();
        }
    }
}
