/*
 * Duplicates ThirdClassKey's "p7.l" in a separate field, so changing one leaves the other
 * unchanged.
 */
package app.config2;

public abstract class ThirdDuplicateClassKey {
	public static String className = "p7.l";
}
