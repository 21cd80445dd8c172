/*
 * Captures seventeen objects and three ints and acts as a two-argument function. Given a Composer
 * and an Integer, it passes every captured value, followed by those two inputs, to
 * WorkOrderComposeKt.composeWorkOrderDetailsPage and returns the result. Nothing is read or
 * changed between construction and invoke, so repeated calls forward the same references. Any list
 * or state inside them is seen as it stands at call time.
 */
package app.workorder.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import coil.ImageLoader;


import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo;
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem;

public final class VehicleDetailsLambda implements Function2 {
    public final Modifier modifier;
    public final PaymentItem paymentItem;
    /**
     * onSubmit takes the first Function0 argument, function0. The other five Function0 fields
     * follow in constructor order (onCancel, onRetry, onClose, onStart, onStop), and because all
     * six share a type, only position keeps them apart.
     */
    public final Function0 onSubmit;
    public final VehicleDetails vehicleDetails;
    public final ActiveVehicleInfo activeVehicle;
    public final UserItem userItem;
    public final OrganisationEntity organisation;
    public final WorkOrderItem workOrder;
    public final Function1 onSelect;
    /**
     * state holds the ImageLoader, and navigator holds the SnapshotStateList given as
     * receiptImageList. The names do not follow the stored types.
     */
    public final ImageLoader state;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final SnapshotStateList navigator;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function1 onResult;
    /**
     * index, limit and offset come from i, i2 and i3. They are forwarded last among the captured
     * values, just before the Composer and the Integer.
     */
    public final int index;
    public final int limit;
    public final int offset;

    public VehicleDetailsLambda(Modifier modifier, PaymentItem paymentItem, Function0 function0, VehicleDetails vehicleDetails, ActiveVehicleInfo activeVehicleInfo, UserItem userItem, OrganisationEntity organisationEntity, WorkOrderItem workOrderItem, Function1 function1, ImageLoader imageLoader, Function0 function02, Function0 function03, Function0 function04, SnapshotStateList receiptImageList, Function0 function05, Function0 function06, Function1 function12, int i, int i2, int i3) {
        this.modifier = modifier;
        this.paymentItem = paymentItem;
        this.onSubmit = function0;
        this.vehicleDetails = vehicleDetails;
        this.activeVehicle = activeVehicleInfo;
        this.userItem = userItem;
        this.organisation = organisationEntity;
        this.workOrder = workOrderItem;
        this.onSelect = function1;
        this.state = imageLoader;
        this.onCancel = function02;
        this.onRetry = function03;
        this.onClose = function04;
        this.navigator = receiptImageList;
        this.onStart = function05;
        this.onStop = function06;
        this.onResult = function12;
        this.index = i;
        this.limit = i2;
        this.offset = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to Composer and the second to Integer. Other types throw
        // ClassCastException, while a null second argument is passed on as null.
        Composer composer = (Composer) obj;
        return WorkOrderComposeKt.composeWorkOrderDetailsPage(this.modifier, this.paymentItem, this.onSubmit, this.vehicleDetails, this.activeVehicle, this.userItem, this.organisation, this.workOrder, this.onSelect, this.state, this.onCancel, this.onRetry, this.onClose, this.navigator, this.onStart, this.onStop, this.onResult, this.index, this.limit, this.offset, composer, (Integer) obj2);
    }
}
