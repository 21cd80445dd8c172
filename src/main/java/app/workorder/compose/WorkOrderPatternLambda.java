/*
 * Captures eighteen values, including two Regex objects, and serves as a one-argument function
 * whose input becomes the final argument of WorkOrderComposeKt.addWorkOrderInfoItems. The
 * constructor parameters, the fields and the forwarding call list the values in the same order, so
 * changing the callee's parameters means changing all three together. The Regex values are only
 * stored and passed on, and no matching happens here.
 */
package app.workorder.compose;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import coil.ImageLoader;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo;
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem;

/**
 * Captures every argument of WorkOrderComposeKt.addWorkOrderInfoItems except the last one. invoke
 * supplies that argument by casting its input to LazyListScope, which throws ClassCastException for any
 * other type.
 */
public final class WorkOrderPatternLambda implements Function1 {
    public final WorkOrderItem workOrder;
    public final OrganisationEntity organisation;
    public final Function0 onSubmit;
    public final UserItem userItem;
    public final VehicleDetails vehicleDetails;
    public final ActiveVehicleInfo activeVehicle;
    public final Function1 onSelect;
    /**
     * pattern takes regex and secondaryPattern takes regex2. Both are Regex, so only their
     * position keeps them apart.
     */
    public final Regex pattern;
    public final Regex secondaryPattern;
    /**
     * onCancel, onRetry, onClose, onStart and onStop are Function0 values like onSubmit, mapped
     * from function02 through function06 in that order. paymentItem and navigator sit between
     * onRetry and onClose.
     */
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final PaymentItem paymentItem;
    public final SnapshotStateList navigator;
    public final Function0 onClose;
    /**
     * state holds the ImageLoader passed as imageLoader, not a Compose State.
     */
    public final ImageLoader state;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function1 onResult;

    /**
     * Stores each argument unchanged and rejects nothing. A null value reaches
     * addWorkOrderInfoItems only when invoke runs.
     */
    public WorkOrderPatternLambda(WorkOrderItem workOrderItem, OrganisationEntity organisationEntity, Function0 function0, UserItem userItem, VehicleDetails vehicleDetails, ActiveVehicleInfo activeVehicleInfo, Function1 function1, Regex regex, Regex regex2, Function0 function02, Function0 function03, PaymentItem paymentItem, SnapshotStateList receiptImageList, Function0 function04, ImageLoader imageLoader, Function0 function05, Function0 function06, Function1 function12) {
        this.workOrder = workOrderItem;
        this.organisation = organisationEntity;
        this.onSubmit = function0;
        this.userItem = userItem;
        this.vehicleDetails = vehicleDetails;
        this.activeVehicle = activeVehicleInfo;
        this.onSelect = function1;
        this.pattern = regex;
        this.secondaryPattern = regex2;
        this.onCancel = function02;
        this.onRetry = function03;
        this.paymentItem = paymentItem;
        this.navigator = receiptImageList;
        this.onClose = function04;
        this.state = imageLoader;
        this.onStart = function05;
        this.onStop = function06;
        this.onResult = function12;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope $this$LazyColumn = (LazyListScope) obj;
        // Returns the callee's result as is, so what a caller receives depends entirely on
        // addWorkOrderInfoItems.
        return WorkOrderComposeKt.addWorkOrderInfoItems(this.workOrder, this.organisation, this.onSubmit, this.userItem, this.vehicleDetails, this.activeVehicle, this.onSelect, this.pattern, this.secondaryPattern, this.onCancel, this.onRetry, this.paymentItem, this.navigator, this.onClose, this.state, this.onStart, this.onStop, this.onResult, $this$LazyColumn);
    }
}
