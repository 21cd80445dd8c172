/*
 * Lays the whole form out as one lazy column. Each section is a content holder built from the
 * current trip and drawn with with(...) { content() }. Every edit goes up through
 * onTripItemChange, so the caller owns the TripItem and passes the new one back down. isLoading
 * disables the vehicle header and the save button. isStoredTrip decides which odometer section
 * gets vehicleDetails and what the trip card is told.
 */
package app.trip.addedit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.format.DateTimeUtils
import app.format.rememberDecimalInputPattern
import app.format.rememberDecimalPattern
import app.income.TripStatus
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * The trip form (written from its callers, AddScheduledTripCompose, the add screen and
 * EditTripContent), holding the first commit's lazy items in their order: the vehicle header, for
 * a scheduled trip its schedule, the start section (departure, GPS tracking until the trip ends),
 * the arrival ([TripItemContent], not when a scheduled trip is started), the trip card (trip by,
 * distance, map, and on a stored trip its fill-ups, expenses and income), the notes, the bills
 * (receipts) and the save button. The departure odometer gets [vehicleDetails] on a new trip, the
 * arrival on a stored one ([isStoredTrip]).
 */
@Composable
fun AddEditTripContent(
    paymentItem: PaymentItem?,
    goToBilling: () -> Unit,
    user: UserItem?,
    isLoading: Boolean,
    isScheduledTrip: Boolean,
    baseUrl: String,
    vehicles: LazyPagingItems<VehicleListItem>,
    vehicleDetails: VehicleDetails?,
    activeVehicleInfo: ActiveVehicleInfo,
    tripVehicleInfo: ActiveVehicleInfo?,
    organisation: OrganisationEntity?,
    onVehicleSelected: (VehicleListItem) -> Unit,
    trip: TripItem,
    tripStatus: TripStatus,
    onTripItemChange: (TripItem) -> Unit,
    onSave: () -> Unit,
    onVehicleSearch: (String) -> Unit,
    imageLoader: ImageLoader,
    getTripBaseUrl: () -> String,
    getReceiptPath: () -> String,
    onSelectUser: () -> Unit,
    onReload: () -> Unit,
    onUseAsNext: () -> Unit,
    onReceiptClick: () -> Unit,
    trackingEnabled: Boolean,
    onTrackingChange: (Boolean) -> Unit,
    mTripImgList: SnapshotStateList<String>,
    isImageSheetOpen: () -> Boolean,
    onPickReceipt: () -> Unit,
    onRemoveReceipt: (String) -> Unit,
    isStoredTrip: Boolean = false,
    onFillUpsClick: () -> Unit = {},
    onExpensesClick: () -> Unit = {},
    onIncomeClick: () -> Unit = {},
) {
    // This full-width modifier is shared by every section built below.
    val modifier = Modifier.fillMaxWidth()
    // The input pattern is checked while typing, and the value pattern is used for stored numbers;
    // both go to every numeric section.
    val displayRegex = rememberDecimalInputPattern()
    val valueRegex = rememberDecimalPattern()
    LazyColumn(Modifier.fillMaxWidth()) {
        item {
            // The header gets !isLoading, so vehicle choice is blocked while the caller reports
            // loading.
            with(TripItemContentLambda(vehicles, baseUrl, activeVehicleInfo, onVehicleSelected, onVehicleSearch, imageLoader, !isLoading)) { content() }
        }
        // The schedule block shows the long date, the from → to line, and the comments only when
        // they are non-null.
        if (isScheduledTrip) item {
            Column(Modifier.padding(horizontal = 16.dp)) {
                Text(DateTimeUtils.formatDateTimeLong(trip.schedDepDate))
                Text("${trip.schedDepLoc} → ${trip.schedArrLoc}")
                trip.schedComments?.let { Text(it) }
            }
        }
        item {
            // takeUnless hands vehicleDetails to the start section only on a new trip; on a stored
            // trip (isStoredTrip = true) the section gets null.
            with(TripItemSectionLambda(modifier, tripStatus, trip, onTripItemChange, vehicleDetails.takeUnless { isStoredTrip },
                activeVehicleInfo, displayRegex, valueRegex, trackingEnabled, onTrackingChange)) { content() }
        }
        // A scheduled trip has no arrival item, so it ends at its start section.
        if (!isScheduledTrip) item {
            // takeIf is the reverse: only a stored trip's arrival receives vehicleDetails, and a
            // new trip's gets null.
            with(TripItemContent(modifier, trip, onTripItemChange, vehicleDetails.takeIf { isStoredTrip }, tripVehicleInfo, displayRegex, valueRegex)) { renderItem() }
        }
        item {
            // The card is given !isStoredTrip, which is true for a new trip and false for a stored
            // one; the fill-up, expense and income clicks default to doing nothing.
            with(TripCardItemContent(modifier, trip, !isStoredTrip, user, onSelectUser, activeVehicleInfo, onTripItemChange, displayRegex,
                valueRegex, onFillUpsClick, organisation, onExpensesClick, onIncomeClick)) { content() }
        }
        item { with(TripNotesItemContent(modifier, trip, onTripItemChange)) { content() } }
        item {
            // The picker check is wrapped in a new lambda that negates isImageSheetOpen each time
            // it is called, not once at composition.
            with(PaymentItemContent(modifier, getTripBaseUrl, getReceiptPath, paymentItem, user, mTripImgList, { !isImageSheetOpen() },
                imageLoader, onPickReceipt, onReceiptClick, onRemoveReceipt)) { content() }
        }
        item {
            Button(onClick = onSave, enabled = !isLoading, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // A stored trip shows Save; otherwise the label comes from
                // AddTripComposableSingletons.
                if (isStoredTrip) Text(stringResource(R.string.save)) else AddTripComposableSingletons.`lambda-2`(this)
            }
        }
        item(content = TripComposableSingletons2.itemSpacerLambda10)
    }
}
