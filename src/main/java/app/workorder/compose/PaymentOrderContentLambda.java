/*
 * Wraps fifteen captured objects and three ints as a two-argument function. When called with a
 * Composer and an Integer, it forwards all of them to
 * WorkOrderComposeKt.composeWorkOrderDetailsDefault and returns its result. The constructor stores
 * every argument as given. invoke only casts its two inputs and appends them after the captured
 * values, so the stored order must match the callee's parameter list.
 */
package app.workorder.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import coil.ImageLoader;


import androidx.compose.ui.Modifier;


import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem;

public final class PaymentOrderContentLambda implements Function2 {
    public final Modifier modifier;
    public final PaymentItem paymentItem;
    public final UserItem userItem;
    /**
     * state holds the ImageLoader, and navigator holds the SnapshotStateList given as
     * receiptImageList. Neither name reflects its type, so go by the constructor's argument order.
     */
    public final ImageLoader state;
    public final OrganisationEntity organisation;
    public final WorkOrderItem workOrder;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final List items;
    public final Function0 onConfirm;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final Function1 onChange;
    public final Function1 onError;
    public final SnapshotStateList navigator;
    /**
     * requestCode, flags and mode take i, i2 and i3 in that order and are passed through
     * untouched. All three are int, so a swap is not caught by the compiler.
     */
    public final int requestCode;
    public final int flags;
    public final int mode;

    public PaymentOrderContentLambda(Modifier modifier, PaymentItem paymentItem, UserItem userItem, ImageLoader imageLoader, OrganisationEntity organisationEntity, WorkOrderItem workOrderItem, Function1 function1, Function0 function0, List list, Function0 function02, Function0 function03, Function0 function04, Function1 function12, Function1 function13, SnapshotStateList receiptImageList, int i, int i2, int i3) {
        this.modifier = modifier;
        this.paymentItem = paymentItem;
        this.userItem = userItem;
        this.state = imageLoader;
        this.organisation = organisationEntity;
        this.workOrder = workOrderItem;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.items = list;
        this.onConfirm = function02;
        this.onRetry = function03;
        this.onCancel = function04;
        this.onChange = function12;
        this.onError = function13;
        this.navigator = receiptImageList;
        this.requestCode = i;
        this.flags = i2;
        this.mode = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, and the second is cast to Integer before the
        // call. Any other type throws ClassCastException, while a null second argument passes the
        // cast and is forwarded as null.
        Composer composer = (Composer) obj;
        return WorkOrderComposeKt.composeWorkOrderDetailsDefault(this.modifier, this.paymentItem, this.userItem, this.state, this.organisation, this.workOrder, this.onSelect, this.onDismiss, this.items, this.onConfirm, this.onRetry, this.onCancel, this.onChange, this.onError, this.navigator, this.requestCode, this.flags, this.mode, composer, (Integer) obj2);
    }
}
