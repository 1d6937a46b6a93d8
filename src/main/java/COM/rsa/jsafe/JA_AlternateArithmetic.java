/*
 * Lets the device builder give a Java arithmetic device the native big-integer class to use.
 */
package COM.rsa.jsafe;

/**
 * Implemented by Java arithmetic devices that can run on a native big-integer class; the
 * library's callers supply the devices.
 */
public interface JA_AlternateArithmetic
{

 public void setNativeClass(Class nativeClass);
}
