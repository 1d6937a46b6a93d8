/*
 * Signals a block cipher failure as a specific kind of CryptoException.
 */
package talletix;

public class BlockCipherException extends CryptoException {

    public BlockCipherException() {
        super();
    }

    public BlockCipherException(String msg) {
        super(msg);
    }

}
