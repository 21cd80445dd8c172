/*
 * Shows a paged list of service reminders with vehicle and group filters, a search bar that has
 * sort and show-all controls, and pull-to-refresh. renderReminderScreen collects state from three
 * view models and sets the FAB from the current user's role. It then hands values and callbacks to
 * renderReminderListing, which lays out the header, the search bar and a LazyColumn of
 * renderReminderItem rows. Filter, search and sort choices travel back up as callbacks into the
 * view models' apply methods, while the chosen vehicle and group stay in saveable state in the
 * screen. When the ulf state reports success, both paging sources are invalidated so the lists
 * reload.
 */
package app.nav.reminders

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem
import components.DueProgressBar
import components.Header
import components.ListingGroupDropdown
import components.VehicleListingDropdown
import components.SearchBar
import components.SyncTooltip
import components.VehicleImage
import app.vehicle.ui.VehicleListViewModel
import app.reminder.list.ReminderExpenseListViewModel
import app.auth.ui.DashboardViewModel
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.ui.main.VisibilityState

/**
 * Draws one reminder row: the vehicle image, name and task, a last-service line, a next-service
 * line and a due progress bar. Rows for inactive vehicles are not clickable, draw their text at
 * half alpha and have no overflow menu. The sync tooltip is drawn either way.
 */
