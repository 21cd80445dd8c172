package dalsaLor;

import androidx.compose.ui.unit.Dp;

final class SliderDefaults {
    public static final SliderDefaults INSTANCE = new SliderDefaults();
    /**
     * Computed once at class load from 40, so getThumbSize always returns this value.
     */
    private static final float ThumbSize = Dp.l(40);

    private SliderDefaults() {
    }

    public final float getThumbSize() {
        return ThumbSize;
    }
}
