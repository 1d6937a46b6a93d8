/*
 * Checks that nested TeeOutputStreams write the same bytes to every sink and pass close on to each
 * of them.
 */
package talletix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.Test;

public class TeeOutputStreamTest {
    /**
     * ByteArrayOutputStream's close does nothing, so this records the call instead.
     */
    static class ClosingSink extends ByteArrayOutputStream {
        boolean closed;

        public void close() {
            closed = true;
        }
    }

    @Test
    public void writesToAndClosesBothStreams() throws IOException {
        ClosingSink first = new ClosingSink();
        ClosingSink second = new ClosingSink();
        // The inner tee feeds a NullOutputStream and first; the outer one adds second.
        TeeOutputStream tee = new TeeOutputStream(new TeeOutputStream(new NullOutputStream(), first), second);
        tee.write(new byte[] {1, 2, 3});
        // One close must reach first through the inner tee.
        tee.close();
        assertArrayEquals(new byte[] {1, 2, 3}, first.toByteArray());
        assertArrayEquals(new byte[] {1, 2, 3}, second.toByteArray());
        assertTrue(first.closed);
        assertTrue(second.closed);
    }
}
