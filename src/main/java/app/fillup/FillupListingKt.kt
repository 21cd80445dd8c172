/*
 * Shows the fill-up list screen: a header with vehicle and group filters above a pull-to-refresh,
 * paged list of fill-up rows. RootFillupListing ties three view models together. It sets up the
 * app bar and floating action button through the dashboard view model, turns filter picks into
 * filter calls on the fill-up and vehicle view models, and reloads the paged data after a sync
 * reports changes. FillupListing holds no screen state of its own: it draws the paged items and
 * selections it is handed and reports each user action through callbacks. FillupListItem draws one
 * fill-up, dimmed and not clickable when its vehicle is inactive.
 */
package app.fillup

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import coil.ImageLoader
import components.Header
import components.ListingGroupDropdown
import components.VehicleListingDropdown
import components.SyncTooltip
import components.VehicleImage
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import fillup.FillUpViewModel
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem
import app.vehicle.ui.VehicleListViewModel

/**
 * Screen entry point that owns the selected vehicle and group and passes the view model data down
 * to FillupListing. The onRefresh parameter only drives the floating action button.
 * Pull-to-refresh goes to the dashboard view model's setRefreshing instead.
 */
@Composable
fun RootFillupListing(
    fillupViewModel: FillUpViewModel,
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    navigateToAI: () -> Unit,
    onItemClick: (FillUpListItem) -> Unit,
    onRefresh: () -> Unit = {},
) {
    val context = LocalContext.current
    // Remembered so the same FabItem instance survives recomposition. Its click listener keeps the
    // onRefresh lambda from the first composition, even if a later caller passes a different one.
    val fabState = remember {
        FabItem.IconItem().apply {
            setClickListener { onRefresh() }
        }
    }
    // Resolved on every recomposition from the current context, so the title follows locale or
    // configuration changes.
    val fillupTitle = context.getString(R.string.fillups)
    AppBarConfiguration(
        AppBarState(
            title = fillupTitle,
            actions = {
                IconButton(onClick = navigateToAI) {
                    Text(text = "AI")
                }
            },
        ),
    )

    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        mainActivityViewModel.setFabState(fabState)
    }

    // Both flows are read as Compose state, so a new sync result or refreshing flag recomposes the
    // screen and restarts the effect below.
    val ulfStatus by mainActivityViewModel.ulf.collectAsState()
    val isRefreshing by mainActivityViewModel.isRefreshing.collectAsState()

    // Reload the listings once a sync has finished with changes
    LaunchedEffect(ulfStatus) {
        // Only a success result carrying true triggers the reload. A success with false, or any
        // other status, leaves the lists as they are.
        ulfStatus.onSuccess {
            if (it) {
                // Invalidating the paging source makes the fill-up list load again from the data
                // source. The vehicle view model's group is then reset to null, while the local
                // selectedGroup below is left as it is.
                fillupViewModel.invalidatePagingSource()
                vehicleGroupListingViewModel.onGroupSelected(null)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val categories by vehicleGroupListingViewModel.groups.collectAsState(initial = emptyList())
    val baseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val fillupListItems = (fillupViewModel.fillUpList as Flow<PagingData<FillUpListItem>>).collectAsLazyPagingItems()
    // Saved with the item type's Saver, so the selection survives configuration changes and
    // saved-state restoration, not just recomposition.
    var selectedVehicle by rememberSaveable(saver = VehicleListItem.Saver) {
        mutableStateOf<VehicleListItem?>(null)
    }
    var selectedGroup by rememberSaveable(saver = GroupListItem.Saver) {
        mutableStateOf<GroupListItem?>(null)
    }

    // Picking a group also clears selectedVehicle, so the vehicle dropdown shows no selection
    // after a group change. The vehicle list is then filtered by the new group through
    // onGroupSelected.
    FillupListing(
        items = fillupListItems,
        vehicleBaseUrl = baseUrl,
        onItemClick = { onItemClick(it) },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        vehicleList = vehicleList,
        groupList = categories,
        onVehicleSelected = { item ->
            selectedVehicle = item
            fillupViewModel.addVehicleFilter(item)
        },
        onVehicleSearch = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        selectedVehicle = selectedVehicle,
        onGroupSelected = { item ->
            selectedVehicle = null
            selectedGroup = item
            vehicleGroupListingViewModel.onGroupSelected(item)
            fillupViewModel.addGroupFilter(item)
        },
        onGroupSearch = { vehicleGroupListingViewModel.updateGroupSearch(it) },
        selectedGroup = selectedGroup,
        isRefreshing = isRefreshing,
        onRefresh = { mainActivityViewModel.setRefreshing(true) },
    )
}

/**
 * Draws one fill-up row: vehicle image on the left, then the vehicle name and sync state, followed
 * by three two-column rows of date and odometer, quantity and total cost, and distance and
 * efficiency.
 */
@Composable
fun FillupListItem(
    item: FillUpListItem,
    vehicleBaseUrl: String,
    onClick: (FillUpListItem) -> Unit = {},
    imageLoader: ImageLoader,
) {
    val context = LocalContext.current
    // True for active vehicles. In that case the row is clickable and drawn at full colour. When
    // false, the text drops to half alpha and clicks are ignored.
    val applyAlpha = item.vehActive

    // Only fill-ups of active vehicles can be opened
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 3.dp, vertical = 4.dp).then(
            if (applyAlpha) Modifier.clickable { onClick(item) } else Modifier
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The remote image URL is built as base URL + vehicle id + "/" + image name. For example,
        // base "B/", id 7 and image "a.jpg" give "B/7/a.jpg". A local path built from the same id
        // and file name is passed as well.
        VehicleImage(
            45f,
            item.vehImg,
            applyAlpha,
            item.vehOOS,
            vehicleBaseUrl + item.vehId + "/" + item.vehImg,
            LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, item.vehId, item.vehImg),
            imageLoader,
        )
        val alpha = if (applyAlpha) {
            MaterialTheme.colorScheme.onSurface
        } else {
            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        }
        // Weight 1 gives this column all the width left after the image. Inside it, each pair of
        // texts with weight 1 splits that width in half. Every value is cut to one line with an
        // ellipsis.
        Column(modifier = Modifier.weight(1f).padding(vertical = 4.dp)) {
            Row(
                modifier = Modifier.padding(bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = item.vehName,
                    modifier = Modifier.weight(1f),
                    color = alpha,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
                // Sits at the end of the name row. The name's weight pushes the sync indicator to
                // the right edge.
                SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
            }
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    text = item.fillupDate,
                    modifier = Modifier.weight(1f),
                    color = alpha,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = item.odo,
                    modifier = Modifier.weight(1f),
                    color = alpha,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    text = item.qty,
                    modifier = Modifier.weight(1f),
                    color = alpha,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = item.totalCost,
                    modifier = Modifier.weight(1f),
                    color = alpha,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Row(modifier = Modifier.padding(bottom = 3.dp)) {
                Text(
                    text = item.distance,
                    modifier = Modifier.weight(1f),
                    color = alpha,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = item.eff,
                    modifier = Modifier.weight(1f),
                    color = alpha,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Header filters above a pull-to-refresh paged list. The refresh spinner is controlled only by
 * isRefreshing, and a pull calls onRefresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FillupListing(
    items: LazyPagingItems<FillUpListItem>,
    vehicleBaseUrl: String = "",
    onItemClick: (FillUpListItem) -> Unit = {},
    imageLoader: ImageLoader,
    vehicleList: LazyPagingItems<VehicleListItem>,
    groupList: List<GroupListItem>,
    onVehicleSelected: (VehicleListItem) -> Unit = {},
    onVehicleSearch: (String) -> Unit = {},
    selectedVehicle: VehicleListItem? = null,
    onGroupSelected: (GroupListItem) -> Unit = {},
    onGroupSearch: (String) -> Unit = {},
    selectedGroup: GroupListItem? = null,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit,
) {
    val listState = rememberLazyListState()
    Column {
        Header {
            // The two dropdowns share the header width in a 1 to 0.7 ratio, about 59% and 41%. A
            // null vehicle selection from the dropdown is dropped, so onVehicleSelected only ever
            // receives a real item.
            VehicleListingDropdown(
                Modifier.weight(1f),
                vehicleList,
                vehicleBaseUrl,
                selectedVehicle,
                { it?.let(onVehicleSelected) },
                onVehicleSearch,
                imageLoader,
            )
            // The selected group is passed as a lambda, so the dropdown reads the current value
            // when it needs it rather than at this call.
            ListingGroupDropdown(
                Modifier.weight(0.7f),
                groupList,
                { selectedGroup },
                onGroupSelected,
                onGroupSearch,
            )
        }
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // During an initial load or a refresh, the whole list is replaced by a single
                // spinner. Rows that were already loaded are hidden until the refresh settles.
                if (items.loadState.refresh == LoadState.Loading) {
                    item {
                        CircularProgressIndicator()
                    }
                } else {
                    items(
                        count = items.itemCount,
                        key = items.itemKey { it.fillupId },
                        contentType = items.itemContentType { item -> item },
                    ) { index ->
                        val item = items[index]
                        // A null here is a placeholder for a row not yet loaded. Nothing is drawn
                        // for it, not even a divider.
                        if (item != null) {
                            FillupListItem(item, vehicleBaseUrl, onItemClick, imageLoader)
                            // The divider is indented 60dp from the start, so it begins to the
                            // right of the image column.
                            HorizontalDivider(
                                modifier = Modifier.padding(start = 60.dp),
                                thickness = 1.dp,
                                color = MaterialTheme.colorScheme.outlineVariant,
                            )
                        }
                    }
                }
                // While the next page is loading, a spinner sits at the end of the list. Otherwise
                // an 80dp blank spacer takes that last slot.
                if (items.loadState.append == LoadState.Loading) {
                    item {
                        CircularProgressIndicator()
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
