/*
 * Reassignable public static field holding the class name "p7.g", readable without an instance.
 */
package app.config2;

public abstract class SecondClassKey {
	public static String className = "p7.g";
}
