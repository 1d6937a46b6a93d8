/*
 * Fills a byte array with one value through Arrays.fill; a null array throws NullPointerException.
 */
package talletix;

import java.util.Arrays;

/**
 * Helpers on arrays.<br>
 */
public class Utils {

    /** Sets every element of the array to the value. */
    public static void fill(byte[] a, byte value) {
        Arrays.fill(a, value);
    }
}
