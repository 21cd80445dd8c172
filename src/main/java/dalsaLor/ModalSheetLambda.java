package dalsaLor;

import C0.w0_2;

import android.content.Context;

import androidx.compose.ui.Modifier;

import b0.A_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.dimension.h_2;

/**
 * The single argument to invoke is the A_2 scope, passed last to showPdfDialog after the captured
 * values.
 */
public final class ModalSheetLambda implements Function1 {
    public ModalSheetLambda(M0.v_2 itemList, Modifier modifier, boolean enabled, h_2 imageSize, String title, String message, Function0 onDismiss, Function1 onItemSelected, Function0 onConfirm, boolean showActions, C0.H1_2 state, Context context, Function0 onClose, w0_2 selectedItemState, w0_2 dialogState) {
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

    public final M0.v_2 itemList;
    public final Modifier modifier;
    public final boolean enabled;
    public final h_2 imageSize;
    public final String title;
    public final String message;
    public final Function0 onDismiss;
    public final Function1 onItemSelected;
    public final Function0 onConfirm;
    public final boolean showActions;
    public final C0.H1_2 state;
    public final Context context;
    public final Function0 onClose;
    public final w0_2 selectedItemState;
    public final w0_2 dialogState;

    @Override
    public final Object invoke(Object scope) {
        return ReceiptComposable.showPdfDialog(this.itemList, this.modifier, this.enabled, this.imageSize, this.title, this.message, this.onDismiss, this.onItemSelected, this.onConfirm, this.showActions, this.state, this.context, this.onClose, this.selectedItemState, this.dialogState, (A_2) scope);
    }
}
