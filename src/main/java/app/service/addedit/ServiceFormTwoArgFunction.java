/*
 * Captures the arguments of ServiceComposeKt.ServiceComposeEntry, and when invoked with a Composer
 * and an Integer calls it once with all of them followed by those two values, returning its
 * result. Twenty-three objects and flags come first, then four int values. Every field is final
 * and set in the constructor, so each invocation repeats the same references and the same ints.
 */
package app.service.addedit;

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
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;

import androidx.paging.compose.LazyPagingItems;

public final class ServiceFormTwoArgFunction implements Function2 {
	/**
	 * Parameters are stored one to one in fields of the same name. Unlike
	 * ServiceFormOneArgFunction, this takes a Modifier and four ints but no Regex values. The
	 * shared parameters also come in a different order, starting with modifier, payment and
	 * onPaymentClick.
	 */
	public ServiceFormTwoArgFunction(Modifier modifier, PaymentItem payment, Function0 onPaymentClick, UserItem user, boolean isLoading, String title, LazyPagingItems vehicleList, VehicleDetails vehicleDetails, ActiveVehicleInfo activeVehicleInfo, OrganisationEntity organisation, Function1 onVehicleSelected, ServiceItem service, Function1 onServiceChanged, Function1 onDetailsChanged, ImageLoader imageLoader, Function0 onUserClick, Function0 onAddClick, Function0 onCancel, Function0 onScanClick, SnapshotStateList receiptImages, Function0 onReceiptClick, Function0 onRemoveReceipt, Function1 onDone, int changed, int changed1, int changed2, int changed3) {
		this.modifier = modifier;
		this.payment = payment;
		this.onPaymentClick = onPaymentClick;
		this.user = user;
		this.isLoading = isLoading;
		this.title = title;
		this.vehicleList = vehicleList;
		this.vehicleDetails = vehicleDetails;
		this.activeVehicleInfo = activeVehicleInfo;
		this.organisation = organisation;
		this.onVehicleSelected = onVehicleSelected;
		this.service = service;
		this.onServiceChanged = onServiceChanged;
		this.onDetailsChanged = onDetailsChanged;
		this.imageLoader = imageLoader;
		this.onUserClick = onUserClick;
		this.onAddClick = onAddClick;
		this.onCancel = onCancel;
		this.onScanClick = onScanClick;
		this.receiptImages = receiptImages;
		this.onReceiptClick = onReceiptClick;
		this.onRemoveReceipt = onRemoveReceipt;
		this.onDone = onDone;
		this.changed = changed;
		this.changed1 = changed1;
		this.changed2 = changed2;
		this.changed3 = changed3;
	}

	public final Modifier modifier;
	public final PaymentItem payment;
	public final Function0 onPaymentClick;
	public final UserItem user;
	/**
	 * Copied as a primitive, so a later change in loading state needs a new instance to reach
	 * ServiceComposeEntry.
	 */
	public final boolean isLoading;
	public final String title;
	public final LazyPagingItems vehicleList;
	public final VehicleDetails vehicleDetails;
	public final ActiveVehicleInfo activeVehicleInfo;
	public final OrganisationEntity organisation;
	/**
	 * onVehicleSelected, onServiceChanged and onDetailsChanged are raw Function1, so the compiler
	 * does not check what their callbacks accept or return.
	 */
	public final Function1 onVehicleSelected;
	public final ServiceItem service;
	public final Function1 onServiceChanged;
	public final Function1 onDetailsChanged;
	public final ImageLoader imageLoader;
	public final Function0 onUserClick;
	public final Function0 onAddClick;
	public final Function0 onCancel;
	public final Function0 onScanClick;
	/**
	 * Held by reference, so edits made elsewhere to this SnapshotStateList are visible on the next
	 * invocation.
	 */
	public final SnapshotStateList receiptImages;
	public final Function0 onReceiptClick;
	public final Function0 onRemoveReceipt;
	public final Function1 onDone;
	/**
	 * The four ints are passed after onDone in the order changed, changed1, changed2, changed3;
	 * nothing here reads or alters their bits.
	 */
	public final int changed;
	public final int changed1;
	public final int changed2;
	public final int changed3;

	/**
	 * Only the composer and force arguments change between calls, and the result of
	 * ServiceComposeEntry is returned as is.
	 */
	@Override
	public final Object invoke(Object composer, Object force) {
		// The order must match ServiceComposeEntry's parameters. Five Function0 and three
		// Function1 parameters sit next to others of the same type, so a swap still compiles. A
		// composer that is not a Composer, or a force that is not an Integer, throws
		// ClassCastException.
		return ServiceComposeKt.ServiceComposeEntry(this.modifier, this.payment, this.onPaymentClick, this.user, this.isLoading, this.title, this.vehicleList, this.vehicleDetails, this.activeVehicleInfo, this.organisation, this.onVehicleSelected, this.service, this.onServiceChanged, this.onDetailsChanged, this.imageLoader, this.onUserClick, this.onAddClick, this.onCancel, this.onScanClick, this.receiptImages, this.onReceiptClick, this.onRemoveReceipt, this.onDone, this.changed, this.changed1, this.changed2, this.changed3, (Composer)composer, (Integer)force);
	}
}
