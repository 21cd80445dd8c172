package app.inspection.schedule

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.util.rememberDisplayRegex
import app.util.rememberNumberRegex
import coil.ImageLoader
import components.VehicleDropdown
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * The inspection-schedule form shared by the add and edit screens (the holder that was nowhere):
 * one lazy item, the first commit's InspectionScheduleItemContent (vehicle header, the form, then
 * the form's recurrence, thresholds, e-mails, comments and estimated dates). Each change goes out
 * through [onScheduleChanged] as a new copy of [schedule]. Schedules are a paid feature: without a
 * paid plan the form gives way to the way to billing.
 */
@Composable
fun AddEditInspectionScheduleContent(
    paymentItem: PaymentItem?,
    goToBilling: () -> Unit,
    baseUrl: String,
    vehicles: LazyPagingItems<VehicleListItem>,
    activeVehicleInfo: ActiveVehicleInfo,
    maxOdo: VehicleMaxOdoEntity?,
    onVehicleSelected: (VehicleListItem) -> Unit,
    schedule: InspectionScheduleItem,
    onScheduleChanged: (InspectionScheduleItem) -> Unit,
    onGroupSelected: (String) -> Unit,
    imageLoader: ImageLoader,
    onSelectEmails: () -> Unit,
    onSelectForm: () -> Unit,
) {
    if (paymentItem?.isPaid() != true) {
        Column(Modifier.padding(12.dp)) {
            Text(stringResource(R.string.title_premium_only))
            Button(onClick = goToBilling) { Text(stringResource(R.string.upgrade)) }
        }
        return
    }
    val displayPattern = rememberDisplayRegex()
    val numberPattern = rememberNumberRegex()
    // E-mail recipients are open to paid plans, which this form already is.
    val isPaid = remember(paymentItem) { derivedStateOf { paymentItem.isPaid() } }
    val billingDialog = rememberSaveable { mutableStateOf(false) }
    LazyColumn {
        item {
            InspectionScheduleItemContent(
                modifier = Modifier.padding(top = 8.dp),
                item = schedule,
                vehicleList = vehicles,
                title = baseUrl,
                vehicleInfo = activeVehicleInfo,
                onHeaderChange = { vehId ->
                    vehicles.itemSnapshotList.firstOrNull { it?.vehId == vehId }?.let(onVehicleSelected)
                },
                onFormChange = onGroupSelected,
                imageLoader = imageLoader,
                onFormClick = onSelectForm,
                onThresholdChange = onScheduleChanged,
                daysPattern = displayPattern,
                odoPattern = numberPattern,
                maxOdo = maxOdo,
                state = isPaid,
                commentState = billingDialog,
                onSave = onSelectEmails,
            )(this)
        }
    }
}

/** The schedule's vehicle, picked from the vehicles' list ([onHeaderChange] gets its id). */
@Composable
internal fun RowScope.ScheduleHeaderContent(
    vehicleList: LazyPagingItems<VehicleListItem>,
    title: String,
    vehicleInfo: ActiveVehicleInfo,
    onHeaderChange: (String?) -> Unit,
    onFormChange: (String) -> Unit,
    imageLoader: ImageLoader,
) {
    VehicleDropdown(
        modifier = Modifier.weight(1f),
        list = vehicleList,
        imagePrefix = title,
        activeVehicleInfo = vehicleInfo,
        onSelectionChanged = { onHeaderChange(it.vehId) },
        onTextChanged = onFormChange,
        imageLoader = imageLoader,
    )
}

/** The schedule's inspection form, or the way to pick one. */
@Composable
internal fun FormDetailsContent(onFormClick: () -> Unit, item: InspectionScheduleItem) {
    OutlinedButton(onClick = onFormClick, modifier = Modifier.fillMaxWidth()) {
        Text(item.inspectionFormItem?.formName ?: stringResource(R.string.inspection_form))
    }
}

/** The due interval: recurring (every so many odometer units or days) or one time (due on). */
@Composable
internal fun RecurringThresholdContent(
    modifier: Modifier,
    item: InspectionScheduleItem,
    info: ActiveVehicleInfo,
    onItemChange: (InspectionScheduleItem) -> Unit,
    odoRegex: Regex,
    decimalRegex: Regex,
    maxOdoEntity: VehicleMaxOdoEntity?,
) {
    AnimatedContent(targetState = item.isRecurring, label = "") { recurring ->
        InspectionScheduleAnimatedContent(modifier, item, info, onItemChange, odoRegex, decimalRegex, maxOdoEntity)(this, recurring)
    }
}

/** The estimated due dates of a recurring schedule. */
@Composable
internal fun AnimatedVisibilityScope.RecurringFooterContent(
    modifier: Modifier,
    item: InspectionScheduleItem,
    info: ActiveVehicleInfo,
    onItemChange: (InspectionScheduleItem) -> Unit,
) {
    with(InspectionScheduleVisibility(modifier, item, info, onItemChange)) { renderVisibility() }
}
