package app.trip.addedit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.format.DateTimeUtils
import app.income.TripStatus
import coil.ImageLoader
import dalsaLor.VehicleDropdown
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import java.math.BigDecimal

/**
 * The trip start form (written small from AddScheduledTripCompose's call): the vehicle, for a
 * scheduled trip its schedule (date, from, to, notes), who drives, the departure place and
 * odometer, the notes, GPS tracking, the receipts and Save. The caller holds the state and the
 * billing, location and odometer logic; the parameters it passes that this form does not show
 * (payment, user, organisation, status, receipt paths, reload/next/receipt actions) are kept for
 * it.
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
    mTripImgList: List<String>,
    isImageSheetOpen: () -> Boolean,
    onPickReceipt: () -> Unit,
    onRemoveReceipt: (String) -> Unit,
) {
    val field = Modifier.fillMaxWidth().padding(top = 8.dp)
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        VehicleDropdown(
            list = vehicles,
            imagePrefix = baseUrl,
            activeVehicleInfo = activeVehicleInfo,
            onSelectionChanged = onVehicleSelected,
            onTextChanged = onVehicleSearch,
            imageLoader = imageLoader
        )
        if (isScheduledTrip) {
            Text(DateTimeUtils.formatDateTimeLong(trip.schedDepDate), field)
            Text("${trip.schedDepLoc} → ${trip.schedArrLoc}", field)
            trip.schedComments?.let { Text(it, field) }
        }
        TextButton(onClick = onSelectUser) {
            Text("${stringResource(R.string.trip_by)}: ${trip.tripByInfo?.userName.orEmpty()}")
        }
        OutlinedTextField(trip.depLoc, { onTripItemChange(trip.copy(depLoc = it)) }, field, label = { Text("Departure") })
        OutlinedTextField(trip.depOdoDisp, { onTripItemChange(trip.copy(depOdoDisp = it, depOdo = it.toBigDecimalOrNull() ?: BigDecimal("0.00"))) },
            field, label = { Text(stringResource(R.string.starting_odometer)) },
            supportingText = tripVehicleInfo?.let { { Text(it.lastOdoString) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
        OutlinedTextField(trip.comments.orEmpty(), { onTripItemChange(trip.copy(comments = it)) }, field, label = { Text(stringResource(R.string.comments)) })
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = trackingEnabled, onCheckedChange = onTrackingChange)
            Text("Track via GPS")
        }
        mTripImgList.forEach { name ->
            TextButton(onClick = { onRemoveReceipt(name) }) { Text("$name ✕") }
        }
        TextButton(onClick = onPickReceipt, enabled = !isImageSheetOpen()) { Text("+ Receipt") }
        Button(modifier = Modifier.fillMaxWidth(), enabled = !isLoading, onClick = onSave) { Text(stringResource(R.string.save)) }
    }
}
