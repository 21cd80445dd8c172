/*
 * Captures fifteen arguments of a CustomSliderKt.CustomSlider call and replays them when invoked
 * with a Composer and a changed value. The fields are set once, so value and valueRange are fixed
 * for this holder. Reporting a new value through onValueChange has no effect on them; a different
 * value needs a new holder. Forwarding is positional and must match CustomSlider's order.
 */
package components;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderContentLambda implements Function2 {
    /**
     * No checks are made that value lies within valueRange or that steps is non-negative, so those
     * reach CustomSlider as given.
     */
    public SliderContentLambda(float value, Function1 onValueChange, Modifier modifier, ClosedFloatingPointRange valueRange, int steps, boolean enabled, boolean showLabel, boolean showIndicator, Function3 labelContent, Function3 indicatorContent, Function3 thumbContent, Function3 trackContent, int changedBits, int changedBits1, int defaultBits) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.valueRange = valueRange;
        this.steps = steps;
        this.enabled = enabled;
        this.showLabel = showLabel;
        this.showIndicator = showIndicator;
        this.labelContent = labelContent;
        this.indicatorContent = indicatorContent;
        this.thumbContent = thumbContent;
        this.trackContent = trackContent;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultBits = defaultBits;
    }

    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final ClosedFloatingPointRange valueRange;
    public final int steps;
    public final boolean enabled;
    public final boolean showLabel;
    public final boolean showIndicator;
    /**
     * The four Function3 content blocks share one type, so swapping label, indicator, thumb or
     * track would compile but draw the wrong part.
     */
    public final Function3 labelContent;
    public final Function3 indicatorContent;
    public final Function3 thumbContent;
    public final Function3 trackContent;
    public final int changedBits;
    public final int changedBits1;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts composer and changed, throwing ClassCastException on a mismatch, and returns
        // CustomSlider's result unchanged.
        return CustomSliderKt.CustomSlider(this.value, this.onValueChange, this.modifier, this.valueRange, this.steps, this.enabled, this.showLabel, this.showIndicator, this.labelContent, this.indicatorContent, this.thumbContent, this.trackContent, this.changedBits, this.changedBits1, this.defaultBits, (Composer) composer, (Integer) changed);
    }
}
