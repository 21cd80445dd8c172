/*
 * Holds the eighteen arguments of one AsyncImageKt.sizedAsyncImageWrapper call and replays them
 * when invoked with a Composer and a changed value. The constructor sets the fields once and
 * nothing alters them afterwards. Because the call is positional, the field order in invoke must
 * match the wrapper's parameter list. Repeated invocations therefore always pass the same captured
 * values, and only the composer and changed arguments differ between calls.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import coil.ImageLoader;


import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class ChipContentLambda implements Function2 {
    /**
     * Copies each argument without validation. The five Function-typed callbacks and the three
     * Strings share types, so swapping two of them would compile and silently misroute callbacks
     * or text.
     */
    public ChipContentLambda(Modifier modifier, ImageLoader state, float minWidth, float minHeight, int maxLines, Integer iconRes, String title, String subtitle, String caption, ColorFilter textStyle, Function1 onValueChange, Function1 onFocusChange, ContentScale shape, Function0 onClick, Function1 onLongClick, int changedBits, int changedBits1, int defaultBits) {
        this.modifier = modifier;
        this.state = state;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxLines = maxLines;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultBits = defaultBits;
    }

    public final Modifier modifier;
    public final ImageLoader state;
    /**
     * minWidth, minHeight and maxLines are primitives and always hold a value. iconRes is a boxed
     * Integer and may be null, just as the other reference fields may.
     */
    public final float minWidth;
    public final float minHeight;
    public final int maxLines;
    public final Integer iconRes;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final ColorFilter textStyle;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final ContentScale shape;
    public final Function0 onClick;
    public final Function1 onLongClick;
    /**
     * The three ints are forwarded untouched after the content values and before the composer and
     * changed arguments.
     */
    public final int changedBits;
    public final int changedBits1;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts composer to Composer and changed to Integer. A mismatched type fails with
        // ClassCastException before sizedAsyncImageWrapper is reached, and its result is returned
        // unchanged.
        return AsyncImageKt.sizedAsyncImageWrapper(this.modifier, this.state, this.minWidth, this.minHeight, this.maxLines, this.iconRes, this.title, this.subtitle, this.caption, this.textStyle, this.onValueChange, this.onFocusChange, this.shape, this.onClick, this.onLongClick, this.changedBits, this.changedBits1, this.defaultBits, (Composer) composer, (Integer) changed);
    }
}
