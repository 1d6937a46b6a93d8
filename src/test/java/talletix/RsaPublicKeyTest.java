/*
 * Checks the RsaPublicKey encoding round trip, its public flag, a truncated encoding throwing, and
 * null encoding for an empty key.
 */
package talletix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.PublicKey;
import java.util.Arrays;
import org.junit.Test;

public class RsaPublicKeyTest {
    /**
     * Length 2, then 0x0ca1 (3233), then length 1, then 17.
     */
    private final byte[] encoding = {0, 0, 0, 2, 0x0c, (byte) 0xa1, 0, 0, 0, 1, 17};

    @Test
    public void encodesAndReadsBack() {
        PublicKey key = new RsaPublicKey(BigInteger.valueOf(3233), BigInteger.valueOf(17));
        assertArrayEquals(encoding, key.getEncoded());
        RsaPublicKey read = new RsaPublicKey(key.getEncoded());
        assertArrayEquals(encoding, read.getEncoded());
        assertEquals("RSA", read.getAlgorithm());
        assertEquals("RAW", read.getFormat());
        // Unlike RsaKey, whose isPublic is false.
        assertTrue(read.isPublic());
    }

    @Test(expected = RuntimeException.class)
    public void truncatedEncodingThrows() {
        // Dropping the last byte leaves e's one-byte read short, and BufferUnderflowException is a
        // RuntimeException.
        new RsaPublicKey(Arrays.copyOf(encoding, encoding.length - 1));
    }

    @Test
    public void emptyKeyHasNoEncoding() {
        // A key with no values encodes to null.
        assertNull(new RsaPublicKey().getEncoded());
    }
}
