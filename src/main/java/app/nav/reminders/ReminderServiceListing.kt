/*
 * Shows a vehicle dropdown and a search bar above the paged service reminders. The chosen vehicle
 * and the query go to the reminder view model, whose reminderList paging flow the list collects.
 * Edit rights come from the current user's role and decide both the add button and whether rows
 * react to taps. When ulf reports true, the paging source is invalidated so the list reloads. The
 * chosen vehicle is kept with VehicleListItem.Saver, so it survives recreation.
 */
package app.nav.reminders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.reminder.list.ReminderServiceListViewModel
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import components.DueProgressBar
import components.Header
import components.SearchBar
import components.VehicleListingDropdown
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem

/**
 * The service reminder listing (written from its caller, the service reminder graph, after the
 * expense reminder listing): a vehicle filter, a search, and the paged reminders. Users with role 1
 * or 2 get the add button and open rows; a row's menu creates the service record for its task.
 */
@Composable
fun RootReminderServiceListing(
    reminderListViewModel: ReminderServiceListViewModel,
    mainActivityViewModel: DashboardViewModel,
    vehicleListViewModel: VehicleListViewModel,
    onReminderCellClicked: (ReminderServiceListItem) -> Unit,
    onCellServiceClick: (ReminderServiceListItem) -> Unit,
    onFabAddClick: () -> Unit
) {
    // Used only to read the app bar title.
    val context = LocalContext.current
    val user = mainActivityViewModel.currentUser.collectAsState()
    // Recomputed on each recomposition. A null user gives false, which hides editing.
    val canEdit = user.value?.roleId == 1 || user.value?.roleId == 2
    // Built once. Its click listener keeps the onFabAddClick from the first composition.
    val fabItem = remember { FabItem.IconItem().apply { setClickListener { onFabAddClick() } } }
    AppBarConfiguration(AppBarState(title = context.getString(R.string.service_reminders)))
    // Keyed on canEdit, so a role change shows or hides the button again. The FAB state is set
    // only when the button is shown.
    LaunchedEffect(canEdit) {
        mainActivityViewModel.setFabVisible(if (canEdit) VisibilityState.Visible else VisibilityState.Hidden)
        if (canEdit) mainActivityViewModel.setFabState(fabItem)
    }
    val ulf = mainActivityViewModel.ulf.collectAsState()
    // Keyed on the ulf value. Only a success carrying true reloads the reminders.
    LaunchedEffect(ulf.value) {
        ulf.value.onSuccess { if (it) reminderListViewModel.invalidatePagingSource() }
    }
    val vehicles = vehicleListViewModel.pagingData.collectAsLazyPagingItems()
    val baseUrl = vehicleListViewModel.baseUrl.collectAsState()
    val reminders = reminderListViewModel.reminderList.collectAsLazyPagingItems()
    // null means no vehicle is chosen.
    val selectedVehicle = rememberSaveable(saver = VehicleListItem.Saver) { mutableStateOf<VehicleListItem?>(null) }
    Column {
        Header {
            VehicleListingDropdown(
                Modifier.weight(1f), vehicles, baseUrl.value, selectedVehicle.value,
                {
                    // Stored here so the dropdown shows the choice, and also sent to the view
                    // model to filter the reminders.
                    selectedVehicle.value = it
                    reminderListViewModel.applyVehicleFilter(it)
                },
                { vehicleListViewModel.onVehicleNameSearch(it) },
                vehicleListViewModel.coilImageLoader
            )
        }
        SearchBar(onSearch = { reminderListViewModel.applySearchQuery(it) })
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows are keyed by reminderId. A null item, which is a placeholder not loaded yet,
            // draws neither a row nor a divider.
            items(count = reminders.itemCount, key = reminders.itemKey { it.reminderId }) { index ->
                reminders[index]?.let { item ->
                    ReminderServiceRow(item, canEdit, onReminderCellClicked, onCellServiceClick)
                    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
                }
            }
        }
    }
}

/**
 * Draws one reminder. It can be tapped, and has the menu, only when the user can edit and the
 * reminder's vehicle is active.
 */
@Composable
private fun ReminderServiceRow(
    item: ReminderServiceListItem,
    canEdit: Boolean,
    onClick: (ReminderServiceListItem) -> Unit,
    onCreateService: (ReminderServiceListItem) -> Unit
) {
    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)
    Row(
        modifier = if (canEdit && item.vehActive) rowModifier.clickable { onClick(item) } else rowModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(item.vehName, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(item.serviceTaskName)
            // The label, a space, then the date with the odometer in brackets; for example, date X
            // and odometer Y give "label X (Y)".
            Text(stringResource(R.string.last_serviced) + " " + item.lastDateOfService + " (" + item.lastServiceOdo + ")")
            // Next due odometer and date, joined by a slash.
            Text(item.nextServiceOdo + "/" + item.nextServiceDate)
            // The bar takes 90 percent of the column width.
            DueProgressBar(Modifier.fillMaxWidth(0.9f), item.progress)
        }
        if (canEdit && item.vehActive) {
            // Saved for each row, so an open menu survives recreation.
            val expanded = rememberSaveable { mutableStateOf(false) }
            Box {
                IconButton(onClick = { expanded.value = true }) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
                DropdownMenu(expanded.value, onDismissRequest = { expanded.value = false }) {
                    // The menu closes before the callback runs, so it is already shut when the
                    // service record screen opens.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.create_service_record)) },
                        onClick = {
                            expanded.value = false
                            onCreateService(item)
                        }
                    )
                }
            }
        }
    }
}
