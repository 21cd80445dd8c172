/*
 * Captures sixteen arguments of a SwitchableCardKt.SwitchableCardWithClickOf call and replays them
 * when invoked with a Composer and a changed value. The arguments are two sets of card styling,
 * normal and selected, plus the click callback, enabled flag and a content block. All fields are
 * fixed at construction, so every invocation draws with the same styling. The call is positional
 * and must keep SwitchableCardWithClickOf's parameter order.
 */
package components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.runtime.Composer;


import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;


public final class SwitchableCardContentLambda implements Function2 {
    /**
     * No checks are made here. Both CardColors, both CardElevation and both BorderStroke values
     * come in matching pairs, so exchanging the normal and selected ones would compile but swap
     * the two looks.
     */
    public SwitchableCardContentLambda(Function0 onClick, boolean enabled, Modifier modifier, Shape titleStyle, Shape subtitleStyle, CardColors colors, CardElevation shape, BorderStroke border, Shape labelStyle, CardColors selectedColors, CardElevation selectedShape, BorderStroke selectedBorder, Function3 content, int changedBits, int changedBits1, int defaultBits) {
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
    /**
     * titleStyle, subtitleStyle and labelStyle are typed as Shape, and shape and selectedShape as
     * CardElevation. They are forwarded by position, so only their order decides which slot each
     * one fills.
     */
    public final Shape titleStyle;
    public final Shape subtitleStyle;
    public final CardColors colors;
    public final CardElevation shape;
    public final BorderStroke border;
    public final Shape labelStyle;
    public final CardColors selectedColors;
    public final CardElevation selectedShape;
    public final BorderStroke selectedBorder;
    public final Function3 content;
    public final int changedBits;
    public final int changedBits1;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts composer and changed, throwing ClassCastException on a mismatch, and returns the
        // card function's result unchanged.
        return SwitchableCardKt.SwitchableCardWithClickOf(this.onClick, this.enabled, this.modifier, this.titleStyle, this.subtitleStyle, this.colors, this.shape, this.border, this.labelStyle, this.selectedColors, this.selectedShape, this.selectedBorder, this.content, this.changedBits, this.changedBits1, this.defaultBits, (Composer) composer, (Integer) changed);
    }
}
