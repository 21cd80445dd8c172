/*
 * Renders the issue list screen in Jetpack Compose. RootIssueListing collects three view models
 * into plain state and callbacks, then hands them to IssueListing. IssueListing draws a vehicle
 * and group filter header, a search bar with a sort-direction toggle, status filter chips and a
 * pull-to-refresh paged list of IssueListItem rows. Filter, search and sort choices travel back up
 * as callbacks to IssueListViewModel and VehicleListViewModel. The dashboard's ulf flow decides
 * when both paging sources are invalidated.
 */
package screens.issue

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import components.ListingGroupDropdown
import components.HeaderWithContent
import components.SearchBar
import components.SyncTooltip
import components.VehicleListingDropdown
import components.VehicleImage
import coil.ImageLoader
import app.issue.viewmodel.IssueListViewModel
import app.ui.main.VisibilityState
import app.auth.ui.DashboardViewModel
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem
import app.appbar.AppBarState
import app.appbar.AppBarConfiguration
import app.format.simpleVerticalScrollbar
import app.util.rememberMutableStateListOf
import app.vehicle.ui.VehicleListViewModel

/**
 * Converts view model flows into Compose state and passes only values and lambdas down, so
 * IssueListing holds no view model references; effects keyed on Unit run only when the screen
 * first enters composition.
 */
@Composable
fun RootIssueListing(issueViewModel: IssueListViewModel, mainActivityViewModel: DashboardViewModel, vehicleGroupListingViewModel: VehicleListViewModel, onItemClick: (IssueListItem) -> Unit, onAddClick: () -> Unit = {}) {
    val context = LocalContext.current
    // Remembered so the same FabItem instance is handed to the dashboard across recompositions;
    // its listener captures the onAddClick from the first composition.
    val fabItem = remember {
        FabItem.IconItem().apply {
            setClickListener { onAddClick() }
        }
    }
    // The title comes from a string resource by id and is pushed into the shared app bar
    // configuration on each composition.
    val title = context.getString(2131755767)
    AppBarConfiguration(AppBarState(title))
    // Keyed on Unit, so the FAB is shown and replaced only on first entry, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        mainActivityViewModel.setFabState(fabItem)
    }
    // Collecting both flows as state makes a new status or refresh flag recompose this screen.
    val ulfStatus by mainActivityViewModel.ulf.collectAsState()
    val isRefreshing by mainActivityViewModel.isRefreshing.collectAsState()

    // reload issues and vehicles once the upload/download has finished successfully
    LaunchedEffect(ulfStatus) {
        // Keyed on ulfStatus, so the effect restarts for each new status value; only a success
        // carrying true invalidates, which makes both pagers reload from a fresh paging source.
        ulfStatus.onSuccess { isSuccess: Boolean ->
            if (isSuccess) {
                issueViewModel.invalidatePagingSource()
                vehicleGroupListingViewModel.invalidatePagingSource()
            }
        }
    }

    // Groups start as an empty list until the flow emits, so the group dropdown is empty at first.
    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val groupList by vehicleGroupListingViewModel.groups.collectAsState(emptyList())
    val vehicleBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val issueList = issueViewModel.issueList.collectAsLazyPagingItems()

    // Selection lives here rather than in IssueListing so the group handler can clear the vehicle;
    // null means no filter of that kind is chosen.
    var selectedVehicle by rememberSaveable { mutableStateOf<VehicleListItem?>(null) }
    var selectedGroup by rememberSaveable { mutableStateOf<GroupListItem?>(null) }

    // Picking a group first resets the selected vehicle to null, then tells the vehicle view model
    // and applies the group filter to issues. Pull-to-refresh calls setRefreshing(true), and the
    // indicator follows the dashboard's isRefreshing flow passed in as isLoading.
    IssueListing(
        items = issueList,
        vehicleBaseUrl = vehicleBaseUrl,
        onItemClick = { onItemClick(it) },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        vehicleList = vehicleList,
        groupList = groupList,
        onVehicleClick = {
            selectedVehicle = it
            issueViewModel.applyVehicleFilter(it)
        },
        onVehicleSearch = {
            vehicleGroupListingViewModel.onVehicleNameSearch(it)
        },
        selectedVehicle = selectedVehicle,
        onGroupClick = {
            selectedVehicle = null
            selectedGroup = it
            vehicleGroupListingViewModel.onGroupSelected(it)
            issueViewModel.applyGroupFilter(it)
        },
        onGroupSearch = { searchText ->
            vehicleGroupListingViewModel.updateGroupSearch(searchText)
        },
        selectedGroup = selectedGroup,
        onRefresh = {
            mainActivityViewModel.setRefreshing(true)
        },
        isLoading = isRefreshing,
        updateIssueSort = { status, isCheck, isAsc ->
            issueViewModel.applyIssueSortFilter(status, isCheck, isAsc)
        },
        onTextChange = { issueViewModel.applySearchQuery(it) }
    )
}

