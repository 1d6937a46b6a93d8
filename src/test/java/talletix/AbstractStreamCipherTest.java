/*
 * Tests AbstractStreamCipher through a cipher that adds 1 to each byte and counts initCipher
 * calls. The tests show initCipher running once from the constructor and again only when setKey
 * receives a different key object, an initCipher failure reaching setKey's caller, and a block
 * size of one.
 */
package talletix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.security.Key;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class AbstractStreamCipherTest {
    /** Adds 1 to each byte and counts its initialisations. */
    static class CountingCipher extends AbstractStreamCipher {
        // No initializers: initCipher runs from BlockCipher's constructor first.
        int inits;
        /**
         * Set only after construction, so the constructor's own initCipher call never fails.
         */
        boolean failInit;

        CountingCipher() throws CryptoException {
            super();
        }

        public byte[] transformBlock(byte[] in) {
            // Wraps at the byte range, so 127 gives -128.
            return new byte[] {(byte) (in[0] + 1)};
        }

        public byte[] transformBlockAlt(byte[] in) {
            // Returns the input array itself, not a copy.
            return in;
        }

        public String getName() {
            return "counting";
        }

        public void initCipher() throws BlockCipherException {
            inits++;
            if (failInit)
                throw new BlockCipherException("init failed");
        }
    }

    private final Key key = new SecretKeySpec(new byte[] {1}, "raw");

    @Test
    public void newKeyIsStoredAndReinitialises() throws CryptoException {
        CountingCipher cipher = new CountingCipher();
        // One init already, from the constructor.
        assertEquals(1, cipher.inits);
        cipher.setKey(key);
        assertSame(key, cipher.getKey());
        assertEquals(2, cipher.inits);
        cipher.setKey(key);
        // The same key object again does not re-initialise.
        assertEquals(2, cipher.inits);
        cipher.setKey(new SecretKeySpec(new byte[] {1}, "raw"));
        // This key equals the first one by SecretKeySpec.equals yet still re-initialises, so the
        // check is not by equals.
        assertEquals(3, cipher.inits);
    }

    @Test(expected = BlockCipherException.class)
    public void initFailureReachesTheCaller() throws CryptoException {
        CountingCipher cipher = new CountingCipher();
        cipher.failInit = true;
        // The BlockCipherException thrown by initCipher passes out of setKey.
        cipher.setKey(key);
    }

    @Test
    public void blockSizeOneTakesAnyLength() throws CryptoException {
        CountingCipher cipher = new CountingCipher();
        assertEquals(1, cipher.getBlockSize());
        // With blocks of one byte, any length splits evenly: 1, 2, 3 become 2, 3, 4.
        assertArrayEquals(new byte[] {2, 3, 4}, cipher.processBlocks(new byte[] {1, 2, 3}));
    }
}
