/*
 * Captures a vehicle information view's data, two Regex objects, flags and many callbacks. When
 * invoked with a LazyListScope, it hands all of them to VehicleScreensKt.vehicleInfoScreen and
 * returns that call's result. Unlike the Function2 wrappers, it receives no Composer or change
 * Integer; the single argument is the list scope, passed last. All captured objects are shared
 * references.
 */
package app.trip.addedit;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.paging.compose.LazyPagingItems;
import coil.ImageLoader;

import app.income.TripStatus;




import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo;
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem;
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;

/**
 * Raw Function1: the sole argument is checked only by the LazyListScope cast.
 */
public final class VehicleInfoLambda implements Function1 {
    public final LazyPagingItems sheetState;
    public final String reference;
    public final ActiveVehicleInfo activeVehicle;
    public final Function1 onVehicleSelected;
    /**
     * onVehicleSelected and onRouteSelected are both raw Function1 and sit next to each other. A
     * swapped pair compiles silently.
     */
    public final Function1 onRouteSelected;
    public final ImageLoader listState;
    public final boolean isLoading;
    public final TripStatus tripState;
    public final TripItem tripItem;
    public final Function1 onTripSelected;
    public final VehicleDetails vehicleDetails;
    /**
     * plateRegex and phoneRegex are both kotlin.text.Regex and are forwarded as given, in that
     * order. Exchanging them still compiles.
     */
    public final Regex plateRegex;
    public final Regex phoneRegex;
    /**
     * isLoading, isValid and isActive are plain booleans captured once. A new instance is needed
     * to change any of them.
     */
    public final boolean isValid;
    public final Function1 onFieldChanged;
    /**
     * A second VehicleDetails and ActiveVehicleInfo, with the same types as vehicleDetails and
     * activeVehicle, so the pairs must not be crossed.
     */
    public final VehicleDetails otherVehicleDetails;
    public final ActiveVehicleInfo otherActiveVehicle;
    public final boolean isActive;
    public final UserItem userItem;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final OrganisationEntity organisation;
    public final Function0 onOpenSettings;
    public final Function0 onRefresh;
    public final Function0 onLogout;
    public final Function0 onHelp;
    public final PaymentItem paymentItem;
    /**
     * The SnapshotStateList is held by reference; vehicleInfoScreen reads its contents at call
     * time.
     */
    public final SnapshotStateList paymentState;
    public final Function0 onPaymentSubmit;
    public final Function0 onCancelPayment;
    public final Function0 onRetryPayment;
    public final Function1 onResult;

    /**
     * No validation: null or empty inputs are stored and forwarded unchanged.
     */
    public VehicleInfoLambda(LazyPagingItems sheetState, String reference, ActiveVehicleInfo activeVehicle, Function1 onVehicleSelected, Function1 onRouteSelected, ImageLoader listState, boolean isLoading, TripStatus tripState, TripItem tripItem, Function1 onTripSelected, VehicleDetails vehicleDetails, Regex plateRegex, Regex phoneRegex, boolean isValid, Function1 onFieldChanged, VehicleDetails otherVehicleDetails, ActiveVehicleInfo otherActiveVehicle, boolean isActive, UserItem userItem, Function0 onBack, Function0 onRetry, OrganisationEntity organisation, Function0 onOpenSettings, Function0 onRefresh, Function0 onLogout, Function0 onHelp, PaymentItem paymentItem, SnapshotStateList paymentState, Function0 onPaymentSubmit, Function0 onCancelPayment, Function0 onRetryPayment, Function1 onResult) {
        this.sheetState = sheetState;
        this.reference = reference;
        this.activeVehicle = activeVehicle;
        this.onVehicleSelected = onVehicleSelected;
        this.onRouteSelected = onRouteSelected;
        this.listState = listState;
        this.isLoading = isLoading;
        this.tripState = tripState;
        this.tripItem = tripItem;
        this.onTripSelected = onTripSelected;
        this.vehicleDetails = vehicleDetails;
        this.plateRegex = plateRegex;
        this.phoneRegex = phoneRegex;
        this.isValid = isValid;
        this.onFieldChanged = onFieldChanged;
        this.otherVehicleDetails = otherVehicleDetails;
        this.otherActiveVehicle = otherActiveVehicle;
        this.isActive = isActive;
        this.userItem = userItem;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.organisation = organisation;
        this.onOpenSettings = onOpenSettings;
        this.onRefresh = onRefresh;
        this.onLogout = onLogout;
        this.onHelp = onHelp;
        this.paymentItem = paymentItem;
        this.paymentState = paymentState;
        this.onPaymentSubmit = onPaymentSubmit;
        this.onCancelPayment = onCancelPayment;
        this.onRetryPayment = onRetryPayment;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object $this$LazyColumn) {
        // Example: invoking with a LazyListScope forwards it after onResult. Passing any other
        // type throws ClassCastException before vehicleInfoScreen runs.
        return VehicleScreensKt.vehicleInfoScreen(this.sheetState, this.reference, this.activeVehicle, this.onVehicleSelected, this.onRouteSelected, this.listState, this.isLoading, this.tripState, this.tripItem, this.onTripSelected, this.vehicleDetails, this.plateRegex, this.phoneRegex, this.isValid, this.onFieldChanged, this.otherVehicleDetails, this.otherActiveVehicle, this.isActive, this.userItem, this.onBack, this.onRetry, this.organisation, this.onOpenSettings, this.onRefresh, this.onLogout, this.onHelp, this.paymentItem, this.paymentState, this.onPaymentSubmit, this.onCancelPayment, this.onRetryPayment, this.onResult, (LazyListScope) $this$LazyColumn);
    }
}
