/*
 * Holds ten arguments for UserSelectionBottomSheetKt.ProgressContent and replays them when invoked
 * with a Composer and a changed value. Unlike the other holders here, it carries only one changed
 * int plus defaultBits, matching the shorter call it forwards to.
 */
package components;

import androidx.compose.runtime.Composer;
import coil.ImageLoader;

import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressContentLambda implements Function2 {
    /**
     * Stores values without checks. progress is a primitive float and passes through without any
     * clamping.
     */
    public ProgressContentLambda(Modifier modifier, Function0 onClick, float progress, boolean enabled, String title, String subtitle, String caption, ImageLoader state, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.progress = progress;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.state = state;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public final Modifier modifier;
    public final Function0 onClick;
    public final float progress;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final ImageLoader state;
    public final int changedBits;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A wrong composer or changed type throws ClassCastException before ProgressContent runs.
        // Its result is returned unchanged.
        return UserSelectionBottomSheetKt.ProgressContent(this.modifier, this.onClick, this.progress, this.enabled, this.title, this.subtitle, this.caption, this.state, this.changedBits, this.defaultBits, (Composer) composer, (Integer) changed);
    }
}
