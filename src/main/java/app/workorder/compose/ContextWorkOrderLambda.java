/*
 * Holds eighteen values captured at construction and, when invoked with a LazyListScope, hands all
 * of them with that scope to WorkOrderComposeKt.addDetailsSection, returning whatever it returns.
 * The constructor only stores references, and every field is final. Nothing is computed until
 * invoke runs, and each call forwards the same captured objects.
 */
package app.workorder.compose;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import coil.ImageLoader;

import android.content.Context;

import androidx.compose.ui.Modifier;



import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem;

public final class ContextWorkOrderLambda implements Function1 {
    public final Modifier modifier;
    public final WorkOrderItem workOrder;
    public final Modifier secondaryModifier;
    public final UserItem userItem;
    public final Function1 onSelect;
    /**
     * resolver holds a State and state holds an ImageLoader, so these field names do not follow
     * their types. Match fields to arguments by their position in the constructor, not by name.
     */
    public final State resolver;
    /**
     * navigator is the SnapshotStateList passed as receiptImageList. It is kept by reference, so
     * changes made to that list elsewhere are visible on the next invoke.
     */
    public final SnapshotStateList navigator;
    public final PaymentItem paymentItem;
    public final ImageLoader state;
    public final Function0 onCancel;
    public final Context context;
    public final Function1 onResult;
    public final Function1 onChange;
    public final Function0 onClose;
    public final OrganisationEntity organisation;
    public final Function0 onStart;
    public final Function0 onStop;
    public final List items;

    /**
     * Stores each argument in its field by position, without null checks or copies. modifier and
     * modifier2 share a type, as do the three Function1 and the four Function0 parameters, so a
     * swapped argument still compiles and shows only at run time.
     */
    public ContextWorkOrderLambda(Modifier modifier, WorkOrderItem workOrderItem, Modifier modifier2, UserItem userItem, Function1 function1, State state, SnapshotStateList receiptImageList, PaymentItem paymentItem, ImageLoader imageLoader, Function0 function0, Context context, Function1 function12, Function1 function13, Function0 function02, OrganisationEntity organisationEntity, Function0 function03, Function0 function04, List list) {
        this.modifier = modifier;
        this.workOrder = workOrderItem;
        this.secondaryModifier = modifier2;
        this.userItem = userItem;
        this.onSelect = function1;
        this.resolver = state;
        this.navigator = receiptImageList;
        this.paymentItem = paymentItem;
        this.state = imageLoader;
        this.onCancel = function0;
        this.context = context;
        this.onResult = function12;
        this.onChange = function13;
        this.onClose = function02;
        this.organisation = organisationEntity;
        this.onStart = function03;
        this.onStop = function04;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The single argument is cast to LazyListScope and passed last, and any other type throws
        // ClassCastException.
        LazyListScope $this$LazyColumn = (LazyListScope) obj;
        // Passes the fields in the order the constructor stored them and appends the scope as the
        // nineteenth argument. The callee's result is returned unchanged.
        return WorkOrderComposeKt.addDetailsSection(this.modifier, this.workOrder, this.secondaryModifier, this.userItem, this.onSelect, this.resolver, this.navigator, this.paymentItem, this.state, this.onCancel, this.context, this.onResult, this.onChange, this.onClose, this.organisation, this.onStart, this.onStop, this.items, $this$LazyColumn);
    }
}
