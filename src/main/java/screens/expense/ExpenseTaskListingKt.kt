package screens.expense

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.collectLatest

import components.Header
import components.NoActiveVehicleDialog
import components.SearchBar
import components.VehicleDropdown
import components.searchBarModifier

import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import app.ui.expense.AddExpenseTaskDialog
import app.ui.expense.EditExpenseTaskDialog
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import expense.viewmodel.ExpenseListViewModel

import coil.ImageLoader

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem

/**
 * Root composable that owns all ViewModel state for the expense task listing.
 *
 * Collects state from [ExpenseListViewModel], [DashboardViewModel], [VehicleViewModel]
 * and [VehicleGroupListingViewModel], delegates UI rendering to [ExpenseTaskListing],
 * and hosts the add-task dialog and the task sheet.
 *
 * @param expenseViewModel expense task store
 * @param mainActivityViewModel shared dashboard state
 * @param commonViewModel shared state holding the active vehicle
 * @param vehicleGroupListingViewModel vehicle list data source
 * @param popBack navigates back (used when no active vehicle)
 */
@Composable
internal fun RootExpenseTaskListing(
    expenseViewModel: ExpenseListViewModel,
    mainActivityViewModel: DashboardViewModel,
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    popBack: () -> Unit
) {
    val context = LocalContext.current
    // Collected once here and passed down, so the dropdown pages through the same vehicle list
    // that invalidatePagingSource refreshes.
    val vehicleList: LazyPagingItems<VehicleListItem> =
        vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val baseUrlState = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val activeVehicleState = commonViewModel.activeVehicle.collectAsState()
    // When no vehicle is active, dismissing this dialog navigates back.
    NoActiveVehicleDialog(activeVehicleState.value) { popBack() }

    var addExpenseTaskDialog by rememberSaveable { mutableStateOf(false) }
    // The add flag survives configuration changes through rememberSaveable; the sheet flag and
    // selectedExpenseTask use plain remember and reset together after recreation.
    var expenseTaskSheet by remember { mutableStateOf(false) }
    var selectedExpenseTask by remember { mutableStateOf<ExpenseTaskItem?>(null) }
    // Remembered so the same FabItem instance is handed to setFabState on every recomposition; its
    // click listener opens the add dialog.
    val fabItem = remember {
        FabItem.IconItem().apply {
            setClickListener { addExpenseTaskDialog = true }
        }
    }
    AppBarConfiguration(appBarState = AppBarState(context.getString(R.string.action_expenses)))

    // Keyed on Unit, so this runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        mainActivityViewModel.setFabState(fabItem)
    }
    val ulf = mainActivityViewModel.ulf.collectAsState()
    // sheetOpen drives the pull-to-refresh indicator; the refresh itself forces the ulf worker,
    // whose result is handled above.
    val isRefreshing = mainActivityViewModel.isRefreshing.collectAsState()

    // Re-runs each time ulf emits a new value, and reloads only when that result is a success
    // carrying true. Reading activeVehicleState.value inside the coroutine gets the vehicle
    // current at run time, not at launch.
    LaunchedEffect(ulf.value) {
        ulf.value.onSuccess {
            if (it)
            {
                expenseViewModel.loadVehicleExpenses(activeVehicleState.value.vehicleEntity.vehId)
                vehicleGroupListingViewModel.invalidatePagingSource()
            }

        }
    }

    // collectLatest cancels handling of the previous result when a new one arrives. On success
    // both the add dialog and the sheet close, and the list for the current vehicle is reloaded
    // before the snackbar is shown.
    LaunchedEffect(Unit) {
        expenseViewModel.idealFlow.collectLatest {
            (it as RepoEvent).onSuccess { success ->
                addExpenseTaskDialog = false
                expenseTaskSheet = false
                expenseViewModel.loadVehicleExpenses(activeVehicleState.value.vehicleEntity.vehId)
                mainActivityViewModel.showSnackBarDefault(success)
            }.onError { error ->
                mainActivityViewModel.showSnackBarDefault(error)
            }
        }
    }

    LaunchedEffect(Unit) {
        // Converts epoch milliseconds to whole seconds by integer division, e.g. 1_700_000_123_456
        // ms becomes 1_700_000_123.
        commonViewModel.updateOdometer(System.currentTimeMillis() / 1000)
    }

    // Keyed on the whole ActiveVehicleInfo, so any change to it reloads. An empty vehId means no
    // vehicle is active, and loading is skipped.
    LaunchedEffect(activeVehicleState.value) {
        if (activeVehicleState.value.vehicleEntity.vehId.isNotEmpty()) {
            expenseViewModel.loadVehicleExpenses(activeVehicleState.value.vehicleEntity.vehId)
        }
    }
    ExpenseTaskListing(
        list = expenseViewModel.vehicleExpensesFlow.collectAsState().value,
        baseUrl = baseUrlState.value,
        activeVehicleInfo = activeVehicleState.value,
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        vehicleList = vehicleList,
        onVehicleSelected = { vehicle ->
            commonViewModel.updateActiveVehicle(vehicle)
            commonViewModel.updateVehicleId(vehicle.vehId)
        },
        onVehicleNameSearch = { searchQuery ->
            vehicleGroupListingViewModel.onVehicleNameSearch(searchQuery)
        },
        isRefreshing = isRefreshing.value,
        onRefresh = {
            mainActivityViewModel.runTimeUlfWorker(force = true)
        },
        onSearchChanged = { searchString ->
            expenseViewModel.searchVehicleExpenses(
                activeVehicleState.value.vehicleEntity.vehId,
                searchString
            )
        },
        onItemClick = { expenseTaskItem ->
            selectedExpenseTask = expenseTaskItem
            expenseTaskSheet = true
        }
    )
    AddExpenseTaskDialog(addExpenseTaskDialog, onDismiss = {
        addExpenseTaskDialog = false
    }, onSave = { expenseTaskEntity ->
        if (expenseTaskEntity.vehId.isEmpty()) {
            // A task with no vehicle is bound to the active vehicle by mutating the passed entity
            // in place before it is saved.
            expenseTaskEntity.vehId = activeVehicleState.value.vehicleEntity.vehId
        }
        expenseViewModel.addExpense(expenseTaskEntity)

    })
    EditExpenseTaskDialog(
        item = selectedExpenseTask,
        show = expenseTaskSheet,
        onDismiss = {
            expenseTaskSheet = false
        },
        onDelete = { expenseTaskEntity ->
            expenseViewModel.deleteExpense(expenseTaskEntity)
        },
        onSave = { expenseTaskEntity ->
            if (expenseTaskEntity.vehId.isEmpty()) {
                // Same rule as for adding: an empty vehId is filled from the active vehicle before
                // the edit is sent.
                expenseTaskEntity.vehId = activeVehicleState.value.vehicleEntity.vehId
            }

            expenseViewModel.editExpense(expenseTaskEntity)
        }
    )
}

