/*
 * Shows a paged list of SEM records with vehicle and group filter dropdowns above it and
 * pull-to-refresh around it. RootSEMListing collects state from three view models, keeps the
 * chosen vehicle and group across configuration changes, and passes plain values and callbacks to
 * SEMListing. SEMListing lays out the header, the loading indicators and one SEMListItemCard row
 * per loaded item. Whenever the dashboard's ulf value reports success with true, both paging
 * sources are invalidated so the SEM list and the vehicle list reload.
 */
package app.sem.nav

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem
import app.vehicle.ui.VehicleListViewModel
import sem.viewmodel.SemFilterViewModel
import app.auth.ui.DashboardViewModel
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.ui.main.VisibilityState
import components.Header
import components.ListingGroupDropdown
import components.SyncTooltip
import components.VehicleImage
import components.VehicleListingDropdown

/**
 * Builds one row: the vehicle image, then a column with the name and sync status, date and user,
 * odo, and distance. When vehActive is false the text is drawn at half alpha and the row gets no
 * click handler, so onItemClick runs only for active vehicles.
 */
@Composable
fun SEMListItemCard(
    item: SEMListItem,
    vehicleBaseUrl: String,
    onItemClick: (SEMListItem) -> Unit = {},
    imageLoader: ImageLoader
) {
    // Needed by LocalPathHelper to resolve where the vehicle image is stored on the device.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 3.dp, vertical = 4.dp)
            .then(
                if (item.vehActive) Modifier.clickable { onItemClick(item) }
                else Modifier
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The remote URL is the base URL, the vehicle id, a slash and the image name. For example,
        // vehId 12 and vehImg "a.png" append "12/a.png" to the base. No separator is added after
        // the base itself.
        VehicleImage(
            size = 45f,
            imageKey = item.vehImg,
            colorEnabled = item.vehActive,
            outOfService = item.vehOOS,
            url = "${vehicleBaseUrl}${item.vehId}/${item.vehImg}",
            localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, item.vehId, item.vehImg),
            imageLoader = imageLoader
        )

        // Weight 1f gives the text column all the width left after the 45-size image.
        Column(modifier = Modifier.weight(1f).padding(vertical = 4.dp)) {
            Row(
                modifier = Modifier.padding(bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name has no maxLines, so a long name wraps while the sync tooltip stays at
                // the end of the row.
                Text(
                    item.vehName,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
                SyncTooltip(modifier = Modifier.padding(horizontal = 4.dp), syncStatus = item.syncStatus)
            }
            // Date and user share this row equally through weight 1f each. Each is cut to one line
            // with an ellipsis.
            Row(modifier = Modifier.padding(vertical = 3.dp)) {
                Text(
                    item.semDate,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    item.userName,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Odo and distance are shown as already formatted strings, each on its own row.
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    item.odo,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    item.distance,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Holds no state of its own beyond scroll position. Every list, selection and callback comes from
 * the caller, so the same layout can be driven by any source of paged items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SEMListing(
    items: LazyPagingItems<SEMListItem>,
    vehicleBaseUrl: String = "",
    onItemClick: (SEMListItem) -> Unit = {},
    imageLoader: ImageLoader,
    vehicleList: LazyPagingItems<VehicleListItem>,
    groupList: List<GroupListItem>,
    onVehicleSelected: (VehicleListItem?) -> Unit = {},
    onVehicleQueryChanged: (String) -> Unit = {},
    selectedVehicle: VehicleListItem? = null,
    onGroupSelected: (GroupListItem?) -> Unit = {},
    onGroupQueryChanged: (String) -> Unit = {},
    selectedGroup: GroupListItem? = null,
    onRefresh: () -> Unit,
    isLoading: Boolean = false
) {
    // Remembering the state keeps the scroll position across recompositions and paging refreshes.
    val listState = rememberLazyListState()
    Column {
        // The weights 1 and 0.7 give the vehicle dropdown about 59% of the header width (1 / 1.7)
        // and the group dropdown the rest.
        Header {
            VehicleListingDropdown(
                Modifier.weight(1f),
                vehicleList,
                vehicleBaseUrl,
                selectedVehicle,
                onVehicleSelected,
                onVehicleQueryChanged,
                imageLoader
            )
            // The selection is passed as a lambda, so the dropdown reads the current group when it
            // needs it.
            ListingGroupDropdown(
                modifier = Modifier.weight(0.7f),
                list = groupList,
                selected = { selectedGroup },
                onSelect = onGroupSelected,
                onSearch = onGroupQueryChanged
            )
        }

        // The pull indicator follows isLoading from the caller, not the paging refresh state
        // below, so the two spinners can show at the same time.
        PullToRefreshBox(isRefreshing = isLoading, onRefresh = onRefresh) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // While a refresh load runs, only a centred spinner is emitted and the existing
                // rows are hidden until the new data arrives.
                if (items.loadState.refresh == LoadState.Loading) {
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 32.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    // Keys come from semId, so rows keep their identity and scroll anchor across
                    // page loads. Lazy lists throw on duplicate keys, so semId has to be unique
                    // within the loaded items.
                    items(
                        count = items.itemCount,
                        key = items.itemKey { it.semId },
                        contentType = items.itemContentType { it }
                    ) { index ->
                        val item = items[index]
                        // Reading items[index] also signals the pager which position was reached,
                        // which is how further pages are requested. Slots that return null render
                        // nothing.
                        if (item != null) {
                            SEMListItemCard(
                                item, vehicleBaseUrl,
                                onItemClick, imageLoader
                            )
                            // The divider is inset 60dp from the start, so it does not run under
                            // the image column.
                            HorizontalDivider(
                                modifier = Modifier.padding(start = 60.dp),
                                thickness = 1.dp,
                                color = MaterialTheme.colorScheme.outlineVariant
                            )
                        }
                    }
                }
                // Footer: progress while the next page loads, otherwise bottom space
                if (items.loadState.append == LoadState.Loading) {
                    // This footer spinner shows only while the next page is being appended.
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 32.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    // Otherwise 80dp of empty space follows the last row. The screen also shows a
                    // floating action button.
                    item {
                        Spacer(modifier = Modifier.height(80.dp))
                    }
                }
            }
        }
    }
}

/**
 * Connects the SEM screen to the dashboard, SEM filter and vehicle view models. It also sets up
 * the app bar title and the floating action button when the screen appears.
 */
@Composable
fun RootSEMListing(
    semViewModel: SemFilterViewModel,
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    onItemClick: (SEMListItem) -> Unit,
    onRefresh: () -> Unit = {}
) {
    val context = LocalContext.current
    // Remembered so the same FAB item survives recomposition. Its click listener captures the
    // onRefresh passed on the first composition.
    val fabState = remember { FabItem.IconItem().apply { setClickListener { onRefresh() } } }
    // A new AppBarState is built on every recomposition, with the title taken from string
    // resources.
    val appBarState = AppBarState(title = context.getString(R.string.semlist))
    AppBarConfiguration(appBarState = appBarState)
    // Keyed on Unit, so this runs once each time the screen enters composition and makes the FAB
    // visible with this screen's item.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        mainActivityViewModel.setFabState(fabState)
    }
    val ulf by mainActivityViewModel.ulf.collectAsState()
    val loading by mainActivityViewModel.loading.collectAsState()
    // Restarts for each new ulf value. Only a success whose payload is true invalidates both
    // paging sources; false or a non-success value leaves the lists as they are.
    LaunchedEffect(ulf) {
        ulf.onSuccess { success ->
            if (success) {
                semViewModel.invalidatePagingSource()
                vehicleGroupListingViewModel.invalidatePagingSource()
            }
        }
    }
    // Each of these flows is collected separately, so a change in one recomposes only what reads
    // it.
    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val semCategories by vehicleGroupListingViewModel.groups.collectAsState()
    val vehicleBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val semItems = semViewModel.semList.collectAsLazyPagingItems()
    // The Savers let the chosen vehicle and group survive rotation and process recreation. Both
    // start as null, meaning no filter.
    val selectedVehicle = rememberSaveable(saver = VehicleListItem.Saver) { mutableStateOf<VehicleListItem?>(null) }
    val selectedGroup = rememberSaveable(saver = GroupListItem.Saver) { mutableStateOf<GroupListItem?>(null) }
    // The first six arguments are positional and must stay in SEMListing's parameter order.
    SEMListing(
        semItems, vehicleBaseUrl, { onItemClick(it) },
        vehicleGroupListingViewModel.coilImageLoader,
        vehicleList, semCategories,
        onVehicleSelected = { v ->
            selectedVehicle.value = v
            semViewModel.addVehicleFilter(v)
        },
        onVehicleQueryChanged = { q -> vehicleGroupListingViewModel.onVehicleNameSearch(q) },
        selectedVehicle = selectedVehicle.value,
        onGroupSelected = { g ->
            selectedVehicle.value = null
            selectedGroup.value = g
            vehicleGroupListingViewModel.onGroupSelected(g)
            semViewModel.addGroupFilter(g)
        },
        onGroupQueryChanged = { q -> vehicleGroupListingViewModel.updateGroupSearch(q) },
        selectedGroup = selectedGroup.value,
        onRefresh = { mainActivityViewModel.setRefreshing(true) },
        isLoading = loading
    )
}
