/*
 * Shows a pageable, filterable list of inspection schedules, one row per schedule, built from
 * three composables. RootInspectionScheduleListing collects state from three view models, keeps
 * the saved vehicle and group selection, and passes plain values and callbacks into
 * InspectionScheduleListing. InspectionScheduleListing holds only local UI state (arrow expansion,
 * checkbox, menu) and sends every filter, search, selection and refresh action back through its
 * callbacks. It renders one InspectionScheduleListItem per loaded paging entry.
 */
package screens.inspection.inspectionSchedule

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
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
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil.ImageLoader
import components.Header
import components.ListingGroupDropdown
import components.VehicleListingDropdown
import components.SearchBar
import components.searchBarModifier
import components.SyncTooltip
import components.VehicleImage
import components.WalkThroughDialog
import components.DueProgressBar
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.inspection.schedule2.InspectionScheduleViewModel2
import app.vehicle.ui.VehicleListViewModel
import app.ui.main.VisibilityState
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem

/**
 * Stateless apart from the list scroll state and the filter widgets. Every change goes out through
 * a callback, so the selected vehicle or group shown here only changes when the caller passes new
 * values back in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InspectionScheduleListing(
    items: LazyPagingItems<InspectionScheduleListItem>,
    baseUrl: String = "",
    onItemClick: (InspectionScheduleListItem) -> Unit = {},
    imageLoader: ImageLoader,
    vehicleList: LazyPagingItems<VehicleListItem>,
    groupList: List<GroupListItem>,
    onVehicleSelect: (VehicleListItem) -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    selectedVehicle: VehicleListItem? = null,
    onGroupSelect: (GroupListItem) -> Unit = {},
    onGroupQuery: (String) -> Unit = {},
    selectedGroup: GroupListItem? = null,
    onRefresh: () -> Unit,
    isRefreshing: Boolean = false,
    onFilterToggle: (Boolean, Boolean) -> Unit = { _, _ -> },
    onSearchQueryChange: (String) -> Unit = {}
) {

    val listState = rememberLazyListState()
    Column {

        // The two dropdowns share the header width 1 : 0.7, so the vehicle dropdown gets about 59%
        // (1 / 1.7) of the space left in the row.
        Header {
            // Null selections are dropped here, so onVehicleSelect only ever receives an actual
            // vehicle.
            VehicleListingDropdown(
                modifier = Modifier.weight(1f),
                list = vehicleList,
                baseUrl = baseUrl,
                selected = selectedVehicle,
                onSelect = { it?.let(onVehicleSelect) },
                onSearch = { onQueryChange(it) },
                imageLoader = imageLoader
            )

            ListingGroupDropdown(
                modifier = Modifier.weight(0.7f),
                list = groupList,
                selected = { selectedGroup },
                onSelect = { onGroupSelect(it) },
                onSearch = { onGroupQuery(it) }
            )

        }

        SearchBar(
            searchBarModifier(),
            ixdavel.andriod.lanteza.R.string.vehicle_inspection_schedule_search_place_holder,
            onSearch = onSearchQueryChange
        ) {

            // Both flags start true and survive recreation through rememberSaveable. The caller
            // only learns their values on the first click of the arrow or the checkbox, because
            // onFilterToggle is called only from those two handlers.
            val isExpanded = rememberSaveable {
                mutableStateOf(true)
            }

            val isChecked = rememberSaveable { mutableStateOf(true) }
            // The arrow is drawn rotated 180 degrees while collapsed and upright while expanded,
            // and it animates between the two.
            val rotation = animateFloatAsState(
                if (!isExpanded.value) 180f else 0f,
                label = "DropdownAnimation"
            )

            // The flag is flipped before onFilterToggle runs, so the callback receives the new
            // expansion state. For example, clicking from the expanded state sends (false, current
            // checkbox value).
            IconButton(onClick = {
                isExpanded.value = !isExpanded.value
                onFilterToggle(isExpanded.value, isChecked.value)
            }) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation.value)
                )
            }

            // Uses plain remember, so the menu comes back closed after a configuration change,
            // unlike the two saveable flags above.
            val showMenu = remember { mutableStateOf(false) }
            IconButton(onClick = { showMenu.value = !showMenu.value }) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }

            DropdownMenu(
                expanded = showMenu.value,
                onDismissRequest = { showMenu.value = false }
            ) {
                // A checkbox change reports both flags together and then closes the menu.
                Checkbox(
                    checked = isChecked.value,
                    onCheckedChange = {
                        isChecked.value = it
                        onFilterToggle(isExpanded.value, isChecked.value)
                        showMenu.value = false
                    }
                )
            }
        }


        PullToRefreshBox(isRefreshing, onRefresh) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // While the paging source refreshes, the list shows only a progress bar and hides
                // the rows already loaded. The rows return once the refresh state leaves Loading.
                if (items.loadState.refresh == LoadState.Loading) {
                    item { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }
                } else {
                    // Rows are keyed by inspectionScheduleId, so ids must be unique within the
                    // loaded pages. Compose lazy lists reject duplicate keys.
                    items(
                        count = items.itemCount,
                        key = items.itemKey { item -> item.inspectionScheduleId },
                        contentType = items.itemContentType { item -> item }
                    ) { index ->
                        val item = items[index]
                        // A null entry, such as a placeholder that has not loaded yet, renders
                        // nothing, not even the divider.
                        if (item != null) {
                            InspectionScheduleListItem(
                                item = item,
                                vehicleBaseUrl = baseUrl,
                                onItemClick,
                                imageLoader = imageLoader
                            )
                            // The 60dp start inset keeps the divider clear of the vehicle image
                            // column.
                            HorizontalDivider(
                                modifier = Modifier.padding(start = 60.dp),
                                thickness = 1.dp,
                                color = MaterialTheme.colorScheme.outline
                            )
                        }
                    }
                }
                // The footer is a progress bar while the next page loads, and a plain divider
                // otherwise.
                if (items.loadState.append == LoadState.Loading) {
                    item { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }
                } else {
                    item { HorizontalDivider() }
                }
            }
        }
    }
}

/**
 * Connects the listing to the dashboard, schedule and vehicle/group view models. It also sets the
 * app bar title, the floating action button and a walkthrough dialog.
 */
