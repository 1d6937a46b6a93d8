/*
 * Checked exception for parameter errors, with an optional message.
 */
package talletix;

public class ParameterException extends Exception {

    public ParameterException() {
        super();
    }

    public ParameterException(String msg) {
        super(msg);
    }

}
