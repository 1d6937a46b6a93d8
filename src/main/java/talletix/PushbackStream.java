/*
 * Wraps an input stream with a fixed-size pushback buffer that fills from its end toward the
 * front. Reads drain the buffer before the wrapped stream, so single bytes come back in reverse
 * order of unreading, while an unread array reads back in its original order.
 */
package talletix;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A FilterInputStream for stream wich stores any read but unused bytes. To implement unread it uses an internal buffer.
 * If this buffer overflow an exception is thrown.
 * <br>
 */

public class PushbackStream extends FilterInputStream {
  protected byte[] buffer;
  /**
   * Index of the next buffered byte: buffer.length when empty, 0 when full.
   */
  protected int pos;

  public PushbackStream(InputStream in, int size) {
    super(in);
    buffer = new byte[size];
    pos = buffer.length;
  }

  public PushbackStream(InputStream in) {
    this(in,1);
  }

  public synchronized int read() throws IOException {
    if (pos < buffer.length)
      return buffer[pos++] & 0xff;
    else
      return super.read();
  }

  public synchronized int read(byte[] buf, int off, int len) throws IOException{
    int nbytes;
    // Example: with 3 bytes buffered and len 5, the 3 are copied, then up to 2 are read from the
    // wrapped stream into off+3.
    if ((nbytes = buffer.length - pos) >= len) {
      System.arraycopy(buffer,pos,buf,off,len);
      pos += len;
      return len;
    }
    if (nbytes > 0)
      System.arraycopy(buffer,pos,buf,off,nbytes);
    pos = buffer.length;

    int read = super.read(buf,off+nbytes,len-nbytes);
    // End of stream yields -1 only if no buffered bytes were delivered.
    if (read == -1)
      return nbytes == 0 ? -1 : nbytes;
    else
      return nbytes+read;
  }

  public void unread(int b) throws IOException {
    if (pos > 0)
      buffer[--pos] = (byte) b;
    else
      throw new IOException("Not enough room in the pushback buffer");
  }

  public void unread(byte[] buf, int off, int len) throws IOException {
    // Example: with size 4 and an empty buffer, unreading 3 bytes sets pos to 1, and a further
    // 2-byte unread throws.
    if (pos>=len) {
      pos -= len;
      System.arraycopy(buf,off,buffer,pos,len);
    }
    else
      throw new IOException("Not enough room in the pushback buffer");
  }

  public void unread(byte[] buf) throws IOException {
    unread(buf,0,buf.length);
  }

  public int available() throws IOException {
    // Counts the buffered bytes plus what the wrapped stream reports.
    return buffer.length-pos+super.available();
  }

  public boolean markSupported() {
    return false;
  }
}
