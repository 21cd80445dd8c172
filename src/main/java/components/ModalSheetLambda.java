/*
 * Works as a one-argument block that receives a LazyListScope and forwards it, last, to
 * ReceiptComposable.showPdfDialog along with fifteen captured values. Unlike the two-argument
 * content holders, it carries no change or default bit ints. The two MutableState fields and the
 * SnapshotStateList are held by reference. Any writes that showPdfDialog makes through them are
 * therefore seen by whoever created this instance. The constructor sets everything once.
 */
package components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import android.content.Context;

import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import coil.size.Size;

public final class ModalSheetLambda implements Function1 {
    /**
     * Stores each reference as given, so itemList, state, selectedItemState and dialogState stay
     * the very objects the caller owns. Three Function0 callbacks sit in this list, so order
     * matters.
     */
    public ModalSheetLambda(SnapshotStateList itemList, Modifier modifier, boolean enabled, Size imageSize, String title, String message, Function0 onDismiss, Function1 onItemSelected, Function0 onConfirm, boolean showActions, State state, Context context, Function0 onClose, MutableState selectedItemState, MutableState dialogState) {
        this.itemList = itemList;
        this.modifier = modifier;
        this.enabled = enabled;
        this.imageSize = imageSize;
        this.title = title;
        this.message = message;
        this.onDismiss = onDismiss;
        this.onItemSelected = onItemSelected;
        this.onConfirm = onConfirm;
        this.showActions = showActions;
        this.state = state;
        this.context = context;
        this.onClose = onClose;
        this.selectedItemState = selectedItemState;
        this.dialogState = dialogState;
    }

    public final SnapshotStateList itemList;
    public final Modifier modifier;
    public final boolean enabled;
    public final Size imageSize;
    public final String title;
    public final String message;
    public final Function0 onDismiss;
    public final Function1 onItemSelected;
    public final Function0 onConfirm;
    public final boolean showActions;
    public final State state;
    /**
     * The Context is kept for as long as this instance lives.
     */
    public final Context context;
    public final Function0 onClose;
    public final MutableState selectedItemState;
    public final MutableState dialogState;

    @Override
    public final Object invoke(Object scope) {
        return ReceiptComposable.showPdfDialog(this.itemList, this.modifier, this.enabled, this.imageSize, this.title, this.message, this.onDismiss, this.onItemSelected, this.onConfirm, this.showActions, this.state, this.context, this.onClose, this.selectedItemState, this.dialogState, (LazyListScope) scope);
    }
}
