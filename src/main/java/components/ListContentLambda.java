/*
 * Records the fourteen arguments of a TabHelper.tabHelper call and replays them when invoked with
 * a Composer and a changed value. Fields are final and set only in the constructor, so each
 * invocation passes identical items, flags, resource ids and content callbacks. The positional
 * call must keep the same parameter order as tabHelper.
 */
package components;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class ListContentLambda implements Function2 {
    /**
     * Takes the values without validation. items is stored by reference, so later changes to that
     * list by its owner are visible on the next invocation.
     */
    public ListContentLambda(Modifier modifier, long backgroundColor, List items, boolean enabled, Integer iconRes, boolean selected, Function1 onSelect, Integer badgeRes, Function5 itemContent, Function5 headerContent, Function4 footerContent, int changedBits, int changedBits1, int defaultBits) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.items = items;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.selected = selected;
        this.onSelect = onSelect;
        this.badgeRes = badgeRes;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultBits = defaultBits;
    }

    public final Modifier modifier;
    /**
     * backgroundColor is a primitive long and is forwarded as is, never boxed.
     */
    public final long backgroundColor;
    public final List items;
    public final boolean enabled;
    public final Integer iconRes;
    public final boolean selected;
    public final Function1 onSelect;
    public final Integer badgeRes;
    /**
     * itemContent and headerContent take five arguments while footerContent takes four. Swapping
     * the two Function5 fields would still compile but render the wrong slot.
     */
    public final Function5 itemContent;
    public final Function5 headerContent;
    public final Function4 footerContent;
    public final int changedBits;
    public final int changedBits1;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts composer and changed, throwing ClassCastException on a mismatch, and returns
        // tabHelper's result unchanged.
        return TabHelper.tabHelper(this.modifier, this.backgroundColor, this.items, this.enabled, this.iconRes, this.selected, this.onSelect, this.badgeRes, this.itemContent, this.headerContent, this.footerContent, this.changedBits, this.changedBits1, this.defaultBits, (Composer) composer, (Integer) changed);
    }
}
