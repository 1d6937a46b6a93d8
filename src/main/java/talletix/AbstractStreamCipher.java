package talletix;

import java.security.Key;

/**
 * An abstract class for stream ciphers: the block size is 1 and the cipher is reinitialised when the key changes.<br>
 */

public abstract class AbstractStreamCipher extends KeyedCipher {
    public AbstractStreamCipher() throws CryptoException {
        super();
    }

    public int getBlockSize() {
        return 1;
    }

    public void setKey(Key k) throws BlockCipherException {
        // Compares by reference; passing the same Key object again leaves the cipher state as it
        // is.
        if (k != getKey()) {
            super.setKey(k);
            initCipher();
        }
    }
}
