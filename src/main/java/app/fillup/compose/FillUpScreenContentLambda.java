/*
 * Captures every argument of one FillUpCompose.FillUpScreen call as a Function2, so the call can
 * be made again with a Composer and an Integer. The constructor only stores references. invoke
 * passes them back in the same order, appending the new composer and integer at the end. The field
 * list, the constructor and the FillUpScreen parameter list must therefore stay aligned. Nothing
 * is computed or checked here.
 */
package app.fillup.compose;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.paging.compose.LazyPagingItems;
import coil.ImageLoader;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo;
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem;
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;

public final class FillUpScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final PaymentItem paymentItem;
    public final Function0 onUpgrade;
    public final UserItem userItem;
    public final boolean editing;
    public final String text;
    /**
     * Stored by reference, so the paging items seen on each invoke are the current state of the
     * object the caller passed in.
     */
    public final LazyPagingItems vehicleList;
    public final VehicleDetails vehicleDetails;
    public final ActiveVehicleInfo activeVehicleInfo;
    public final OrganisationEntity organisationEntity;
    public final Function1 onValueChange;
    public final FillUpItem fillUpItem;
    public final Function1 onFieldChange;
    public final Function1 onFillUpChange;
    public final ImageLoader imageLoader;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onDelete;
    public final boolean expanded;
    /**
     * The same SnapshotStateList object the caller passed in. Images added or removed after
     * construction are visible to the next invoke.
     */
    public final SnapshotStateList receiptImages;
    public final Function0 onAddReceipt;
    public final Function0 onRemoveReceipt;
    public final Function1 onReceiptClick;
    /**
     * These four ints go to FillUpScreen untouched on every invoke. This class never reads or
     * changes their bits.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * Many parameters share a type, such as the five Function0 callbacks. Swapping onConfirm and
     * onDismiss, for example, would still compile but route the wrong handler.
     */
    public FillUpScreenContentLambda(Modifier modifier, PaymentItem paymentItem, Function0 onUpgrade, UserItem userItem, boolean editing, String text, LazyPagingItems vehicleList, VehicleDetails vehicleDetails, ActiveVehicleInfo activeVehicleInfo, OrganisationEntity organisationEntity, Function1 onValueChange, FillUpItem fillUpItem, Function1 onFieldChange, Function1 onFillUpChange, ImageLoader imageLoader, Function0 onConfirm, Function0 onDismiss, Function0 onDelete, boolean expanded, SnapshotStateList receiptImages, Function0 onAddReceipt, Function0 onRemoveReceipt, Function1 onReceiptClick, int changed, int changed1, int changed2, int defaults) {
        this.modifier = modifier;
        this.paymentItem = paymentItem;
        this.onUpgrade = onUpgrade;
        this.userItem = userItem;
        this.editing = editing;
        this.text = text;
        this.vehicleList = vehicleList;
        this.vehicleDetails = vehicleDetails;
        this.activeVehicleInfo = activeVehicleInfo;
        this.organisationEntity = organisationEntity;
        this.onValueChange = onValueChange;
        this.fillUpItem = fillUpItem;
        this.onFieldChange = onFieldChange;
        this.onFillUpChange = onFillUpChange;
        this.imageLoader = imageLoader;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onDelete = onDelete;
        this.expanded = expanded;
        this.receiptImages = receiptImages;
        this.onAddReceipt = onAddReceipt;
        this.onRemoveReceipt = onRemoveReceipt;
        this.onReceiptClick = onReceiptClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer, or the casts throw ClassCastException. A
        // null obj2 passes through as null. The result is whatever FillUpScreen returns. Every
        // invoke repeats the call with the same captured values.
        return FillUpCompose.FillUpScreen(this.modifier, this.paymentItem, this.onUpgrade, this.userItem, this.editing, this.text, this.vehicleList, this.vehicleDetails, this.activeVehicleInfo, this.organisationEntity, this.onValueChange, this.fillUpItem, this.onFieldChange, this.onFillUpChange, this.imageLoader, this.onConfirm, this.onDismiss, this.onDelete, this.expanded, this.receiptImages, this.onAddReceipt, this.onRemoveReceipt, this.onReceiptClick, this.changed, this.changed1, this.changed2, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
