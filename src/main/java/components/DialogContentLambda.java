/*
 * Captures the sixteen arguments of a DialogComposables.showGenericDialog call and replays them on
 * invoke with a given Composer and changed value. The fields are set once in the constructor, so
 * every invocation shows the same dialog inputs: the visibility flag, properties, text and
 * resource ids, three callbacks and the cancelable flag. Argument order is positional and must
 * line up with showGenericDialog.
 */
package components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.window.DialogProperties;

public final class DialogContentLambda implements Function2 {
    /**
     * Stores the values without checks. The three Function0 callbacks have the same type, so
     * swapping onConfirm, onDismiss or onNeutral here would compile but wire the wrong action.
     */
    public DialogContentLambda(boolean show, DialogProperties properties, int iconRes, String title, Integer titleRes, String message, int confirmTextRes, int dismissTextRes, Integer neutralTextRes, Function0 onConfirm, Function0 onDismiss, Function0 onNeutral, boolean cancelable, int changedBits, int changedBits1, int defaultBits) {
        this.show = show;
        this.properties = properties;
        this.iconRes = iconRes;
        this.title = title;
        this.titleRes = titleRes;
        this.message = message;
        this.confirmTextRes = confirmTextRes;
        this.dismissTextRes = dismissTextRes;
        this.neutralTextRes = neutralTextRes;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onNeutral = onNeutral;
        this.cancelable = cancelable;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultBits = defaultBits;
    }

    public final boolean show;
    public final DialogProperties properties;
    public final int iconRes;
    public final String title;
    /**
     * The title can arrive either as a String or as a nullable resource id. Both are passed
     * through, leaving the choice to showGenericDialog.
     */
    public final Integer titleRes;
    public final String message;
    public final int confirmTextRes;
    public final int dismissTextRes;
    /**
     * Unlike confirmTextRes and dismissTextRes, which are primitive ints, this id is boxed and may
     * be null.
     */
    public final Integer neutralTextRes;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onNeutral;
    public final boolean cancelable;
    public final int changedBits;
    public final int changedBits1;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer and changed arguments are cast before the call, so a wrong type throws
        // ClassCastException first.
        return DialogComposables.showGenericDialog(this.show, this.properties, this.iconRes, this.title, this.titleRes, this.message, this.confirmTextRes, this.dismissTextRes, this.neutralTextRes, this.onConfirm, this.onDismiss, this.onNeutral, this.cancelable, this.changedBits, this.changedBits1, this.defaultBits, (Composer) composer, (Integer) changed);
    }
}
