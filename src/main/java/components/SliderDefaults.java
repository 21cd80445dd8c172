/*
 * Holds one slider constant, a thumb size of 40, read through a shared singleton.
 */
package components;


final class SliderDefaults {
    public static final SliderDefaults INSTANCE = new SliderDefaults();
    private static final float ThumbSize = 40F;

    private SliderDefaults() {
    }

    public final float getThumbSize() {
        return ThumbSize;
    }
}
