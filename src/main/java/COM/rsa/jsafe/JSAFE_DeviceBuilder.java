/*
 * Abstract base for device builders: buildDevices fills one device per requested name, and
 * getSourceType names where a builder's devices come from.
 */
package COM.rsa.jsafe;

/**
 * Superclass of the device builders: each builds the devices for the requested names and tells
 * its source type.
 */
public abstract class JSAFE_DeviceBuilder
{

 /**
  * The arrays run in parallel, one entry per requested slot; the builder tests show one device
  * returned per name.
  */
 public abstract Object[] buildDevices(String names[], boolean required[],
                                       String interfaceNames[],
                                       String javaClassNames[],
                                       String unused,
                                       String builders[])
   throws JSAFE_UnimplementedException;

 public abstract String getSourceType();

 /**
  * True when the class is, extends or implements the type of the given full name; a name that
  * does not load throws.
  */
 static boolean implementsInterface(Class deviceClass, String interfaceName)
   throws ClassNotFoundException
 {
  // Class.forName loads and initialises the named type. A subclass counts too, so Arith, a
  // subclass of Plain in the builder test, passes the check for java.lang.Runnable.
  return Class.forName(interfaceName).isAssignableFrom(deviceClass);
 }
}