@Composable
fun RootInspectionScheduleListing(
    inspectionScheduleViewModel: InspectionScheduleViewModel2,
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    onItemClick: (InspectionScheduleListItem) -> Unit,
    onBackPress: () -> Unit = {}
) {
    val context = LocalContext.current

    val user = mainActivityViewModel.currentUser.collectAsState()
    // Remembered once per composition, so the same FAB item, with onBackPress as its click
    // listener, is handed to the dashboard each time the user changes.
    val addFABItem = remember {
        FabItem.IconItem().apply {
            setClickListener(onBackPress)
        }
    }

    AppBarConfiguration(
        appBarState = AppBarState(
            title = context.getString(ixdavel.andriod.lanteza.R.string.inspection_schedule_title)
        )
    )
    // The FAB is only shown for role ids 1 and 2
    LaunchedEffect(user.value) {
        // Any other role, or a null user, hides the FAB. The effect re-runs whenever the collected
        // user value changes.
        if (user.value?.roleId == 1 || user.value?.roleId == 2) {
            mainActivityViewModel.setFabVisible(VisibilityState.Visible)
            mainActivityViewModel.setFabState(addFABItem)
        } else {
            mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
        }
    }
    val isULFUploaded = mainActivityViewModel.ulf.collectAsState()
    val isRefreshing = mainActivityViewModel.isRefreshing.collectAsState()
    // Keyed on the ulf value, so this runs each time that value changes. Only a success holding
    // true clears the schedule search filters and invalidates the vehicle paging source, which
    // makes both lists reload.
    LaunchedEffect(isULFUploaded.value) {
        isULFUploaded.value.onSuccess { uploaded ->
            if (uploaded) {
                inspectionScheduleViewModel.removeSearchQueryFilters()
                vehicleGroupListingViewModel.invalidatePagingSource()
            }
        }
    }

    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    // Starts empty, so the group dropdown has an empty list until the first emission arrives.
    val groups = vehicleGroupListingViewModel.groups.collectAsState(initial = emptyList())
    val baseUrl = vehicleGroupListingViewModel.baseUrl.collectAsState()

    val vList = inspectionScheduleViewModel.inspectionScheduleList.collectAsLazyPagingItems()

    // The custom Savers let the selected vehicle and group survive configuration changes and
    // process recreation. Both start as null, meaning no selection.
    val selectedVehicle = rememberSaveable(saver = VehicleListItem.Saver) { mutableStateOf<VehicleListItem?>(null) }
    val selectedGroup = rememberSaveable(saver = GroupListItem.Saver) { mutableStateOf<GroupListItem?>(null) }

    // Shows a walkthrough keyed by this preference flag. The integers are passed through
    // unchanged.
    WalkThroughDialog(
        booleanPreferencesKey("WALKTHROUGH_INSPECTION_SCHEDULE"),
        2131230965,
        ixdavel.andriod.lanteza.R.string.inspection_schedule_title,
        2131755662
    )

    // Any vehicle or group chosen in the header is saved here first and then applied as a filter
    // in the schedule view model.
    InspectionScheduleListing(
        items = vList,
        baseUrl = baseUrl.value,
        onItemClick = {
            // Only role ids 1 and 2 can open a schedule
            if (user.value?.roleId == 1) {
                // Both allowed roles take the same action. Any other role id, or a null user,
                // makes a row tap do nothing.
                onItemClick(it)
            } else if (user.value?.roleId == 2) {
                // Picking a group clears the saved vehicle before storing the group. This keeps a
                // vehicle from another group from staying selected while the vehicle list is
                // refiltered by onGroupSelected.
                onItemClick(it)
            }
        },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        vehicleList = vehicleList,
        groupList = groups.value,
        onVehicleSelect = {
            selectedVehicle.value = it
            inspectionScheduleViewModel.setVehicleFilter(it)
        },
        onQueryChange = {
            vehicleGroupListingViewModel.onVehicleNameSearch(it)
        },
        selectedVehicle = selectedVehicle.value,
        onGroupSelect = {
            selectedVehicle.value = null
            selectedGroup.value = it
            vehicleGroupListingViewModel.onGroupSelected(it)
            inspectionScheduleViewModel.setGroupFilter(it)
        },
        onGroupQuery = {
            vehicleGroupListingViewModel.updateGroupSearch(it)
        },
        selectedGroup = selectedGroup.value,
        isRefreshing = isRefreshing.value,
        onFilterToggle = {
            isExpanded, isChecked ->
            inspectionScheduleViewModel.setReminderSort(isExpanded, isChecked)
        },
        onSearchQueryChange = {
            inspectionScheduleViewModel.setSearchQuery(it)
        },
        onRefresh = {
            mainActivityViewModel.setRefreshing(true)
        },
    )
}


