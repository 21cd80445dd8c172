/*
 * Captures the seventeen arguments of a ReceiptComposable.showReceiptListEntry call and replays
 * them with a supplied Composer and changed value. The constructor fixes every field, so repeated
 * invocations show the same payment, user, amount, list and callbacks. itemList is shared by
 * reference with the creator, so its current contents are read at each invocation rather than when
 * the holder was built. The positional forwarding must keep showReceiptListEntry's parameter
 * order.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;

public final class PaymentSheetContentLambda implements Function2 {
    /**
     * Does no validation. onDismiss, onEdit, onDelete and onShare are all Function0, so reordering
     * them would compile but bind the wrong action to each control.
     */
    public PaymentSheetContentLambda(Modifier modifier, PaymentItem paymentItem, UserItem userItem, float amount, String title, String subtitle, SnapshotStateList itemList, Function0 onDismiss, boolean isLoading, boolean isEditable, Function0 onEdit, Function0 onDelete, Function0 onShare, Function1 onItemClick, int changedBits, int changedBits1, int defaultBits) {
        this.modifier = modifier;
        this.paymentItem = paymentItem;
        this.userItem = userItem;
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.itemList = itemList;
        this.onDismiss = onDismiss;
        this.isLoading = isLoading;
        this.isEditable = isEditable;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onItemClick = onItemClick;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultBits = defaultBits;
    }

    public final Modifier modifier;
    public final PaymentItem paymentItem;
    public final UserItem userItem;
    /**
     * amount is a primitive float, forwarded unboxed and never null.
     */
    public final float amount;
    public final String title;
    public final String subtitle;
    public final SnapshotStateList itemList;
    public final Function0 onDismiss;
    /**
     * The isLoading and isEditable flags are captured once. Changing either requires building a
     * new holder.
     */
    public final boolean isLoading;
    public final boolean isEditable;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final Function1 onItemClick;
    public final int changedBits;
    public final int changedBits1;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts composer and changed before calling, so a mismatched type fails first with
        // ClassCastException.
        return ReceiptComposable.showReceiptListEntry(this.modifier, this.paymentItem, this.userItem, this.amount, this.title, this.subtitle, this.itemList, this.onDismiss, this.isLoading, this.isEditable, this.onEdit, this.onDelete, this.onShare, this.onItemClick, this.changedBits, this.changedBits1, this.defaultBits, (Composer) composer, (Integer) changed);
    }
}
