package talletix;

/**
 * Superclass for all the blockciphers: its methods makes the subclasses abstraction.<br>
 */
public abstract class BlockCipher {
    /**
     * initCipher is called from this constructor, so a subclass override runs before that
     * subclass's own field initializers.
     */
    public BlockCipher() throws CryptoException {
        super();
        initCipher();
    }

    /** Gets the size of the block required by the cipher. */
    public abstract int getBlockSize();

    /** Sets cipher-dependent parameter.
     * @param param parameter */
    public void setParam(int param) {
    }

    /** Processes given data with the block cipher.
     * @param in given data input array
     * @param from index at which data processing starts
     * @param all number of bytes processed
     * @return processed data array
     */
    public byte[] processBlocks(byte[] in, int from, int all)  throws CryptoException {
        // Copies the requested range so only those bytes are transformed; an empty range returns
        // an empty array.
        byte[] in1 = new byte[all];
        int blockSize = getBlockSize();
        // One block buffer is reused for every transformBlock call, so an implementation must not
        // keep a reference to it.
        byte[] in2 = new byte[blockSize];
        byte[] out = new byte[blockSize];

        System.arraycopy(in,from,in1,0,all);

        // For example, 20 bytes with a 16-byte block are rejected, while 32 bytes give two blocks.
        if (in1.length % blockSize != 0)
          throw new CryptoException("Data size is not a multiple of block size");

        byte[] bytesProcessed = new byte[in1.length];

        for (int i=0; i<in1.length; i+=blockSize) { // process each block in a loop
            System.arraycopy(in1,i,in2,0,blockSize);
            // Each transformBlock result must hold at least blockSize bytes.
            System.arraycopy(transformBlock(in2),0,bytesProcessed,i,blockSize);
        }
        return bytesProcessed;
    }

    public byte[] processBlocks(byte[] in)  throws CryptoException {
        return processBlocks(in,0,in.length);
    }

    /** Transforms one block of data.
     * @param in one block of data
     * @return one block of transformed data
     */
    public abstract byte[] transformBlock(byte[] in) throws CryptoException;

    /** Processes given data with the block cipher.
     * @param in given data input array
     * @param from index at which data processing starts
     * @param all number of bytes processed
     * @return processed data array
     */
    public byte[] processBlocksDirect(byte[] in, int from, int all)  throws CryptoException {
        // Same as processBlocks but uses transformBlockAlt for each block.
        byte[] in1 = new byte[all];
        int blockSize = getBlockSize();
        byte[] in2 = new byte[blockSize];
        byte[] out = new byte[blockSize];

        System.arraycopy(in,from,in1,0,all);

        if (in1.length % blockSize != 0)
          throw new CryptoException("Data size is not a multiple of block size");

        byte[] bytesProcessed = new byte[in1.length];

        for (int i=0; i<in1.length; i+=blockSize) { // process each block in a loop
            System.arraycopy(in1,i,in2,0,blockSize);
            System.arraycopy(transformBlockAlt(in2),0,bytesProcessed,i,blockSize);
        }
        return bytesProcessed;
    }

    public byte[] processBlocksDirect(byte[] in)  throws CryptoException {
        return processBlocksDirect(in,0,in.length);
    }

    /** Transforms one block of data in the other direction.
     * @param in one block of data
     * @return one block of transformed data
     */
    public abstract byte[] transformBlockAlt(byte[] in) throws CryptoException;

    /** Gets the name of the cipher.
     * @return name of the cipher
     */
    public abstract String getName();

    /** Initialisation. */
    public abstract void initCipher()  throws CryptoException;
}
