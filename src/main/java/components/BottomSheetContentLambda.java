/*
 * Captures every argument of one call to AsyncImageKt.asyncImageWrapper so the same call can be
 * made again later. The constructor sets each field once and nothing alters it afterwards. invoke
 * adds only the Composer and the changed value and forwards everything in the stored order. A
 * holder of an instance can therefore rerun the wrapper with a new composer and identical inputs.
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


public final class BottomSheetContentLambda implements Function2 {
    /**
     * Stores all sixteen values without checks, so nulls reach the wrapper unchanged. Several
     * parameters share a type (three Strings, three Function1), so reordering them here or in
     * invoke would still compile but would send values to the wrong slots.
     */
    public BottomSheetContentLambda(Modifier modifier, ImageLoader state, Integer minHeight, Integer maxHeight, String title, String subtitle, String caption, ColorFilter textStyle, Function1 onDismiss, Function1 onConfirm, ContentScale shape, Function0 content, Function1 onStateChange, int changedBits, int changedBits1, int defaultBits) {
        this.modifier = modifier;
        this.state = state;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.textStyle = textStyle;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.shape = shape;
        this.content = content;
        this.onStateChange = onStateChange;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultBits = defaultBits;
    }

    public final Modifier modifier;
    public final ImageLoader state;
    public final Integer minHeight;
    public final Integer maxHeight;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final ColorFilter textStyle;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final ContentScale shape;
    public final Function0 content;
    public final Function1 onStateChange;
    /**
     * The three trailing ints are passed back exactly as received, just before the composer and
     * changed arguments.
     */
    public final int changedBits;
    public final int changedBits1;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A wrong argument type throws ClassCastException here, before the wrapper runs. The
        // wrapper's result is returned as is.
        return AsyncImageKt.asyncImageWrapper(this.modifier, this.state, this.minHeight, this.maxHeight, this.title, this.subtitle, this.caption, this.textStyle, this.onDismiss, this.onConfirm, this.shape, this.content, this.onStateChange, this.changedBits, this.changedBits1, this.defaultBits, (Composer) composer, (Integer) changed);
    }
}
