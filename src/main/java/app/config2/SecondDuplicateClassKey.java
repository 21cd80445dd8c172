/*
 * Holds the same "p7.g" string as SecondClassKey, but in a separate static field.
 */
package app.config2;

public abstract class SecondDuplicateClassKey {
	public static String className = "p7.g";
}
