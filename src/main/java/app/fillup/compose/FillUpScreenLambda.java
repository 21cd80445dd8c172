/*
 * Captures the arguments of one FillUpCompose.FillUpListScreen call and replays them when invoked
 * with a LazyListScope, which is appended as the last argument. Unlike FillUpScreenContentLambda,
 * it carries no change or default flags, and it adds the two Regex values. Fields are stored by
 * reference and passed back in constructor order, so the constructor, the fields and the
 * FillUpListScreen parameters must change together.
 */
package app.fillup.compose;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.paging.compose.LazyPagingItems;
import coil.ImageLoader;




import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo;
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem;
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;

public final class FillUpScreenLambda implements Function1 {
    public final LazyPagingItems vehicleList;
    public final String text;
    public final ActiveVehicleInfo activeVehicleInfo;
    public final Function1 onValueChange;
    public final Function1 onFieldChange;
    public final ImageLoader imageLoader;
    /**
     * The editing and expanded flags are fixed at construction. A new instance is needed to pass
     * different values.
     */
    public final boolean editing;
    public final FillUpItem fillUpItem;
    public final Function1 onFillUpChange;
    public final VehicleDetails vehicleDetails;
    public final boolean expanded;
    /**
     * Both patterns reach FillUpListScreen unchanged. This class never matches input against them.
     */
    public final Regex inputRegex;
    public final Regex amountRegex;
    public final OrganisationEntity organisationEntity;
    public final UserItem userItem;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onDelete;
    public final PaymentItem paymentItem;
    /**
     * The same SnapshotStateList object the caller passed in. Changes made to it after
     * construction are visible on the next invoke.
     */
    public final SnapshotStateList receiptImages;
    public final Function0 onAddReceipt;
    public final Function0 onRemoveReceipt;
    public final Function0 onUpgrade;
    public final Function1 onReceiptClick;

    /**
     * Several neighbours share a type, such as the two Regex values or onConfirm, onDismiss and
     * onDelete. Swapping them compiles but hands the wrong value to FillUpListScreen.
     */
    public FillUpScreenLambda(LazyPagingItems vehicleList, String text, ActiveVehicleInfo activeVehicleInfo, Function1 onValueChange, Function1 onFieldChange, ImageLoader imageLoader, boolean editing, FillUpItem fillUpItem, Function1 onFillUpChange, VehicleDetails vehicleDetails, boolean expanded, Regex inputRegex, Regex amountRegex, OrganisationEntity organisationEntity, UserItem userItem, Function0 onConfirm, Function0 onDismiss, Function0 onDelete, PaymentItem paymentItem, SnapshotStateList receiptImages, Function0 onAddReceipt, Function0 onRemoveReceipt, Function0 onUpgrade, Function1 onReceiptClick) {
        this.vehicleList = vehicleList;
        this.text = text;
        this.activeVehicleInfo = activeVehicleInfo;
        this.onValueChange = onValueChange;
        this.onFieldChange = onFieldChange;
        this.imageLoader = imageLoader;
        this.editing = editing;
        this.fillUpItem = fillUpItem;
        this.onFillUpChange = onFillUpChange;
        this.vehicleDetails = vehicleDetails;
        this.expanded = expanded;
        this.inputRegex = inputRegex;
        this.amountRegex = amountRegex;
        this.organisationEntity = organisationEntity;
        this.userItem = userItem;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onDelete = onDelete;
        this.paymentItem = paymentItem;
        this.receiptImages = receiptImages;
        this.onAddReceipt = onAddReceipt;
        this.onRemoveReceipt = onRemoveReceipt;
        this.onUpgrade = onUpgrade;
        this.onReceiptClick = onReceiptClick;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // obj must be a LazyListScope, or the cast throws ClassCastException. A null obj is passed
        // on as null. Each invoke makes a fresh call with the same captured values on the scope it
        // is given.
        return FillUpCompose.FillUpListScreen(this.vehicleList, this.text, this.activeVehicleInfo, this.onValueChange, this.onFieldChange, this.imageLoader, this.editing, this.fillUpItem, this.onFillUpChange, this.vehicleDetails, this.expanded, this.inputRegex, this.amountRegex, this.organisationEntity, this.userItem, this.onConfirm, this.onDismiss, this.onDelete, this.paymentItem, this.receiptImages, this.onAddReceipt, this.onRemoveReceipt, this.onUpgrade, this.onReceiptClick, (LazyListScope) obj);
    }
}
