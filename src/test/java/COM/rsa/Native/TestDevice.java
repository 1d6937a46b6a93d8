/*
 * An empty Runnable under COM.rsa.Native that the builder test expects to be built for the name
 * TestDevice.
 */
package COM.rsa.Native;

/**
 * Stands for a native device in the builder's tests.
 */
public class TestDevice implements Runnable
{

 public void run()
 {
 }
}
