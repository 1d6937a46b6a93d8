/*
 * Stand-in for the native big-integer class that JSAFE_DeviceBuilderNative hands to
 * JA_AlternateArithmetic devices. Nothing calls a member of it; it is on the test classpath only.
 */
package COM.rsa.Native;

public class NCMPInt
{
}
