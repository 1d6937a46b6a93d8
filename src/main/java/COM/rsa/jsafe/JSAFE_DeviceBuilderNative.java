/*
 * Builds one device object per requested name, trying a native class first, then a Java class that
 * can be bound to the native big-integer class, then the builders listed in builders, and finally
 * the plain Java object. Each index's origin is recorded in sourceTypes, which getSourceTypes
 * exposes, so that array only reflects the latest buildDevices call. The native library must load
 * before anything is built. A name that no step resolves, or a required name that neither native
 * step resolves, raises JSAFE_UnimplementedException.
 */
package COM.rsa.jsafe;

public class JSAFE_DeviceBuilderNative
 extends JSAFE_DeviceBuilder
{

 /**
  * Indexed like names in the latest buildDevices call and holding the source type of each built
  * device; null until buildDevices first runs.
  */
 String[] sourceTypes;

 public JSAFE_DeviceBuilderNative()
 {
 }

 public Object[] buildDevices(String names[], boolean required[],
                              String interfaceNames[],
                              String javaClassNames[],
                              String unused,
                              String builders[])
   throws JSAFE_UnimplementedException
 {
  try
  {
      // A missing library raises an Error such as UnsatisfiedLinkError rather than an Exception,
      // which is why Error is caught here; the whole call is then refused.
      System.loadLibrary("jsafe");
  }
  catch(Error e)
  {
   throw new JSAFE_UnimplementedException("Can't find the native library");
  }
  Object devices[] = new Object[names.length];
  sourceTypes = new String[names.length];
  // Native candidates come from names rewritten with the native package prefix, while the Java
  // candidates may come from javaClassNames instead.
  String nativeClassNames[] = JA_ParseTransformation.expandNames(names, "COM.rsa.Native.");
  for(int j = 0; j < names.length; j++)
  {
   Object nativeDevice = instantiateNative(names, interfaceNames, nativeClassNames, j);
   if(nativeDevice != null)
   {
    devices[j] = nativeDevice;
    sourceTypes[j] = "Native";
    continue;
   }
   // Reached only when no native class loaded or the loaded class lacked the interface.
   Object javaDevice = instantiateByName(names, interfaceNames, javaClassNames, j);
   // Java arithmetic objects can still run on the native big-integer class
   if(javaDevice != null && (javaDevice instanceof JA_AlternateArithmetic))
    try
    {
     // If loading or binding fails, javaDevice keeps the Java object, so the fallback below can
     // still return it.
     Class nativeClass = Class.forName("COM.rsa.Native.NCMPInt");
     ((JA_AlternateArithmetic)javaDevice).setNativeClass(nativeClass);
     devices[j] = javaDevice;
     sourceTypes[j] = "Native";
     continue;
    }
    catch(Exception e)
    {
     devices[j] = null;
    }
   // A required name is never served by the plain Java object or by another builder.
   if(required[j])
    throw new JSAFE_UnimplementedException("Cannot instantiate.");
   if(builders == null)
   {
    throw new JSAFE_UnimplementedException("Cannot instantiate.");
   } else
   {
    // Each delegate is asked for just this one name, marked required, so its result is read from
    // index 0.
    Object fallbackDevice = instantiateFallback(builders, new String[] {
     names[j]
    }, new boolean[] {
     true
    }, new String[] {
     interfaceNames[j]
    }, javaDevice, j);
    if(fallbackDevice != null)
     devices[j] = fallbackDevice;
    else
    if(javaDevice != null)
    {
     devices[j] = javaDevice;
     sourceTypes[j] = "Java";
    } else
    {
     throw new JSAFE_UnimplementedException("Cannot instantiate.");
    }
   }
  }

  return devices;
 }

 /**
  * Returns null instead of throwing on any load or instantiation failure, or when the class lacks
  * the interface, so the caller falls through to the next source.
  */
 private Object instantiateNative(String names[], String interfaceNames[],
                                  String classNames[],
                                  int index)
 {
  Object device = null;
  try
  {
   Class deviceClass = Class.forName(classNames[index]);
   if(JSAFE_DeviceBuilder.implementsInterface(deviceClass, interfaceNames[index]))
    device = deviceClass.newInstance();
  }
  catch(Exception e)
  {
   device = null;
  }
  return device;
 }

 /**
  * Uses the caller's javaClassNames when given; otherwise it expands the whole names array with
  * the default prefix and keeps only this index.
  */
 private Object instantiateByName(String names[], String interfaceNames[],
                                  String classNames[],
                                  int index)
 {
  Object device = null;
  String className = null;
  if(classNames != null)
  {
   className = classNames[index];
  } else
  {
   try
   {
    String expandedNames[] = JA_ParseTransformation.expandNames(names, JA_ParseTransformation.defaultPrefix);
    className = expandedNames[index];
   }
   catch(Exception e)
   {
    return null;
   }
  }
  try
  {
   Class deviceClass = Class.forName(className);
   if(JSAFE_DeviceBuilder.implementsInterface(deviceClass, interfaceNames[index]))
    device = deviceClass.newInstance();
  }
  catch(Exception e)
  {
   device = null;
  }
  return device;
 }

 /**
  * Walks builders in order: entries ending in "Native" are skipped, entries ending in "Java"
  * return the existing Java object when there is one, and any other entry is loaded as a builder
  * class and asked for this device. The first success records its source type and wins; null means
  * none succeeded.
  */
 private Object instantiateFallback(String builders[],
                                    String names[],
                                    boolean required[],
                                    String interfaceNames[],
                                    Object javaDevice,
                                    int index)
 {
  if(builders == null)
   return null;
  for(int j = 0; j < builders.length; j++)
  {
   if(builders[j].endsWith("Native"))
    continue;
   if(builders[j].endsWith("Java"))
   {
    if(javaDevice != null)
    {
     sourceTypes[index] = "Java";
     return javaDevice;
    }
    continue;
   }
   // Any failure in loading, casting or building moves on to the next builder.
   try
   {
    Class builderClass = Class.forName(builders[j]);
    JSAFE_DeviceBuilder builder = (JSAFE_DeviceBuilder)builderClass.newInstance();
    Object built[] = builder.buildDevices(names, required, interfaceNames, null, null, null);
    sourceTypes[index] = builder.getSourceType();
    return built[0];
   }
   catch(Exception e) { }
  }

  return null;
 }

 public String getSourceType()
 {
  return "Native";
 }

 /**
  * Returns the live array, not a copy.
  */
 public String[] getSourceTypes()
 {
  return sourceTypes;
 }
}