@Composable
fun renderReminderItem(
    item: ReminderExpenseListItem,
    vehicleBaseUrl: String,
    onItemClick: (ReminderExpenseListItem) -> Unit = {},
    onItemLongClick: (ReminderExpenseListItem) -> Unit = {},
    imageLoader: ImageLoader
) {
    val context = LocalContext.current
    val modifier0 = Modifier.padding(horizontal = 3.dp, vertical = 4.dp)
    // Only active vehicles take clicks, so tapping an inactive row does nothing.
    val modifier1 = if (item.vehActive) {
        modifier0.clickable { onItemClick(item) }
    } else {
        modifier0
    }
    Row(
        modifier = modifier1,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The remote image URL is vehicleBaseUrl followed by "vehId/vehImg". For example, vehId 7
        // and vehImg "a.jpg" append "7/a.jpg" to the base. The local file path for the same image
        // comes from LocalPathHelper.
        VehicleImage(
            45f, item.vehImg, item.vehActive, item.vehOOS,
            vehicleBaseUrl + "${item.vehId}/${item.vehImg}",
            LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, item.vehId, item.vehImg),
            imageLoader
        )
        // weight(1f) gives this column all the row width left after the image, so long names push
        // against the menu instead of off-screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 4.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp)
                ) {
                    Text(
                        color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        text = item.vehName, modifier = Modifier.padding(bottom = 3.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        item.expenseTaskName, modifier = Modifier.padding(bottom = 3.dp),
                        color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                if (item.vehActive) {
                    // The expanded flag is saveable and belongs to this row alone, so an open menu
                    // stays open across configuration changes.
                    val expanded = rememberSaveable { mutableStateOf(false) }
                    Box {
                        IconButton(onClick = { expanded.value = true }) {
                            Icon(Icons.Default.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(expanded.value, onDismissRequest = { expanded.value = false }) {
                            // The menu item closes the menu before it hands the item to
                            // onItemLongClick. renderReminderListing wires that parameter to
                            // createExpense.
                            val menuText = stringResource(2131756088)
                            DropdownMenuItem(
                                text = { Text(menuText) },
                                onClick = {
                                    expanded.value = false
                                    onItemLongClick(item)
                                }
                            )
                        }
                    }
                }
                SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
            }
            // Builds the label, the last service date and the odometer in parentheses. For
            // example, odometer 1200 ends the text with " (1200)".
            Text(
                stringResource(2131755786) + " " + item.lastDateOfService +
                        " (" + item.lastServiceOdo + ")", modifier = Modifier.padding(bottom = 3.dp),
                color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // "-" marks a missing value. If both values are present the text shows "odo/date". If
            // only the date is present it shows the date. Otherwise it shows the odometer, which
            // is itself "-" when both are missing. For example, odometer "15000" with date "-"
            // gives the label followed by " 15000".
            val nextServiceText = when {
                item.nextServiceOdo != "-" && item.nextServiceDate != "-" -> {
                    stringResource(2131755327) + " " + item.nextServiceOdo +
                            "/" + item.nextServiceDate
                }

                item.nextServiceDate != "-" -> {
                    stringResource(2131755327) + " " + item.nextServiceDate
                }

                else -> {
                    stringResource(2131755327) + " " + item.nextServiceOdo
                }
            }
            Text(
                nextServiceText, modifier = Modifier.padding(bottom = 3.dp),
                color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The bar takes 90% of the column width and is driven by item.progress.
            DueProgressBar(
                Modifier
                    .padding(bottom = 3.dp)
                    .fillMaxWidth(0.9f),
                item.progress
            )
        }
    }
}

/**
 * Lays out the filter header, the search bar with its sort and show-all controls, and the
 * pull-to-refresh list. It keeps only UI state, such as the sort direction, the show-all flag and
 * the menu's open state. Every change is reported back through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderReminderListing(
    items: LazyPagingItems<ReminderExpenseListItem>,
    vehicleBaseUrl: String = "",
    onReminderItemClick: (ReminderExpenseListItem) -> Unit = {},
    createExpense: (ReminderExpenseListItem) -> Unit = {},
    imageLoader: ImageLoader,
    vehicleList: LazyPagingItems<VehicleListItem>,
    groupList: List<GroupListItem>,
    onVehicleSelect: (VehicleListItem?) -> Unit = {},
    onVehicleSearch: (String) -> Unit = {},
    selectedVehicle: VehicleListItem? = null,
    onGroupSelect: (GroupListItem?) -> Unit = {},
    onGroupSearch: (String) -> Unit = {},
    selectedGroup: GroupListItem? = null,
    onRefresh: () -> Unit,
    isRefreshing: Boolean = false,
    onSortFilterChange: (Boolean, Boolean) -> Unit = { _, _ -> },
    onSearch: (String) -> Unit = {}
) {
    val listState = rememberLazyListState()
    Column {
        Header {
            VehicleListingDropdown(
                Modifier.weight(1f),
                vehicleList,
                vehicleBaseUrl,
                selectedVehicle,
                onVehicleSelect,
                onVehicleSearch,
                imageLoader
            )
            // The group dropdown reads the selected group through a lambda instead of taking a
            // plain value.
            ListingGroupDropdown(Modifier.weight(0.7f), groupList,
                { selectedGroup },
                onGroupSelect,
                onGroupSearch
            )
        }
        SearchBar(
            placeholderId = 2131756152,
            onSearch = onSearch
        ) {
            // Both flags start true and live here, so the parent is not told the initial values.
            // onSortFilterChange fires only after a toggle, and it always passes both current
            // values.
            val sortAscending = rememberSaveable { mutableStateOf(true) }
            val showAll = rememberSaveable { mutableStateOf(true) }
            // The arrow turns to 180 degrees when the sort is descending and back to 0 when
            // ascending, animated between the two.
            val rotation = animateFloatAsState(
                if (!sortAscending.value) 180f else 0f,
                label = "DropdownAnimation"
            )
            // The flag is flipped before the callback, so onSortFilterChange gets the new
            // direction. For example, the first tap sends (false, true).
            IconButton(onClick = {
                sortAscending.value = !sortAscending.value
                onSortFilterChange(sortAscending.value, showAll.value)
            }) {
                Icon(
                    Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation.value)
                )
            }
            // Uses remember, not rememberSaveable, so the menu comes back closed after a
            // configuration change.
            val menuExpanded = remember { mutableStateOf(false) }
            IconButton(onClick = { menuExpanded.value = !menuExpanded.value }) {
                Icon(Icons.Default.Menu, contentDescription = null)
            }
            DropdownMenu(menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                // The checkbox has a null onCheckedChange and only shows the state. Clicking the
                // whole item flips showAll, reports both flags and closes the menu.
                DropdownMenuItem(
                    text = { Checkbox(checked = showAll.value, onCheckedChange = null) },
                    onClick = {
                        showAll.value = !showAll.value
                        onSortFilterChange(sortAscending.value, showAll.value)
                        menuExpanded.value = false
                    }
                )
            }
        }
        // isRefreshing comes from the screen's loading state, not from the paging load state.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // While the first load or a refresh is running, a single spinner replaces all
                // rows.
                if (items.loadState.refresh == LoadState.Loading) {
                    item {
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    // Rows are keyed by reminderId so that state like each row's menu flag follows
                    // its reminder. items[index] can return null for a placeholder, and such slots
                    // draw nothing.
                    items(
                        count = items.itemCount,
                        key = items.itemKey { it.reminderId },
                        contentType = items.itemContentType { it }
                    ) { index ->
                        items[index]?.let {
                            renderReminderItem(it, vehicleBaseUrl, onReminderItemClick, createExpense, imageLoader)
                            // The divider starts 60dp in, so it lines up after the vehicle image
                            // instead of the row edge.
                            HorizontalDivider(
                                Modifier.padding(start = 60.dp),
                                thickness = 1.dp,
                                color = MaterialTheme.colorScheme.outlineVariant
                            )
                        }
                    }
                }
                // A spinner shows while the next page loads. Otherwise the list ends with 80dp of
                // blank space below the last row.
                if (items.loadState.append == LoadState.Loading) {
                    item {
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    item {
                        Spacer(Modifier.height(80.dp))
                    }
                }
            }
        }
    }
}

/**
 * Connects the reminder, dashboard and vehicle-list view models to renderReminderListing. It sets
 * the app bar title and FAB, reloads the lists after a successful ulf, and turns the UI callbacks
 * into view model calls.
 */
@Composable
fun renderReminderScreen(
    reminderViewModel: ReminderExpenseListViewModel,
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    onItemClick: (ReminderExpenseListItem) -> Unit,
    createExpense: (ReminderExpenseListItem) -> Unit,
    onFabClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val mainVMState = mainActivityViewModel.currentUser.collectAsState()
    // Built once per composition. The click listener captures the onFabClick passed on first
    // composition.
    val fabItem = remember {
        FabItem.IconItem().apply {
            setClickListener { onFabClick() }
        }
    }
    AppBarConfiguration(AppBarState(
        title = context.getString(2131756118),
    ))
    // Only users with role 1 or 2 get the add button
    LaunchedEffect(mainVMState.value) {
        // Roles 1 and 2 take the same path. Any other role, or no user (null), hides the FAB. The
        // effect runs again whenever the current user changes.
        if (mainVMState.value?.roleId == 1) {
            mainActivityViewModel.setFabVisible(VisibilityState.Visible)
            mainActivityViewModel.setFabState(fabItem)
        } else {
            if (mainVMState.value?.roleId == 2) {
                mainActivityViewModel.setFabVisible(VisibilityState.Visible)
                mainActivityViewModel.setFabState(fabItem)
            } else {
                mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
            }
        }
    }
    val ulfStatusState = mainActivityViewModel.ulf.collectAsState()
    val activityLoadingState = mainActivityViewModel.loading.collectAsState()
    // Runs again on each new ulf value. Only a success carrying true invalidates the paging
    // sources, which makes both the reminder and vehicle lists reload.
    LaunchedEffect(ulfStatusState.value) {
        ulfStatusState.value.onSuccess { success ->
            if (success) {
                reminderViewModel.invalidatePagingSource()
                vehicleGroupListingViewModel.invalidatePagingSource()
            }
        }
    }
    val vehiclePagingItems = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val groupListState = vehicleGroupListingViewModel.groups.collectAsState()
    val baseUrlState = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val reminderPagingItems = reminderViewModel.reminderList.collectAsLazyPagingItems()
    // Holds the selected vehicle, not a list. VehicleListItem.Saver lets the choice survive
    // recreation. It starts as null, meaning no vehicle is chosen.
    val vehicleList = rememberSaveable(saver = VehicleListItem.Saver) {
        mutableStateOf<VehicleListItem?>(null)
    }
    val groupList = rememberSaveable(saver = GroupListItem.Saver) {
        mutableStateOf<GroupListItem?>(null)
    }
    // Item clicks reach onItemClick only for users with role 1 or 2. For other roles, or a null
    // user, the tap is ignored.
    renderReminderListing(
        reminderPagingItems,
        baseUrlState.value,
        { it ->
            when (mainVMState.value?.roleId) {
                1 -> {
                    onItemClick(it)
                }
                2 -> {
                    onItemClick(it)
                }
            }
        },
        createExpense,
        vehicleGroupListingViewModel.coilImageLoader,
        vehiclePagingItems,
        groupListState.value,
        {
            // Stores the choice for the dropdown before applying it as the reminder filter.
            vehicleList.value = it
            reminderViewModel.applyVehicleFilter(it)
        },
        {
            vehicleGroupListingViewModel.onVehicleNameSearch(it)
        },
        vehicleList.value,
        {
            // Choosing a group clears the vehicle selection first. It then stores the group,
            // passes it to the vehicle view model and applies it as the reminder filter.
            vehicleList.value = null
            groupList.value = it
            vehicleGroupListingViewModel.onGroupSelected(it)
            reminderViewModel.applyGroupFilter(it)
        },
        {
            vehicleGroupListingViewModel.updateGroupSearch(it)
        },
        groupList.value,
        {
            // A pull only sets the dashboard's refreshing flag. The spinner follows
            // activityLoadingState, which is passed as isRefreshing.
            mainActivityViewModel.setRefreshing(true)
        },
        activityLoadingState.value,
        { sortAscending, showAll ->
            reminderViewModel.applyReminderSort(sortAscending, showAll)
        },
        {
            reminderViewModel.applySearchQuery(it)
        }
    )

}
