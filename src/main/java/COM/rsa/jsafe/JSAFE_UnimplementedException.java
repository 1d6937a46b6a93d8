/*
 * A checked exception whose message tells why a device could not be built.
 */
package COM.rsa.jsafe;

/**
 * Thrown when a device can't be built.
 */
public class JSAFE_UnimplementedException extends Exception
{

 public JSAFE_UnimplementedException(String msg)
 {
  super(msg);
 }
}
