package screens.inspection.inspectionSubmission

import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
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
import components.ListingGroupDropdown
import components.SyncTooltip
import components.Header
import components.SearchBar
import components.VehicleListingDropdown
import components.VehicleImage
import components.WalkThroughDialog
import components.searchBarModifier
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import inspection.paging.InspectionSubmissionViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.vehicle.ui.VehicleListViewModel

@Composable
fun InspectionSubmissionListing(
    inspectionSubmissionViewModel: InspectionSubmissionViewModel,
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    onItemClick: (InspectionSubmissionListItem) -> Unit,
    onRefresh: () -> Unit = {}
) {
    val context = LocalContext.current

    // Configure FAB
    val fabItem = remember {
        FabItem.IconItem().apply {
            setClickListener { onRefresh() }
        }
    }
    AppBarConfiguration(AppBarState(context.getString(R.string.walkthrough_inspection_submission_title)))
    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        mainActivityViewModel.setFabState(fabItem)
    }

    // Observe ULF status
    val ulfStatus by mainActivityViewModel.ulf.collectAsState()
    val isRefreshing by mainActivityViewModel.isRefreshing.collectAsState()
    // Runs again each time the ULF status changes. Only a success carrying true reloads the
    // submission list and invalidates the vehicle paging source. A false or non-success status
    // leaves both lists as they are.
    LaunchedEffect(ulfStatus) {
        ulfStatus.onSuccess { isRefresh ->
            if (isRefresh) {
                inspectionSubmissionViewModel.invalidatePagingSource()
                vehicleGroupListingViewModel.invalidatePagingSource()
            }
        }
    }

    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    // Starts as an empty list, so the group dropdown has no entries until the first emission
    // arrives.
    val inspectionDetails by vehicleGroupListingViewModel.groups.collectAsState()
    val vehicleBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val inspectionList = (inspectionSubmissionViewModel.inspectionSubmissionList as Flow<PagingData<InspectionSubmissionListItem>>).collectAsLazyPagingItems()

    // The saver lets the selection survive configuration changes and process recreation.
    var vehicleListItem by rememberSaveable(saver = VehicleListItem.Saver) { mutableStateOf<VehicleListItem?>(null) }
    var groupListItem by rememberSaveable(saver = GroupListItem.Saver) { mutableStateOf<GroupListItem?>(null) }

    WalkThroughDialog(
        dataStoreKey = booleanPreferencesKey("WALKTHROUGH_INSPECTION_SUBMISSION"),
        image = R.drawable.inspection,
        title = R.string.walkthrough_inspection_submission_title,
        description = R.string.walkthrough_inspection_submission_description
    )

    // Picking a group clears the selected vehicle before the group filter is applied.
    // Pull-to-refresh only sets the shared refreshing flag and does not reload anything directly.
    InspectionSubmissionListingContent(
        items = inspectionList,
        vehicleBaseUrl = vehicleBaseUrl,
        onItemClick = onItemClick,
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        vehicleList = vehicleList,
        groupList = inspectionDetails,
        onVehicleSelected = { item ->
            vehicleListItem = item
            inspectionSubmissionViewModel.setVehicleFilter(item)
        },
        onVehicleSearch = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        selectedVehicle = vehicleListItem,
        onGroupSelected = { item ->
            vehicleListItem = null
            groupListItem = item
            vehicleGroupListingViewModel.onGroupSelected(item)
            inspectionSubmissionViewModel.setGroupFilter(item)
        },
        onGroupSearch = { vehicleGroupListingViewModel.updateGroupSearch(it) },
        selectedGroup = groupListItem,
        onRefresh = { mainActivityViewModel.setRefreshing(true) },
        isRefreshing = isRefreshing,
        onSearch = { inspectionSubmissionViewModel.setSearchQuery(it) }
    )
}

