package talletix;

/**
 * Thrown by the BlockCipher and derived class when there is an error in the cipher subsystem.<br>
 */
public class CryptoException extends Exception {
  /**
   * Checked exception with an optional message.
   */
  public CryptoException(){}

  public CryptoException(String msg) {
    super(msg);
  }

}
