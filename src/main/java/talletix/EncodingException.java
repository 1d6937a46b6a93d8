/*
 * Checked exception for encoding errors, with an optional message.
 */
package talletix;

public class EncodingException extends Exception {
  public EncodingException() {
    super();
  }

  public EncodingException(String msg) {
    super(msg);
  }
}