/**
 * Draws one schedule row: the vehicle image, then the name with its sync status, the form name,
 * the last and next inspection lines, and a due progress bar.
 */
@Composable
fun InspectionScheduleListItem(
    item: InspectionScheduleListItem,
    vehicleBaseUrl: String,
    onItemSelect: (InspectionScheduleListItem) -> Unit = {},
    imageLoader: ImageLoader,
) {
    val context = LocalContext.current
    // Only rows whose vehicle is active respond to taps. Inactive rows get an empty Modifier, so
    // the tap callback never fires for them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 3.dp, vertical = 4.dp)
            .then(if (item.vehActive) Modifier.clickable { onItemSelect(item) } else Modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The remote image path is baseUrl, vehId, a slash and the image name joined. For example,
        // base "b/", id 7 and image "a.jpg" give "b/7/a.jpg". A local file path for the same
        // vehicle and image is passed alongside it.
        VehicleImage(
            45f,
            item.vehImg,
            item.vehActive,
            item.vehOOS,
            vehicleBaseUrl + item.vehId + "/" + item.vehImg,
            LocalPathHelper.getVehicleProfileLocalPathWithFileName(
                context,
                item.vehId,
                item.vehImg
            ),
            imageLoader
        )

        Column(modifier = Modifier
            .weight(1f)
            .padding(vertical = 4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // All text in an inactive row is drawn at 50% alpha of onSurface, so it looks
                // greyed out.
                Text(
                    text = item.vehName,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )

                SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
            }
            Text(
                text = item.inspectionFormName,
                modifier = Modifier.padding(bottom = 3.dp),
                color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A one-time inspection shows only a fixed label. Otherwise the line is the label, a
            // space, the date and the odometer in parentheses, so date "D" and odometer "O" give
            // "label D(O)".
            Text(buildString {
                if (item.isOneTimeInspection) {
                    append(stringResource(2131755945))
                } else {
                    append(stringResource(2131755783))
                    append(" ")
                    append(item.lastInspectionDate)
                    append("(")
                    append(item.lastInspectionOdo)
                    append(")")
                }
            },
                modifier = Modifier.padding(bottom = 3.dp),
                color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(buildString {
                // A "-" marks a missing value. With both present, the line reads "label O/D"
                // (odometer first). With only the date it reads "label D". Otherwise it reads
                // "label O", which shows "-" when both are missing.
                if (item.nextInspectionOdo != "-" && item.nextInspectionDate != "-"){
                    append(stringResource(2131755327))
                    append(" ")
                    append(item.nextInspectionOdo)
                    append("/")
                    append(item.nextInspectionDate)
                }else if (item.nextInspectionDate != "-"){
                    append(stringResource(2131755327))
                    append(" ")
                    append(item.nextInspectionDate)
                }else{
                    append(stringResource(2131755327))
                    append(" ")
                    append(item.nextInspectionOdo)
                }
            },
                modifier = Modifier.padding(bottom = 3.dp),
                color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The bar spans 90% of the text column and is drawn from item.progress.
            DueProgressBar(modifier = Modifier
                .padding(bottom = 3.dp)
                .fillMaxWidth(0.9f), item.progress)
        }
    }
}