/**
 * Stateless expense task list UI.
 *
 * Renders a top header with vehicle dropdown, a search bar, and a pull-to-refresh
 * LazyColumn. Each expense item is clickable and shows the task name and last
 * expensed date, followed by a divider. Data, callbacks, and state all come from
 * caller parameters.
 *
 * @param list expense tasks to show
 * @param baseUrl server base URL
 * @param activeVehicleInfo currently active vehicle
 * @param imageLoader image loader for vehicle images
 * @param vehicleList paged vehicle list
 * @param onVehicleSelected invoked when user picks a vehicle
 * @param onVehicleNameSearch invoked when vehicle dropdown text changes
 * @param isRefreshing whether a pull-to-refresh is in progress
 * @param onRefresh invoked on pull-to-refresh gesture
 * @param onSearchChanged invoked when search text changes
 * @param onItemClick invoked when an expense task is tapped
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExpenseTaskListing(
    list: List<ExpenseTaskItem> = listOf(),
    baseUrl: String = "",
    activeVehicleInfo: ActiveVehicleInfo,
    imageLoader: ImageLoader,
    vehicleList: LazyPagingItems<VehicleListItem>,
    onVehicleSelected: (VehicleListItem) -> Unit = {},
    onVehicleNameSearch: (String) -> Unit = {},
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit,
    onSearchChanged: (String) -> Unit = {},
    onItemClick: (ExpenseTaskItem) -> Unit = {}
) {
    Column() {
        Header {
            VehicleDropdown(
                modifier = Modifier.weight(1f),
                list = vehicleList,
                imagePrefix = baseUrl,
                activeVehicleInfo = activeVehicleInfo,
                onSelectionChanged = onVehicleSelected,
                onTextChanged = onVehicleNameSearch,
                imageLoader = imageLoader,
            )
            // The dropdown and this spacer share the header width 1:1, so the dropdown takes half
            // of it.
            Spacer(modifier = Modifier.weight(1f))
        }
        SearchBar(
            modifier = searchBarModifier(),
            R.string.search_for_expenses, onSearch = onSearchChanged)
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh
        ) {
            LazyColumn() {
                // Keys must be unique within the LazyColumn, so two items sharing an expenseTaskId
                // throw at layout; a keyed row also keeps its scroll position and state when the
                // list is reloaded or filtered.
                itemsIndexed(list, key = { _, item -> item.expenseTaskId }) { _, item ->
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clickable { onItemClick(item) }
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                    ) {

                        Text(
                            text = item.expenseTaskName,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        Text(
                            text = item.lastExpensed,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.outlineVariant
                    )

                }
                // The trailing 52dp blank item lets the last row scroll above the bottom edge. It
                // is added even when the list is empty.
                item {
                    Spacer(modifier = Modifier.height(52.dp))
                }
            }
        }
    }
}
