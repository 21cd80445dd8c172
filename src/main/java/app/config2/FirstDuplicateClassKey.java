/*
 * Holds the same "p7.b" string as FirstClassKey, in its own reassignable static field.
 */
package app.config2;

public abstract class FirstDuplicateClassKey {
	public static String className = "p7.b";
}
