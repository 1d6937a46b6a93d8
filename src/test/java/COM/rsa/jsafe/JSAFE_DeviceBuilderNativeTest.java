/*
 * Checks JSAFE_DeviceBuilderNative through nested device and builder classes: a native device
 * found by name, an arithmetic device given the native class NCMPInt, a Java class used otherwise,
 * fallback builders tried in order after the Java class fails, and the cases that end in "Cannot
 * instantiate.". Each case reads getSourceTypes right after its own buildDevices call.
 */
package COM.rsa.jsafe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JSAFE_DeviceBuilderNativeTest
{

 /**
  * Nested classes load by binary name, so the "$" is needed before the simple name.
  */
 static final String TEST = "COM.rsa.jsafe.JSAFE_DeviceBuilderNativeTest$";
 static final String RUNNABLE[] = {"java.lang.Runnable"};

 public static class Plain implements Runnable
 {
  public void run()
  {
  }
 }

 // Runnable through its superclass.
 public static class Arith extends Plain implements JA_AlternateArithmetic
 {
  /**
   * Records what the builder passed, so the test can check it.
   */
  Class nativeClass;

  public void setNativeClass(Class nativeClass)
  {
   this.nativeClass = nativeClass;
  }
 }

 /**
  * Ignores every argument and always gives one Plain, reported as source "Other".
  */
 public static class OtherBuilder extends JSAFE_DeviceBuilder
 {
  public Object[] buildDevices(String names[], boolean required[], String interfaceNames[],
                               String javaClassNames[], String unused, String builders[])
  {
   return new Object[] {new Plain()};
  }

  public String getSourceType()
  {
   return "Other";
  }
 }

 /**
  * Throws an unchecked exception; the fallback test shows the builder moving on past it.
  */
 public static class FailingBuilder extends OtherBuilder
 {
  public Object[] buildDevices(String names[], boolean required[], String interfaceNames[],
                               String javaClassNames[], String unused, String builders[])
  {
   throw new IllegalStateException("fails");
  }
 }

 @Test
 public void buildsNativeArithmeticAndJavaDevices() throws Exception
 {
  JSAFE_DeviceBuilderNative builder = new JSAFE_DeviceBuilderNative();
  // Slot 0 takes the native TestDevice over the Java class Plain; slot 1 becomes an Arith given
  // NCMPInt and is reported "Native"; slot 2 has no native device and falls to Plain, reported
  // "Java".
  Object devices[] = builder.buildDevices(new String[] {"TestDevice", "Arith", "Plain"},
    new boolean[3], new String[] {"java.lang.Runnable", "java.lang.Runnable", "java.lang.Runnable"},
    new String[] {TEST + "Plain", TEST + "Arith", TEST + "Plain"}, null, new String[] {"Java"});
  assertTrue(devices[0] instanceof COM.rsa.Native.TestDevice);
  assertEquals(COM.rsa.Native.NCMPInt.class, ((Arith)devices[1]).nativeClass);
  assertEquals(Plain.class, devices[2].getClass());
  assertArrayEquals(new String[] {"Native", "Native", "Java"}, builder.getSourceTypes());
 }

 @Test
 public void fallbackBuildersAreTriedInTurn() throws Exception
 {
  JSAFE_DeviceBuilderNative builder = new JSAFE_DeviceBuilderNative();
  // no.such.Device does not load, so "Java" fails, FailingBuilder throws, and OtherBuilder's Plain
  // is kept with source "Other".
  Object devices[] = builder.buildDevices(new String[] {"None"}, new boolean[1], RUNNABLE,
    new String[] {"no.such.Device"}, null,
    new String[] {"Java", TEST + "FailingBuilder", TEST + "OtherBuilder"});
  assertEquals(Plain.class, devices[0].getClass());
  assertArrayEquals(new String[] {"Other"}, builder.getSourceTypes());
  // no builder succeeds, so the Java device is kept
  devices = builder.buildDevices(new String[] {"Plain"}, new boolean[1], RUNNABLE,
    new String[] {TEST + "Plain"}, null, new String[] {TEST + "FailingBuilder"});
  assertEquals(Plain.class, devices[0].getClass());
  // Only the latest call's sources are reported: one entry, not two.
  assertArrayEquals(new String[] {"Java"}, builder.getSourceTypes());
 }

 @Test
 public void throwsWhereNothingMayBeBuilt()
 {
  String plain[] = {TEST + "Plain"};
  String java[] = {"Java"};
  // a required slot takes only a native device
  assertCannotInstantiate(new String[] {"Plain"}, new boolean[] {true}, RUNNABLE, plain, java);
  assertCannotInstantiate(new String[] {"Plain"}, new boolean[1], RUNNABLE, plain, null);
  // neither the native nor the Java class implements the requested interface
  assertCannotInstantiate(new String[] {"TestDevice"}, new boolean[1], new String[] {"java.io.Closeable"}, plain, java);
 }

 /**
  * Uses a fresh builder each time; any other exception propagates and errors the test instead of
  * failing it.
  */
 private static void assertCannotInstantiate(String names[], boolean required[], String interfaceNames[],
                                             String javaClassNames[], String builders[])
 {
  try
  {
   new JSAFE_DeviceBuilderNative().buildDevices(names, required, interfaceNames, javaClassNames, null, builders);
   fail("built a device");
  }
  catch(JSAFE_UnimplementedException e)
  {
   // The message must match exactly.
   assertEquals("Cannot instantiate.", e.getMessage());
  }
 }
}
