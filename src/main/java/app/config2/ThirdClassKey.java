/*
 * Reassignable public static field holding the class name "p7.l", readable without an instance.
 */
package app.config2;

public abstract class ThirdClassKey {
	public static String className = "p7.l";
}
