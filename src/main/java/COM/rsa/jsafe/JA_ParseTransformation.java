/*
 * Builds full class names by prepending a prefix to each requested name.
 */
package COM.rsa.jsafe;

/**
 * Turns requested names into class names.
 */
public class JA_ParseTransformation
{

 /**
  * The prefix of this package's Java classes.
  */
 public static final String defaultPrefix = "COM.rsa.jsafe.JA_";

 /**
  * Returns a new array holding prefix + name for each name.
  */
 public static String[] expandNames(String names[], String prefix)
 {
  // The result has one entry per name, so an empty input gives an empty array; a null entry
  // becomes prefix + "null" by string concatenation.
  String expanded[] = new String[names.length];
  for(int j = 0; j < names.length; j++)
   expanded[j] = prefix + names[j];
  return expanded;
 }
}