/**
 * Keeps only the sort and status-filter state itself. Every chip or direction change sends
 * updateIssueSort the full status list, the checked flag and the direction, so the receiver always
 * gets the complete sort state rather than a change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IssueListing(items: LazyPagingItems<IssueListItem>, vehicleBaseUrl: String = "", onItemClick: (IssueListItem) -> Unit = {}, imageLoader: ImageLoader, vehicleList: LazyPagingItems<VehicleListItem>, groupList: List<GroupListItem>, onVehicleClick: (VehicleListItem?) -> Unit = {}, onVehicleSearch: (String) -> Unit = {}, selectedVehicle: VehicleListItem? = null, onGroupClick: (GroupListItem?) -> Unit = {}, onGroupSearch: (String) -> Unit = {}, selectedGroup: GroupListItem? = null, onRefresh: () -> Unit, isLoading: Boolean = false, updateIssueSort: (List<Int>, Boolean, Boolean) -> Unit, onTextChange: (String) -> Unit = {}) {
    // Created outside the LazyColumn so one state object drives both the list and its scrollbar
    // modifier.
    val lazyListState = rememberLazyListState()

    Column {
        // Holds the selected status values, starting with 0, 1 and 2, one per chip below; each
        // chip reads it with contains to show whether it is selected.
        val statusCheckList = rememberMutableStateListOf(0, 1, 2)
        var isChecked by rememberSaveable { mutableStateOf(true) }
        var isAscending by rememberSaveable { mutableStateOf(true) }

        HeaderWithContent(header = {
            VehicleListingDropdown(Modifier.weight(1f), vehicleList, vehicleBaseUrl, selectedVehicle, onVehicleClick, onVehicleSearch, imageLoader)
            ListingGroupDropdown(Modifier.weight(0.7f), groupList, { selectedGroup }, onGroupClick, onGroupSearch)
        }) {
            SearchBar(onSearch = onTextChange) {
                // The direction flips before the callback, so the new value is sent. For example,
                // starting at true, the first tap sends false and the icon switches to the down
                // arrow.
                IconButton(onClick = {
                    isAscending = !isAscending
                    updateIssueSort(statusCheckList, isChecked, isAscending)
                }) {
                    Icon(if (isAscending) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown, contentDescription = null)
                }
            }
            // one filter chip per issue status
            LazyRow(modifier = Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                item {
                    // Toggles status 0 and then sends the whole list. For example, with [0, 1, 2]
                    // a tap sends [1, 2], and a second tap appends 0 to give [1, 2, 0]. The label
                    // is entry 0 of the array that also labels each row's badge.
                    FilterChip(selected = statusCheckList.contains(0), onClick = {
                        if (statusCheckList.contains(0)) statusCheckList.remove(0) else statusCheckList.add(0)
                        updateIssueSort(statusCheckList, isChecked, isAscending)
                    }, label = { Text(stringArrayResource(2130903050)[0]) })
                }
                item {
                    // Same toggle for status 1: from [0, 1, 2] a tap removes the value 1, not
                    // index 1, and sends [0, 2].
                    FilterChip(selected = statusCheckList.contains(1), onClick = {
                        if (statusCheckList.contains(1)) statusCheckList.remove(1) else statusCheckList.add(1)
                        updateIssueSort(statusCheckList, isChecked, isAscending)
                    }, label = { Text(stringArrayResource(2130903050)[1]) })
                }
                item {
                    // Same toggle for status 2; its label is entry 2 of the shared status array.
                    FilterChip(selected = statusCheckList.contains(2), onClick = {
                        if (statusCheckList.contains(2)) statusCheckList.remove(2) else statusCheckList.add(2)
                        updateIssueSort(statusCheckList, isChecked, isAscending)
                    }, label = { Text(stringArrayResource(2130903050)[2]) })
                }
            }
        }

        // The pull indicator follows isLoading from the caller, not the paging load state, and
        // onRefresh only reports the gesture.
        PullToRefreshBox(isRefreshing = isLoading, onRefresh = onRefresh) {
            LazyColumn(modifier = Modifier.fillMaxSize().simpleVerticalScrollbar(lazyListState), state = lazyListState) {
                // While the first load or a refresh runs, one spinner replaces all rows, so
                // earlier items stay hidden until it finishes.
                if (items.loadState.refresh == LoadState.Loading) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    // Keys come from issueId so rows keep their identity as pages arrive; issueId
                    // must be unique among loaded items, because a LazyColumn rejects duplicate
                    // keys.
                    items(count = items.itemCount, key = items.itemKey { it.issueId }, contentType = items.itemContentType { it }) { index ->
                        val issue = items[index]
                        // Reading items[index] also tells the pager which position was reached,
                        // which is how later pages get requested; null placeholders render
                        // nothing.
                        if (issue != null) {
                            IssueListItem(issue, vehicleBaseUrl, onItemClick, imageLoader)
                        }
                    }
                }
                // A trailing spinner shows while the next page appends; otherwise an 80 dp spacer
                // leaves empty room below the last row.
                if (items.loadState.append == LoadState.Loading) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    item {
                        Spacer(modifier = Modifier.height(80.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws one issue as a row: the vehicle image, then three text lines. The lines are vehicle name
 * with status badge and sync tooltip, issue name with reporter, and reported date with priority.
 */
