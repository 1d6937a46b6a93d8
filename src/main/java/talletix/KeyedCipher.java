/*
 * Adds a key to BlockCipher, with initCipher left for subclasses to define.
 */
package talletix;

import java.security.Key;

/**
 * An abstract class for ciphers that hold a key.<br>
 */
public abstract class KeyedCipher extends BlockCipher {
    // No initializer: BlockCipher's constructor runs initCipher before subclass fields are set.
    private Key key;

    /**
     * BlockCipher's constructor calls initCipher here, while the key is still null.
     */
    public KeyedCipher() throws CryptoException {
        super();
    }

    /** Gets the key last given to setKey, or null before. */
    public Key getKey() {
        return key;
    }

    /** Sets the key of the cipher.
     * @param k the key */
    public void setKey(Key k) throws BlockCipherException {
        // Only stores the reference; nothing in this class calls initCipher again.
        key = k;
    }

    /** Initialisation. */
    public abstract void initCipher() throws BlockCipherException;
}
