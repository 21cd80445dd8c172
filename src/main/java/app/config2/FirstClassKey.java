/*
 * Public static field, not final, holding the class name "p7.b", so any code may reassign it.
 */
package app.config2;

public abstract class FirstClassKey {
	public static String className = "p7.b";
}