@Composable
fun IssueListItem(item: IssueListItem, vehicleBaseUrl: String, onItemClick: (IssueListItem) -> Unit = {}, imageLoader: ImageLoader) {
    val context = LocalContext.current

    // inactive vehicles are not clickable
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 3.dp, vertical = 4.dp).then(if (item.vehActive) Modifier.clickable { onItemClick(item) } else Modifier), verticalAlignment = Alignment.CenterVertically) {
        // The remote URL is base, vehicle id, a slash and the file name. For example, base B, id 7
        // and image a.jpg give B7/a.jpg, so vehicleBaseUrl must carry its own trailing separator.
        // A local path for the same file is computed alongside.
        VehicleImage(45f, item.vehImg, item.vehActive, item.vehOOS, vehicleBaseUrl + item.vehId + "/" + item.vehImg, LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, item.vehId, item.vehImg), imageLoader)
        Column(modifier = Modifier.weight(1f).padding(vertical = 4.dp)) {
            Row(modifier = Modifier.padding(bottom = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                // Here and in the rows below, text drops to 50% alpha of onSurface for inactive
                // vehicles, matching the disabled click.
                Text(text = item.vehName, modifier = Modifier.weight(1f), color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                // status badge, coloured by the issue status colour array
                Text(text = stringArrayResource(2130903050)[item.issueStatus], modifier = Modifier.then(if (item.syncStatus == SyncStatus.OdoValidatedNotSynced) Modifier.padding(horizontal = 4.dp) else Modifier).then(if (isSystemInDarkTheme()) {
                    Modifier.border(1.5.dp, Color(integerArrayResource(2130903051)[item.issueStatus]), MaterialTheme.shapes.extraLarge)
                } else {
                    Modifier.background(Color(integerArrayResource(2130903051)[item.issueStatus]), MaterialTheme.shapes.extraLarge)
                }).padding(horizontal = 6.dp, vertical = 4.dp), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelMedium)
                SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
            }
            Row(modifier = Modifier.padding(vertical = 3.dp)) {
                Text(text = item.issueName, modifier = Modifier.weight(1f), color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), overflow = TextOverflow.Ellipsis, maxLines = 1)
                Text(text = item.issueReportedBy, modifier = Modifier.weight(1f), color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(text = item.issueReportedDate, modifier = Modifier.weight(1f), color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), overflow = TextOverflow.Ellipsis, maxLines = 1)
                // Built from a fixed string resource, a colon and the entry of a priority string
                // array at issuePriority, which must be within that array's bounds.
                Text(text = stringResource(2131755753) + ": " + stringArrayResource(2130903049)[item.issuePriority], modifier = Modifier.weight(1f), color = if (item.vehActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        }
    }
}
