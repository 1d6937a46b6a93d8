/*
 * Tests BlockCipher's splitting of an offset range into 4-byte blocks: processBlocks goes through
 * transformBlock, processBlocksDirect goes through transformBlockAlt, and a length that is not a
 * whole number of blocks throws.
 */
package talletix;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class BlockCipherTest {
    /** Reverses each 4-byte block; the other direction adds 1 to each byte. */
    static class ReverseCipher extends BlockCipher {
        ReverseCipher() throws CryptoException {
            super();
        }

        public int getBlockSize() {
            return 4;
        }

        public byte[] transformBlock(byte[] in) {
            return new byte[] {in[3], in[2], in[1], in[0]};
        }

        public byte[] transformBlockAlt(byte[] in) {
            return new byte[] {(byte) (in[0] + 1), (byte) (in[1] + 1), (byte) (in[2] + 1), (byte) (in[3] + 1)};
        }

        public String getName() {
            return "reverse";
        }

        public void initCipher() {
        }
    }

    /**
     * The leading 9 lies outside the range the tests pass, so it must not appear in any result.
     */
    private final byte[] data = {9, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    @Test
    public void processesEachBlockOfTheRange() throws CryptoException {
        BlockCipher cipher = new ReverseCipher();
        // Offset 1, length 8 gives blocks 1 2 3 4 and 5 6 7 8, each reversed.
        assertArrayEquals(new byte[] {4, 3, 2, 1, 8, 7, 6, 5}, cipher.processBlocks(data, 1, 8));
        // The same range adds 1 to each byte: 2 through 9.
        assertArrayEquals(new byte[] {2, 3, 4, 5, 6, 7, 8, 9}, cipher.processBlocksDirect(data, 1, 8));
    }

    @Test(expected = CryptoException.class)
    public void rejectsPartialBlock() throws CryptoException {
        // Six bytes are one block and a half.
        new ReverseCipher().processBlocks(data, 0, 6);
    }
}
