package talletix;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
* An interface implemented by any object that can process a stream.<br>
* A StreamProcessor must be a "black box" wich has an InputStream in one side and an OutputStream on the other. The source
* stream is the one wich sends data to the processor, and the sink stream is the one wich gets data from it.
 * <br>
*/
public interface StreamProcessor {

  /**
   * Sends data from the processor to the sink stream.
   */
  public void writeTo(OutputStream sink) throws IOException;

  /**
   * Feeds data from the source stream to the processor.
   */
  public void readFrom(InputStream source) throws IOException;

  public int getSize();
}
