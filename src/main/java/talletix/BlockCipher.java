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
        byte[] data = new byte[all];
        int blockSize = getBlockSize();
        // One block buffer is reused for every transformBlock call, so an implementation must not
        // keep a reference to it.
        byte[] block = new byte[blockSize];

        System.arraycopy(in,from,data,0,all);

        // For example, 20 bytes with a 16-byte block are rejected, while 32 bytes give two blocks.
        if (data.length % blockSize != 0)
          throw new CryptoException("Data size is not a multiple of block size");

        byte[] bytesProcessed = new byte[data.length];

        for (int i=0; i<data.length; i+=blockSize) { // process each block in a loop
            System.arraycopy(data,i,block,0,blockSize);
            // Each transformBlock result must hold at least blockSize bytes.
            System.arraycopy(transformBlock(block),0,bytesProcessed,i,blockSize);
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
        byte[] data = new byte[all];
        int blockSize = getBlockSize();
        byte[] block = new byte[blockSize];

        System.arraycopy(in,from,data,0,all);

        if (data.length % blockSize != 0)
          throw new CryptoException("Data size is not a multiple of block size");

        byte[] bytesProcessed = new byte[data.length];

        for (int i=0; i<data.length; i+=blockSize) { // process each block in a loop
            System.arraycopy(data,i,block,0,blockSize);
            System.arraycopy(transformBlockAlt(block),0,bytesProcessed,i,blockSize);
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
