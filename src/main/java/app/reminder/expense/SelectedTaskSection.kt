package app.reminder.expense

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * The expense reminder form of [ReminderExpenseCompose] (the holder that was nowhere): the first
 * commit's ReminderExpenseItemContent, that is the vehicle, the expense task (picked in the task
 * sheet through [selectedTask]) and, once a task is chosen, ReminderExpenseFormContent (due odometer
 * or days, thresholds, e-mails, comments, the estimated dates). Each edit goes to [updateData]. Email
 * recipients are for paid plans: unpaid, the field raises [showBillingDialog]. Typed odometer text
 * follows [numPattern]; only text matching [numPattern1] is stored as a value.
 */
@Composable
fun SelectedTaskSection(
    vehicleList: LazyPagingItems<VehicleListItem>,
    vehicleBaseUrl: String,
    activeVehicleInfo: ActiveVehicleInfo,
    onVehicleSelect: (VehicleListItem) -> Unit,
    searchVehicle: (String) -> Unit,
    imageLoader: ImageLoader,
    isSmallButton: () -> Boolean,
    item: ReminderExpenseItem,
    selectedTask: () -> Unit,
    updateData: (ReminderExpenseItem) -> Unit,
    numPattern: Regex,
    numPattern1: Regex,
    maxOdo: VehicleMaxOdoEntity?,
    isPaid: Boolean,
    showBillingDialog: MutableState<Boolean>,
    showEmailRecipientSheet: () -> Unit,
) {
    val paid = remember(isPaid) { derivedStateOf { isPaid } }
    Column {
        ReminderExpenseItemContent(
            modifier = Modifier.padding(top = 8.dp),
            item = item,
            onBack = selectedTask,
            vehicleBaseUrl = vehicleBaseUrl,
            vehicles = vehicleList,
            info = activeVehicleInfo,
            maxOdo = maxOdo,
            onOdoChange = onVehicleSelect,
            onDueChange = searchVehicle,
            onThresholdChange = updateData,
            imageLoader = imageLoader,
            onSave = showEmailRecipientSheet,
            dueOdoChanged = paid,
            dialogVisible = showBillingDialog,
            odoRegex = numPattern,
            dueRegex = numPattern1,
        ).renderItem(this)
    }
}
