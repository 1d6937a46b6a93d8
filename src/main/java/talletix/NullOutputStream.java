package talletix;

import java.io.OutputStream;

/**
 * This class is an OutputStream that discard all the written bytes.
 * <br>
 */

public class NullOutputStream extends OutputStream {
  /**
   * Every byte is dropped; array writes from OutputStream also end up here.
   */
  public void write(int b){}
}
