/*
 * An unconditional flag: isEnabled returns true every time it is called.
 */
package app.config2;

public abstract class SecondKeyEnabled {
	public static boolean isEnabled() {
		return true;
	}
}
