/*
 * Shows the service tasks of the active vehicle and wires the listing to its view models.
 * RootServiceTaskListing gathers state from the view models and keeps the add-sheet flag, the
 * edit-dialog flag and the selected task. It passes plain values and callbacks to the stateless
 * ServiceTaskListing. When the repository reports a saved or deleted ServiceTaskEntity, it closes
 * both dialogs, reloads the tasks for the active vehicle and shows a snackbar. A pull-to-refresh
 * starts the ULF worker, and a successful ULF status reloads the tasks and the vehicle paging
 * source.
 */
package app.nav.service

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import coil.ImageLoader
import components.Header
import components.NoActiveVehicleDialog
import components.VehicleDropdown
import components.SearchBar
import components.searchBarModifier
import app.auth.ui.DashboardViewModel
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import app.service.viewmodel.ServiceTaskViewModel2
import ixdavel.andriod.lanteza.mainActivity.FabItem
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import servicetaskdetail.EditServiceTaskDialog
import servicetaskdetail.renderAddServiceTaskDialog
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import app.ui.main.VisibilityState

/**
 * Writes the add-sheet flag. openSheet, closeSheet and the repository-result collector all use it,
 * so any of them can open or close the sheet.
 */
private fun MutableState<Boolean>.setSheetOpen(value: Boolean) {
    this.value = value
}

/**
 * Returns a new flag that starts closed. It is used for both the add-sheet flag and the
 * edit-dialog flag, so each caller gets its own state object.
 */
private fun createSheetState(): MutableState<Boolean> = mutableStateOf(false)

private fun MutableState<Boolean>.isTaskDialogOpen(): Boolean = value

private fun MutableState<Boolean>.setDialogOpen(value: Boolean) {
    this.value = value
}

/**
 * Returns null until a task has been picked, and the edit dialog receives that value unchanged.
 */
private fun MutableState<ServiceTaskListItem?>.getSelectedItem(): ServiceTaskListItem? = value

private fun MutableState<ServiceTaskListItem?>.setSelectedItem(item: ServiceTaskListItem) {
    value = item
}

private fun MutableState<Boolean>.openSheet() {
    setSheetOpen(true)
}

private fun State<ULFStatus>.readUlfStatus(): ULFStatus = value

private fun State<Boolean>.isRefreshing(): Boolean = value

/**
 * Sets the active vehicle first and then its id. The LaunchedEffect keyed on the active vehicle
 * info then reloads the task list.
 */
private fun onVehicleSelected(
    commonViewModel: VehicleViewModel,
    it: VehicleListItem
) {
    commonViewModel.updateActiveVehicle(it)
    commonViewModel.updateVehicleId(it.vehId)
}

private fun onGroupNameEntered(
    vehicleGroupListingViewModel: VehicleListViewModel,
    it: String
) {
    vehicleGroupListingViewModel.onVehicleNameSearch(it)
}

/**
 * Serves as the pull-to-refresh handler. It does not reload the tasks directly; the ULF status it
 * triggers is watched in RootServiceTaskListing, and that code does the reload.
 */
private fun openFilter(mainActivityViewModel: DashboardViewModel) {
    mainActivityViewModel.runTimeUlfWorker(true)
}

/**
 * Filters by the id of whichever vehicle is active when the query arrives, so the same text can
 * give different results after a vehicle switch.
 */
private fun onServiceNoteChanged(
    serviceViewModel: ServiceTaskViewModel2,
    info: State<ActiveVehicleInfo>,
    it: String
) {
    serviceViewModel.filterVehicleTasks(info.getVehicleInfo().vehicleEntity.vehId, it)
}

/**
 * The item is stored before the dialog flag is set, so the dialog already has the picked task when
 * it first opens.
 */
private fun onTaskPicked(
    selectedItem: MutableState<ServiceTaskListItem?>,
    dialogOpen: MutableState<Boolean>,
    it: ServiceTaskListItem
) {
    selectedItem.setSelectedItem(it)
    dialogOpen.setDialogOpen(true)
}

private fun closeSheet(state: MutableState<Boolean>) {
    state.setSheetOpen(false)
}

/**
 * Mutates the entity in place. An empty vehId is filled from the active vehicle, so an entity with
 * vehId "" is saved with the active vehicle's id, and an entity with vehId "42" keeps "42".
 */
private fun saveServiceTask(
    serviceViewModel: ServiceTaskViewModel2,
    info: State<ActiveVehicleInfo>,
    it: ServiceTaskEntity
) {
    if (it.vehId.length == 0) {
        it.vehId = info.getVehicleInfo().vehicleEntity.vehId
    }
    serviceViewModel.addServiceTask(it)
}

