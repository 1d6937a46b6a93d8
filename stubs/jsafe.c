/*
 * Stand-in for the native library jsafe: an empty shared library, so that
 * System.loadLibrary("jsafe") in JSAFE_DeviceBuilderNative.buildDevices succeeds.
 * Nothing in the Java code calls into it. The Maven build compiles it into target/native.
 */
