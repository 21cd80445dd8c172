/*
 * Captures fifteen arguments of an InfoAlertDialogKt.infoAlertDialog call and replays them when
 * invoked with a Composer and a changed value. The constructor fixes the modifiers, resource ids,
 * texts, count, Priority, enabled flag and two click callbacks. Every invocation therefore
 * forwards identical inputs, and only the composer and changed value differ between calls.
 * Argument order must match infoAlertDialog.
 */
package components;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableCardContent implements Function2 {
    /**
     * Takes values without validation. iconRes, badgeRes and trailingRes are nullable Integers of
     * the same type, so swapping them would compile but show the wrong resources.
     */
    public SwitchableCardContent(Modifier modifier, Modifier containerModifier, Integer iconRes, String label, Integer badgeRes, String description, int count, Integer trailingRes, Priority priority, boolean enabled, Function0 onClick, Function0 onLongClick, int changedBits, int changedBits1, int defaultBits) {
        this.modifier = modifier;
        this.containerModifier = containerModifier;
        this.iconRes = iconRes;
        this.label = label;
        this.badgeRes = badgeRes;
        this.description = description;
        this.count = count;
        this.trailingRes = trailingRes;
        this.priority = priority;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultBits = defaultBits;
    }

    public final Modifier modifier;
    public final Modifier containerModifier;
    public final Integer iconRes;
    public final String label;
    public final Integer badgeRes;
    public final String description;
    public final int count;
    public final Integer trailingRes;
    /**
     * The priority field may be null, since nothing here enforces one of the three Priority
     * constants.
     */
    public final Priority priority;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedBits;
    public final int changedBits1;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A wrong composer or changed type fails first with ClassCastException. infoAlertDialog's
        // result is returned as is.
        return InfoAlertDialogKt.infoAlertDialog(this.modifier, this.containerModifier, this.iconRes, this.label, this.badgeRes, this.description, this.count, this.trailingRes, this.priority, this.enabled, this.onClick, this.onLongClick, this.changedBits, this.changedBits1, this.defaultBits, (Composer) composer, (Integer) changed);
    }
}