private fun closeDialog(state: MutableState<Boolean>) {
    state.setDialogOpen(false)
}

/**
 * Passes the entity straight on. The closing of the dialog and the reload happen only when the
 * repository result arrives through getIdeal.
 */
private fun deleteServiceTask(
    serviceViewModel: ServiceTaskViewModel2,
    it: ServiceTaskEntity
) {
    serviceViewModel.deleteServiceTask(it)
}

/**
 * Uses the same empty-vehId fallback as saveServiceTask before the edit goes to the view model.
 */
private fun updateServiceTask(
    serviceViewModel: ServiceTaskViewModel2,
    info: State<ActiveVehicleInfo>,
    it: ServiceTaskEntity
) {
    if (it.vehId.length == 0) {
        it.vehId = info.getVehicleInfo().vehicleEntity.vehId
    }
    serviceViewModel.editServiceTask(it)
}

/**
 * Holds no state of its own. Every user action is forwarded through the callbacks, so its output
 * depends only on its parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServiceTaskListing(
    list: List<ServiceTaskListItem> = emptyList(),
    baseUrl: String = "",
    activeVehicleInfo: ActiveVehicleInfo,
    imageLoader: ImageLoader,
    vehicleList: LazyPagingItems<VehicleListItem>,
    onVehicleSelected: (VehicleListItem) -> Unit = {},
    onQueryChanged: (String) -> Unit = {},
    onRefresh: () -> Unit,
    isRefreshing: Boolean = false,
    onNoteChanged: (String) -> Unit = {},
    onItemClick: (ServiceTaskListItem) -> Unit = {}

) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header {
            VehicleDropdown(
                modifier = Modifier.weight(1f),
                list = vehicleList,
                imagePrefix = baseUrl,
                activeVehicleInfo = activeVehicleInfo,
                onSelectionChanged = onVehicleSelected,
                onTextChanged = onQueryChanged,
                imageLoader = imageLoader
            )
            // Both the dropdown and this spacer have weight 1f, so the dropdown takes about half
            // of the header's width.
            Spacer(modifier = Modifier.weight(1f))
        }
        SearchBar(
            modifier = searchBarModifier(),
            placeholderId = R.string.search_modules,
            onSearch = onNoteChanged
        )
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
        ) {
            // Rows are keyed by serviceTaskId. Compose LazyColumn requires unique keys, so two
            // tasks with the same id in one list make it throw.
            LazyColumn {
                items(
                    count = list.size,
                    key = { index -> list[index].serviceTaskId },
                    contentType = { null }
                ) { index ->
                    val item = list[index]
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = { onItemClick(item) })
                            .padding(vertical = 4.dp, horizontal = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(item.serviceTaskName, style = MaterialTheme.typography.titleSmall)
                        Text(
                            item.lastServiced,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.outlineVariant
                    )
                }
                // Adds one extra item after the last task row, so it is present even when the list
                // is empty.
                item { ServiceTaskListingComposables.serviceTaskSpacer(this) }
            }
        }
    }
}



@Composable
fun RootServiceTaskListing(
    serviceViewModel: ServiceTaskViewModel2,
    mainActivityViewModel: DashboardViewModel,
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    popBack: () -> Unit
) {
    // The context is read only to resolve the app-bar title string.
    val context: Context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val baseUrl = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val activeVehicle = commonViewModel.activeVehicle.collectAsState()
    val activeVehicleInfo = activeVehicle.getVehicleInfo()
    // Keyed on popBack, so the dialog gets the same lambda across recompositions until popBack
    // itself changes.
    val loadBack: () -> Unit = remember(popBack) {
        { popBack.invokeCallback() }
    }
    NoActiveVehicleDialog(
        activeVehicleInfo = activeVehicleInfo,
        onPopBack = loadBack
    )
    // rememberSaveable lets the open or closed state of the sheet and the dialog survive activity
    // recreation. selectedItem below uses plain remember and does not.
    val isSheetOpen = rememberSaveable { createSheetState() }
    val isDialogOpen = rememberSaveable { createSheetState() }
    val selectedItem = remember { mutableStateOf<ServiceTaskListItem?>(null) }
    // Built once per entry into the composition. The click listener captures the isSheetOpen state
    // object, and the FAB has no other way to open the sheet.
    val fabState = remember {
        FabItem.IconItem().apply {
            setClickListener { isSheetOpen.openSheet() }
        }
    }

    AppBarConfiguration(
        appBarState = AppBarState(
            title = context.getString(R.string.service_tasks)
        )
    )

    // The Unit key runs this once when the screen enters the composition, which hands this
    // screen's FAB to the dashboard.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        mainActivityViewModel.setFabState(fabState)
    }
    val ulfStatus = mainActivityViewModel.ulf.collectAsState()
    val refreshing = mainActivityViewModel.isRefreshing.collectAsState()
    // Re-runs whenever the ULF status value changes. Only a success carrying true reloads the
    // tasks and invalidates the vehicle paging source; other statuses do nothing here.
    LaunchedEffect(ulfStatus.readUlfStatus()) {
        ulfStatus.readUlfStatus().onSuccess {
            if (it) {
                serviceViewModel.loadTasksForVehicle(activeVehicle.getVehicleInfo().vehicleEntity.vehId)
                vehicleGroupListingViewModel.invalidatePagingSource()
            }
        }
    }
    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an older result when a newer one arrives. Only
        // successes whose data is a ServiceTaskEntity close the dialogs and reload, and other
        // success payloads are ignored.
        serviceViewModel.getIdeal().collectLatest {
            if(it is RepoSuccessWithData<*>){
                if(it.data is ServiceTaskEntity){
                    val msg = it.message
                    val data = it.data
                    isSheetOpen.setSheetOpen(false)
                    isDialogOpen.setDialogOpen(false)
                    serviceViewModel.loadTasksForVehicle(activeVehicle.getVehicleInfo().vehicleEntity.vehId)
                    mainActivityViewModel.showSnackBarDefault(msg)
                }
            }
            // Errors show a snackbar but leave the sheet and dialog open, so the user's input
            // stays on screen.
            it.onError { error ->
                mainActivityViewModel.showSnackBarDefault(error)
            }
        }
    }

    LaunchedEffect(Unit) {
        // Passes the current Unix time in whole seconds, for example 1700000000123 ms becomes
        // 1700000000.
        commonViewModel.updateOdometer(System.currentTimeMillis() / 1000)
    }
    // Keyed on the info object, so each vehicle change reloads the tasks. An empty vehId skips
    // loading and leaves the current list as it is.
    LaunchedEffect(activeVehicleInfo) {
        if (activeVehicle.getVehicleInfo().vehicleEntity.vehId.length > 0) {
            serviceViewModel.loadTasksForVehicle(activeVehicle.getVehicleInfo().vehicleEntity.vehId)
        }
    }
    // The current task list is read on every recomposition, so any new emission from getTasks
    // redraws the listing.
    val serviceTaskList = serviceViewModel.getTasks().collectAsState().value
    ServiceTaskListing(
        list = serviceTaskList,
        baseUrl = baseUrl.readBaseUrl(),
        activeVehicleInfo = activeVehicle.getVehicleInfo(),
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        vehicleList = vehicleList,
        onVehicleSelected = { onVehicleSelected(commonViewModel, it) },
        onQueryChanged = { onGroupNameEntered(vehicleGroupListingViewModel, it) },
        onRefresh = { openFilter(mainActivityViewModel) },
        isRefreshing = refreshing.isRefreshing(),
        onNoteChanged = { onServiceNoteChanged(serviceViewModel, activeVehicle, it) },
        onItemClick = { onTaskPicked(selectedItem, isDialogOpen, it) }
    )
    // Visible only while the add-sheet flag is true. Confirming does not close the sheet by
    // itself; the repository result closes it.
    renderAddServiceTaskDialog(
        isVisible = isSheetOpen.isSheetOpen(),
        onDismiss = { closeSheet(isSheetOpen) },
        onConfirm = { saveServiceTask(serviceViewModel, activeVehicle, it) },
    )
    // The arguments are positional, in this order: the selected item, the visible flag, dismiss,
    // delete and update.
    EditServiceTaskDialog(
        selectedItem.getSelectedItem(),
        isDialogOpen.isTaskDialogOpen(),
        { closeDialog(isDialogOpen) },
        { deleteServiceTask(serviceViewModel, it) },
        { updateServiceTask(serviceViewModel, activeVehicle, it) }
    )
}

private fun State<String>.readBaseUrl(): String = value

private fun State<ActiveVehicleInfo>.getVehicleInfo(): ActiveVehicleInfo = value

private fun MutableState<Boolean>.isSheetOpen(): Boolean = value

/**
 * Runs the callback with no arguments. loadBack uses it to call popBack.
 */
private fun Function0<Unit>.invokeCallback() {
    this()
}
