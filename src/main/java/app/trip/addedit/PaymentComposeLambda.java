/*
 * Collects a payment view's inputs: a Modifier, a payment item, user, vehicle and organisation
 * data, a trip item and status, many callbacks, a snapshot list and six ints. When invoked with a
 * Composer and an Integer, it forwards every value to VehicleScreensKt.paymentScreen and returns
 * that call's result. The references are shared with the caller, so later changes to the
 * SnapshotStateList, paging items or loader reach paymentScreen. This object performs no checks of
 * its own.
 */
package app.trip.addedit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.paging.compose.LazyPagingItems;
import coil.ImageLoader;


import app.income.TripStatus;


import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo;
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;

/**
 * Raw Function2; the Composer and Integer casts in invoke are the only type checks.
 */
public final class PaymentComposeLambda implements Function2 {
    public final Modifier composeModifier;
    public final PaymentItem paymentItem;
    public final Function0 onPay;
    public final boolean isProcessing;
    public final UserItem userItem;
    public final boolean isAdmin;
    public final boolean isEnabled;
    public final String reference;
    public final LazyPagingItems sheetState;
    /**
     * Two VehicleDetails and two ActiveVehicleInfo fields are captured as pairs with identical
     * types. Swapping one pair with the other compiles but routes the wrong data.
     */
    public final VehicleDetails vehicleDetails;
    public final ActiveVehicleInfo activeVehicle;
    public final VehicleDetails otherVehicleDetails;
    public final ActiveVehicleInfo otherActiveVehicle;
    public final OrganisationEntity organisation;
    public final Function1 onVehicleSelected;
    public final TripItem tripItem;
    /**
     * tripState holds a TripStatus, not a Compose state holder, whatever the name suggests.
     */
    public final TripStatus tripState;
    public final Function1 onTripSelected;
    public final Function0 onBack;
    public final Function1 onFieldChanged;
    /**
     * Typed as a coil ImageLoader; forwarded unchanged.
     */
    public final ImageLoader listState;
    /**
     * onRetry, onRefresh, onLogout, onHelp, onOpenSettings and onCancel are six consecutive raw
     * Function0 values. Any reordering compiles, so match paymentScreen's parameter list exactly.
     */
    public final Function0 onRetry;
    public final Function0 onRefresh;
    public final Function0 onLogout;
    public final Function0 onHelp;
    public final Function0 onOpenSettings;
    public final Function0 onCancel;
    public final boolean isOffline;
    public final Function1 onPaymentResult;
    /**
     * A Compose SnapshotStateList held by reference. Additions and removals made elsewhere are
     * visible when paymentScreen reads it.
     */
    public final SnapshotStateList paymentState;
    public final Function0 onPayNow;
    public final Function0 onPaySuccess;
    public final Function1 onPayError;
    /**
     * The six trailing ints are forwarded in this order, with no bounds or sign checks.
     */
    public final int pageIndex;
    public final int pageCount;
    public final int stopIndex;
    public final int maxItems;
    public final int retryCount;
    public final int timeoutSeconds;

    /**
     * Only copies references; null or empty arguments are stored as given and passed on.
     */
    public PaymentComposeLambda(Modifier composeModifier, PaymentItem paymentItem, Function0 onPay, boolean isProcessing, UserItem userItem, boolean isAdmin, boolean isEnabled, String reference, LazyPagingItems sheetState, VehicleDetails vehicleDetails, ActiveVehicleInfo activeVehicle, VehicleDetails otherVehicleDetails, ActiveVehicleInfo otherActiveVehicle, OrganisationEntity organisation, Function1 onVehicleSelected, TripItem tripItem, TripStatus tripState, Function1 onTripSelected, Function0 onBack, Function1 onFieldChanged, ImageLoader listState, Function0 onRetry, Function0 onRefresh, Function0 onLogout, Function0 onHelp, Function0 onOpenSettings, Function0 onCancel, boolean isOffline, Function1 onPaymentResult, SnapshotStateList paymentState, Function0 onPayNow, Function0 onPaySuccess, Function1 onPayError, int pageIndex, int pageCount, int stopIndex, int maxItems, int retryCount, int timeoutSeconds) {
        this.composeModifier = composeModifier;
        this.paymentItem = paymentItem;
        this.onPay = onPay;
        this.isProcessing = isProcessing;
        this.userItem = userItem;
        this.isAdmin = isAdmin;
        this.isEnabled = isEnabled;
        this.reference = reference;
        this.sheetState = sheetState;
        this.vehicleDetails = vehicleDetails;
        this.activeVehicle = activeVehicle;
        this.otherVehicleDetails = otherVehicleDetails;
        this.otherActiveVehicle = otherActiveVehicle;
        this.organisation = organisation;
        this.onVehicleSelected = onVehicleSelected;
        this.tripItem = tripItem;
        this.tripState = tripState;
        this.onTripSelected = onTripSelected;
        this.onBack = onBack;
        this.onFieldChanged = onFieldChanged;
        this.listState = listState;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onLogout = onLogout;
        this.onHelp = onHelp;
        this.onOpenSettings = onOpenSettings;
        this.onCancel = onCancel;
        this.isOffline = isOffline;
        this.onPaymentResult = onPaymentResult;
        this.paymentState = paymentState;
        this.onPayNow = onPayNow;
        this.onPaySuccess = onPaySuccess;
        this.onPayError = onPayError;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.stopIndex = stopIndex;
        this.maxItems = maxItems;
        this.retryCount = retryCount;
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Receives the Composer as the first argument and the change Integer as the second.
     */
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Example: invoke(composer, 1) forwards Integer 1 after timeoutSeconds. A null second
        // argument passes the cast and reaches paymentScreen as null.
        return VehicleScreensKt.paymentScreen(this.composeModifier, this.paymentItem, this.onPay, this.isProcessing, this.userItem, this.isAdmin, this.isEnabled, this.reference, this.sheetState, this.vehicleDetails, this.activeVehicle, this.otherVehicleDetails, this.otherActiveVehicle, this.organisation, this.onVehicleSelected, this.tripItem, this.tripState, this.onTripSelected, this.onBack, this.onFieldChanged, this.listState, this.onRetry, this.onRefresh, this.onLogout, this.onHelp, this.onOpenSettings, this.onCancel, this.isOffline, this.onPaymentResult, this.paymentState, this.onPayNow, this.onPaySuccess, this.onPayError, this.pageIndex, this.pageCount, this.stopIndex, this.maxItems, this.retryCount, this.timeoutSeconds, (Composer) $composer, (Integer) $changed);
    }
}
