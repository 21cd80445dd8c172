/*
 * Captures forty-two values, from a Modifier and a LazyPagingItems down to six ints, and turns
 * them into a two-argument function over a Composer and an Integer. That function calls
 * WorkOrderComposeKt.composeWorkOrderScreen with all the captured values plus those two inputs and
 * returns the callee's result. The constructor assigns one field per parameter in the same order,
 * and invoke reads them back in that order, so the class adds no logic of its own. Every field is
 * final and references are kept rather than copied. The paging items, both SnapshotStateList
 * values and the list reaching the callee are therefore the same objects that were passed in.
 */
package app.workorder.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.paging.compose.LazyPagingItems;
import coil.ImageLoader;



import androidx.compose.ui.Modifier;


import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo;
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem;

public final class VehicleOrderContentLambda implements Function2 {
    public final Modifier modifier;
    public final PaymentItem paymentItem;
    public final Function0 onSubmit;
    /**
     * isEnabled takes z and label takes str. They are the only boolean and the only String
     * captured, so a misplaced argument at either position fails to compile.
     */
    public final boolean isEnabled;
    public final String label;
    /**
     * formState holds the LazyPagingItems passed as vehicleList, so the field name does not
     * describe what is stored.
     */
    public final LazyPagingItems formState;
    public final VehicleDetails vehicleDetails;
    public final ActiveVehicleInfo activeVehicle;
    public final UserItem userItem;
    public final OrganisationEntity organisation;
    public final Function1 onSelect;
    public final WorkOrderItem workOrder;
    public final Function1 onChange;
    public final Function1 onError;
    public final ImageLoader state;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final Function0 onOpen;
    public final Function0 onReset;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    /**
     * navigator takes receiptImageList and secondaryNavigator takes receiptImageList2. Nothing
     * here compares them, so both may refer to the same list.
     */
    public final SnapshotStateList navigator;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function1 onAccept;
    public final Function1 onReject;
    public final Function0 onRefresh;
    public final SnapshotStateList secondaryNavigator;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function1 onFilter;
    public final List items;
    public final Function0 onSave;
    public final Function1 onValidate;
    /**
     * count is a boxed Integer, unlike the six int fields after it. It may therefore be null and
     * is passed on unchanged.
     */
    public final Integer count;
    public final int index;
    public final int limit;
    public final int offset;
    public final int pageSize;
    public final int page;
    public final int total;

    /**
     * The twelve Function0 and nine Function1 parameters are assigned by position, and their
     * numeric suffixes do not map to field order. For example, function05 feeds onOpen and
     * function07 feeds onStart. When adding a parameter, trace it by position through constructor,
     * fields and invoke, not by suffix.
     */
    public VehicleOrderContentLambda(Modifier modifier, PaymentItem paymentItem, Function0 function0, boolean z, String str, LazyPagingItems vehicleList, VehicleDetails vehicleDetails, ActiveVehicleInfo activeVehicleInfo, UserItem userItem, OrganisationEntity organisationEntity, Function1 function1, WorkOrderItem workOrderItem, Function1 function12, Function1 function13, ImageLoader imageLoader, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function1 function14, Function1 function15, SnapshotStateList receiptImageList, Function0 function07, Function0 function08, Function1 function16, Function1 function17, Function0 function09, SnapshotStateList receiptImageList2, Function0 function010, Function0 function011, Function1 function18, List list, Function0 function012, Function1 function19, Integer num, int i, int i2, int i3, int i4, int i5, int i6) {
        this.modifier = modifier;
        this.paymentItem = paymentItem;
        this.onSubmit = function0;
        this.isEnabled = z;
        this.label = str;
        this.formState = vehicleList;
        this.vehicleDetails = vehicleDetails;
        this.activeVehicle = activeVehicleInfo;
        this.userItem = userItem;
        this.organisation = organisationEntity;
        this.onSelect = function1;
        this.workOrder = workOrderItem;
        this.onChange = function12;
        this.onError = function13;
        this.state = imageLoader;
        this.onCancel = function02;
        this.onRetry = function03;
        this.onClose = function04;
        this.onOpen = function05;
        this.onReset = function06;
        this.onItemClick = function14;
        this.onItemLongClick = function15;
        this.navigator = receiptImageList;
        this.onStart = function07;
        this.onStop = function08;
        this.onAccept = function16;
        this.onReject = function17;
        this.onRefresh = function09;
        this.secondaryNavigator = receiptImageList2;
        this.onBack = function010;
        this.onNext = function011;
        this.onFilter = function18;
        this.items = list;
        this.onSave = function012;
        this.onValidate = function19;
        this.count = num;
        this.index = i;
        this.limit = i2;
        this.offset = i3;
        this.pageSize = i4;
        this.page = i5;
        this.total = i6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException before composeWorkOrderScreen is reached. A null second argument
        // passes the cast.
        Composer composer = (Composer) obj;
        // The argument order mirrors the field order and must stay in step with the target's
        // signature. Runs of same-typed values, such as the six trailing ints, the two SnapshotStateList
        // navigators and the many Function0 callbacks, still compile when swapped, so a mismatch
        // shows only when the screen runs.
        return WorkOrderComposeKt.composeWorkOrderScreen(this.modifier, this.paymentItem, this.onSubmit, this.isEnabled, this.label, this.formState, this.vehicleDetails, this.activeVehicle, this.userItem, this.organisation, this.onSelect, this.workOrder, this.onChange, this.onError, this.state, this.onCancel, this.onRetry, this.onClose, this.onOpen, this.onReset, this.onItemClick, this.onItemLongClick, this.navigator, this.onStart, this.onStop, this.onAccept, this.onReject, this.onRefresh, this.secondaryNavigator, this.onBack, this.onNext, this.onFilter, this.items, this.onSave, this.onValidate, this.count, this.index, this.limit, this.offset, this.pageSize, this.page, this.total, composer, (Integer) obj2);
    }
}
