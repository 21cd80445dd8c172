/*
 * Fits the edit screen's parameter names onto AddEditTripContent with fixed choices for an edit.
 * isScheduledTrip is false, so the form always includes the arrival section. isStoredTrip is true,
 * so vehicleDetails reaches the arrival section rather than the departure one, and the trip card
 * gets false. isDeleting stands in for isLoading, which disables the vehicle header and save while
 * a delete runs. The reload, use-as-next and receipt-click actions are empty here, and the
 * fill-up, expense and income clicks are the caller's.
 */
package app.trip.addedit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.compose.LazyPagingItems
import app.income.TripStatus
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * The edit screen's form (written from EditTripCompose's call): the trip form of
 * [AddEditTripContent] for a stored trip, with the trip card's fill-up, expense and income buttons;
 * the save button waits while the trip is being deleted.
 */
@Composable
fun EditTripContent(
    paymentItem: PaymentItem?,
    goToBilling: () -> Unit,
    userItem: UserItem?,
    isDeleting: Boolean,
    vehicleGroupBaseUrl: String,
    vehicleGroups: LazyPagingItems<VehicleListItem>,
    activeVehicleInfo: ActiveVehicleInfo,
    vehicleDetails: VehicleDetails?,
    tripVehicleInfo: ActiveVehicleInfo?,
    organisation: OrganisationEntity?,
    onVehicleSelected: (VehicleListItem) -> Unit,
    trip: TripItem,
    tripStatus: TripStatus,
    onTripChanged: (TripItem) -> Unit,
    onSaveTrip: () -> Unit,
    onVehicleGroupSelected: (String) -> Unit,
    imageLoader: ImageLoader,
    getBaseUrl: () -> String,
    getReceiptPath: () -> String,
    onUserClick: () -> Unit,
    onFillUpsClick: () -> Unit,
    onExpensesClick: () -> Unit,
    onIncomeClick: () -> Unit,
    trackViaGps: Boolean,
    onTrackViaGpsChanged: (Boolean) -> Unit,
    receiptImages: SnapshotStateList<String>,
    isPickerOpen: () -> Boolean,
    onAddReceipt: () -> Unit,
    onRemoveReceipt: (String) -> Unit,
) {
    // Every argument is named, so swapping the caller's names (userItem, vehicleGroups,
    // onTripChanged, receiptImages and so on) cannot shift them into the wrong parameter; the
    // three trailing callbacks replace AddEditTripContent's empty defaults.
    AddEditTripContent(
        paymentItem = paymentItem,
        goToBilling = goToBilling,
        user = userItem,
        isLoading = isDeleting,
        isScheduledTrip = false,
        baseUrl = vehicleGroupBaseUrl,
        vehicles = vehicleGroups,
        vehicleDetails = vehicleDetails,
        activeVehicleInfo = activeVehicleInfo,
        tripVehicleInfo = tripVehicleInfo,
        organisation = organisation,
        onVehicleSelected = onVehicleSelected,
        trip = trip,
        tripStatus = tripStatus,
        onTripItemChange = onTripChanged,
        onSave = onSaveTrip,
        onVehicleSearch = onVehicleGroupSelected,
        imageLoader = imageLoader,
        getTripBaseUrl = getBaseUrl,
        getReceiptPath = getReceiptPath,
        onSelectUser = onUserClick,
        onReload = {},
        onUseAsNext = {},
        onReceiptClick = {},
        trackingEnabled = trackViaGps,
        onTrackingChange = onTrackViaGpsChanged,
        mTripImgList = receiptImages,
        isImageSheetOpen = isPickerOpen,
        onPickReceipt = onAddReceipt,
        onRemoveReceipt = onRemoveReceipt,
        isStoredTrip = true,
        onFillUpsClick = onFillUpsClick,
        onExpensesClick = onExpensesClick,
        onIncomeClick = onIncomeClick,
    )
}
