/*
 * Captures twenty-four form values and callbacks, and when invoked with a LazyListScope passes
 * them with that scope to ServiceComposeKt.addServiceSectionsFromState and returns its result.
 * Every field is final and set once by the constructor, so repeated invocations reuse the same
 * references. Only the mutable objects among them, such as the SnapshotStateList of receipt
 * images, can show new contents between calls.
 */
package app.service.addedit;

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
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem;
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem;

import androidx.paging.compose.LazyPagingItems;

/**
 * The callbacks are typed as raw Function0 and Function1, so the compiler checks none of their
 * argument or result types.
 */
public final class ServiceFormOneArgFunction implements Function1 {
	/**
	 * Each parameter is stored in the field of the same name, with no null checks or copies. The
	 * parameter order differs from ServiceFormTwoArgFunction's, so a call cannot be moved between
	 * the two constructors unchanged.
	 */
	public ServiceFormOneArgFunction(LazyPagingItems vehicleList, String title, ActiveVehicleInfo activeVehicleInfo, Function1 onVehicleSelected, Function1 onServiceChanged, ImageLoader imageLoader, boolean isLoading, ServiceItem serviceItem, Function1 onDetailsChanged, VehicleDetails vehicleDetails, Regex registrationRegex, Regex phoneRegex, OrganisationEntity organisation, Function0 onUserClick, UserItem user, Function0 onAddClick, Function0 onCancel, Function0 onScanClick, PaymentItem payment, SnapshotStateList receiptImages, Function0 onReceiptClick, Function0 onRemoveReceipt, Function0 onPaymentClick, Function1 onDone) {
		this.vehicleList = vehicleList;
		this.title = title;
		this.activeVehicleInfo = activeVehicleInfo;
		this.onVehicleSelected = onVehicleSelected;
		this.onServiceChanged = onServiceChanged;
		this.imageLoader = imageLoader;
		this.isLoading = isLoading;
		this.serviceItem = serviceItem;
		this.onDetailsChanged = onDetailsChanged;
		this.vehicleDetails = vehicleDetails;
		this.registrationRegex = registrationRegex;
		this.phoneRegex = phoneRegex;
		this.organisation = organisation;
		this.onUserClick = onUserClick;
		this.user = user;
		this.onAddClick = onAddClick;
		this.onCancel = onCancel;
		this.onScanClick = onScanClick;
		this.payment = payment;
		this.receiptImages = receiptImages;
		this.onReceiptClick = onReceiptClick;
		this.onRemoveReceipt = onRemoveReceipt;
		this.onPaymentClick = onPaymentClick;
		this.onDone = onDone;
	}

	public final LazyPagingItems vehicleList;
	public final String title;
	public final ActiveVehicleInfo activeVehicleInfo;
	public final Function1 onVehicleSelected;
	public final Function1 onServiceChanged;
	public final ImageLoader imageLoader;
	/**
	 * A primitive copy: later changes to the loading state do not reach this instance, so passing
	 * a new value needs a new instance.
	 */
	public final boolean isLoading;
	public final ServiceItem serviceItem;
	public final Function1 onDetailsChanged;
	public final VehicleDetails vehicleDetails;
	/**
	 * Both Regex fields are only passed on; nothing in this class matches against them.
	 */
	public final Regex registrationRegex;
	public final Regex phoneRegex;
	public final OrganisationEntity organisation;
	public final Function0 onUserClick;
	public final UserItem user;
	public final Function0 onAddClick;
	public final Function0 onCancel;
	public final Function0 onScanClick;
	public final PaymentItem payment;
	/**
	 * Stored by reference, so changes made to this list elsewhere are seen by
	 * addServiceSectionsFromState on the next invocation.
	 */
	public final SnapshotStateList receiptImages;
	public final Function0 onReceiptClick;
	public final Function0 onRemoveReceipt;
	public final Function0 onPaymentClick;
	public final Function1 onDone;

	/**
	 * Returns addServiceSectionsFromState's result unchanged, as the Function1 result.
	 */
	@Override
	public final Object invoke(Object scope) {
		// Arguments must follow addServiceSectionsFromState's order exactly. Several neighbours
		// share a type, such as the Function1, Function0 and Regex parameters, so a swap still
		// compiles and only misroutes callbacks at runtime. A scope that is not a LazyListScope throws
		// ClassCastException.
		return ServiceComposeKt.addServiceSectionsFromState(this.vehicleList, this.title, this.activeVehicleInfo, this.onVehicleSelected, this.onServiceChanged, this.imageLoader, this.isLoading, this.serviceItem, this.onDetailsChanged, this.vehicleDetails, this.registrationRegex, this.phoneRegex, this.organisation, this.onUserClick, this.user, this.onAddClick, this.onCancel, this.onScanClick, this.payment, this.receiptImages, this.onReceiptClick, this.onRemoveReceipt, this.onPaymentClick, this.onDone, (LazyListScope)scope);
	}
}
