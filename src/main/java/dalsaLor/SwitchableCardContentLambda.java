package dalsaLor;

import C0.Composer;

import V.g_2;

import V0.k2_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import y0.CardColors;
import y0.p_2;

/**
 * Captures every argument so that invoke can repeat the SwitchableCardWithClickOf call with the
 * same values.
 */
public final class SwitchableCardContentLambda implements Function2 {
    public SwitchableCardContentLambda(Function0 onClick, boolean enabled, Modifier modifier, k2_2 titleStyle, k2_2 subtitleStyle, CardColors colors, p_2 shape, g_2 border, k2_2 labelStyle, CardColors selectedColors, p_2 selectedShape, g_2 selectedBorder, Function3 content, int changedBits, int changedBits1, int defaultBits) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.colors = colors;
        this.shape = shape;
        this.border = border;
        this.labelStyle = labelStyle;
        this.selectedColors = selectedColors;
        this.selectedShape = selectedShape;
        this.selectedBorder = selectedBorder;
        this.content = content;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultBits = defaultBits;
    }

    public final Function0 onClick;
    public final boolean enabled;
    public final Modifier modifier;
    public final k2_2 titleStyle;
    public final k2_2 subtitleStyle;
    public final CardColors colors;
    public final p_2 shape;
    public final g_2 border;
    public final k2_2 labelStyle;
    public final CardColors selectedColors;
    public final p_2 selectedShape;
    public final g_2 selectedBorder;
    public final Function3 content;
    public final int changedBits;
    public final int changedBits1;
    public final int defaultBits;

    /**
     * Arguments are passed by position. The three k2_2 styles share a type, as do
     * colors/selectedColors, shape/selectedShape and border/selectedBorder, so a swapped pair
     * still compiles. The cast throws if changed is not an Integer.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return SwitchableCardKt.SwitchableCardWithClickOf(this.onClick, this.enabled, this.modifier, this.titleStyle, this.subtitleStyle, this.colors, this.shape, this.border, this.labelStyle, this.selectedColors, this.selectedShape, this.selectedBorder, this.content, this.changedBits, this.changedBits1, this.defaultBits, (Composer) composer, (Integer) changed);
    }
}