/**
 * Composable content for inspection submission listing.
 * Shows the vehicle and group filters, the search box and the pull-to-refresh list of submissions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InspectionSubmissionListingContent(
    items: LazyPagingItems<InspectionSubmissionListItem>,
    vehicleBaseUrl: String = "",
    onItemClick: (InspectionSubmissionListItem) -> Unit = {},
    imageLoader: ImageLoader,
    vehicleList: LazyPagingItems<VehicleListItem>,
    groupList: List<GroupListItem>,
    onVehicleSelected: (VehicleListItem?) -> Unit = {},
    onVehicleSearch: (String) -> Unit = {},
    selectedVehicle: VehicleListItem? = null,
    onGroupSelected: (GroupListItem?) -> Unit = {},
    onGroupSearch: (String) -> Unit = {},
    selectedGroup: GroupListItem? = null,
    onRefresh: () -> Unit,
    isRefreshing: Boolean = false,
    onSearch: (String) -> Unit = {}
) {
    val listState = rememberLazyListState()
    Column {
        Header {
            // With weights 1 and 0.7, the vehicle dropdown takes about 59% of the header width and
            // the group dropdown about 41%.
            VehicleListingDropdown(
                Modifier.weight(1f),
                vehicleList,
                vehicleBaseUrl,
                selectedVehicle,
                onVehicleSelected,
                onVehicleSearch,
                imageLoader
            )
            // The selected group is passed as a lambda, so it is read when the dropdown needs it
            // rather than captured at this call.
            ListingGroupDropdown(
                Modifier.weight(0.7f),
                groupList,
                { selectedGroup },
                onGroupSelected,
                onGroupSearch
            )
        }
        SearchBar(searchBarModifier(), R.string.search, onSearch = onSearch)
        // The pull gesture calls onRefresh. The indicator follows isRefreshing as given by the
        // caller, not any local state.
        PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // Initial page still loading
                if (items.loadState.refresh == LoadState.Loading) {
                    // While the first page loads, the whole list is replaced by a single spinner,
                    // so rows already loaded are hidden until the refresh finishes.
                    item { CircularProgressIndicator() }
                } else {
                    // Rows are keyed by inspectionSubmissionId, so item state and scroll position
                    // stay attached to the same submission as pages load. Two rows with the same
                    // id would make LazyColumn throw.
                    items(
                        count = items.itemCount,
                        key = items.itemKey { it.inspectionSubmissionId },
                        contentType = items.itemContentType { it }
                    ) { index ->
                        val item = items[index]
                        // A null entry is a placeholder for an item not yet loaded. It renders
                        // nothing, not even a divider.
                        if (item != null) {
                            InspectionSubmissionItem(item, vehicleBaseUrl, onItemClick, imageLoader)
                            // Inset by 60 dp, so the divider starts past the vehicle image column.
                            Divider(
                                modifier = Modifier.padding(start = 60.dp),
                                thickness = 1.dp,
                                color = MaterialTheme.colorScheme.outline
                            )
                        }
                    }
                }
                // Footer: indicator while the next page loads, otherwise trailing space
                if (items.loadState.append == LoadState.Loading) {
                    // The footer shows a spinner while the next page loads. Otherwise it keeps 80
                    // dp of trailing space below the last row.
                    item { CircularProgressIndicator() }
                } else {
                    item { Spacer(Modifier.height(80.dp)) }
                }
            }
        }
    }
}

@Composable
fun InspectionSubmissionItem(
    item: InspectionSubmissionListItem,
    vehicleBaseUrl: String,
    onItemClick: (InspectionSubmissionListItem) -> Unit = {},
    imageLoader: ImageLoader
) {
    val context = LocalContext.current
    
    // Rows for inactive vehicles cannot be clicked. Their text is drawn at 50% alpha instead.
    val clickableModifier = if (item.vehActive) {
        Modifier.clickable { onItemClick(item) }
    } else Modifier
    
    // The image key joins base URL, vehicle id and file name. For example, "B/", 12 and "a.jpg"
    // give "B/12/a.jpg", so a new image file name yields a new key.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 3.dp, vertical = 4.dp)
            .then(clickableModifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Vehicle image
        VehicleImage(
            45f,
            item.vehImg,
            item.vehActive,
            item.vehOOS,
            "$vehicleBaseUrl${item.vehId}/${item.vehImg}",
            LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, item.vehId, item.vehImg),
            imageLoader
        )
        
        // Vehicle details and inspection info
        Column(modifier = Modifier.weight(1f).padding(vertical = 4.dp)) {
            // Vehicle name and sync status tooltip
            Row(
                modifier = Modifier.padding(bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name, date, form and inspector lines all use the same active or dimmed color
                // rule.
                Text(
                    text = item.vehName,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive)
                        MaterialTheme.colorScheme.onSurface
                    else
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // Shows the sync status of this submission next to the vehicle name.
                SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
            }
            
            // Inspection date
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    text = item.inspectionDate,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive)
                        MaterialTheme.colorScheme.onSurface
                    else
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            
            // Inspection form name
            Row(modifier = Modifier.padding(vertical = 3.dp)) {
                val inspectionFormLabel = "${stringResource(R.string.Dalvovo)}: ${item.inspectionFormName}"
                // No maxLines is set here, so a long form name wraps instead of being cut to one
                // line.
                Text(
                    text = inspectionFormLabel,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive)
                        MaterialTheme.colorScheme.onSurface
                    else
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis
                )
            }
            
            // Inspected by
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                val inspectedByLabel = "${stringResource(R.string.Inspectedby)}: ${item.inspectionBy}"
                Text(
                    text = inspectedByLabel,
                    modifier = Modifier.weight(1f),
                    color = if (item.vehActive)
                        MaterialTheme.colorScheme.onSurface
                    else
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            
            // Failed tasks
            if (item.failedTasks.isNotEmpty()) {
                // This row is left out entirely when there are no failed tasks.
                Row(modifier = Modifier.padding(bottom = 3.dp)) {
                    // The failed tasks are joined with ", " on a single ellipsized line. For
                    // example, ["Brakes", "Tyres"] gives "<label> Brakes, Tyres". There is no
                    // colon after this label, unlike the other labels.
                    val failedTasksText = "${stringResource(R.string.failedtask)} ${item.failedTasks.joinToString(", ")}"
                    Text(
                        text = failedTasksText,
                        modifier = Modifier.weight(1f),
                        color = if (item.vehActive)
                            MaterialTheme.colorScheme.onSurface
                        else
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
