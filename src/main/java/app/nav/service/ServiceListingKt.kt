/*
 * Renders a paged list of vehicle service records with vehicle and group filters, a free-text
 * search bar and pull-to-refresh. ServiceListingScreen gathers state from three view models and
 * hands plain values and callbacks to ServiceListing, which lays out the filter header and a
 * LazyColumn of ServiceListItemView cards. Filter and search input goes back to the view models,
 * which change what they emit, and the list follows the Paging load states. A refresh pull only
 * raises a flag in DashboardViewModel; once its ulf state later reports success with true, the
 * screen invalidates both paging sources so the services and the vehicle dropdown reload.
 */
package app.nav.service

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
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
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import components.HeaderWithContent
import components.ListingGroupDropdown
import components.VehicleListingDropdown
import components.SearchBar
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.SyncTooltip
import components.VehicleImage
import components.searchBarModifier
import app.vehicle.ui.VehicleListViewModel
import app.service.viewmodel.ServiceTaskViewModel2
import app.ui.main.VisibilityState
import app.appbar.AppBarState
import app.appbar.AppBarConfiguration
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import app.auth.ui.DashboardViewModel
import ixdavel.andriod.lanteza.mainActivity.FabItem
import coil.ImageLoader

/**
 * Draws one service record as a card: the vehicle image, then a column of name with sync status,
 * date with odometer, cost with station, and an optional task line. Every text dims when vehActive
 * is false, so inactive vehicles stay visible but look disabled.
 */
@Composable
fun ServiceListItemView(item: ServiceListItem, vehicleBaseUrl: String, onItemClick: (ServiceListItem) -> Unit = {},
    imageLoader: ImageLoader) {
    val context = LocalContext.current

    // The click is dropped when the vehicle is inactive, so onItemClick only ever gets records of
    // active vehicles.
    SwitchableCard(
        onClick = { if (item.vehActive) onItemClick(item) },
        colors = SwitchableCardDefaults.defaultCardColors(),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // The remote URL is the base URL, the vehicle id, a slash and the image name joined as
            // they are, so base "img/", vehId 7 and vehImg "a.png" give "img/7/a.png". An empty
            // base leaves a relative path. A local file path for the same id and name is passed as
            // well.
            VehicleImage(
                size = 45f,
                imageKey = item.vehImg,
                colorEnabled = item.vehActive,
                outOfService = item.vehOOS,
                url = vehicleBaseUrl + item.vehId + "/" + item.vehImg,
                localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, item.vehId, item.vehImg),
                imageLoader = imageLoader)
            Spacer(modifier = Modifier.width(width = 12.dp))

            Column(modifier = Modifier.weight(1f)) {
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    // The weight with fill = false lets a long name shrink and end in an ellipsis,
                    // which keeps room for SyncTooltip at the row's end instead of pushing it off
                    // the card.
                    Text(
                        item.vehName,
                        modifier = Modifier.weight(1f, fill = false),
                        color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )
                    SyncTooltip(syncStatus = item.syncStatus)
                }
                Spacer(modifier = Modifier.height(4.dp))
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    // Date and odometer sit at opposite ends through SpaceBetween. Each is capped
                    // at one line, so long values cut off rather than wrap.
                    Text(
                        item.serviceDate,
                        color = if (item.vehActive) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        item.odo,
                        color = if (item.vehActive) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    // The end padding keeps at least 8dp between the cost and the station name
                    // when both are long.
                    Text(
                        item.totalCost,
                        modifier = Modifier.padding(end = 8.dp),
                        color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        item.serviceStation,
                        color = if (item.vehActive) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The divider and task line appear only when there is at least one task name, so
                // cards without tasks stay shorter.
                if (item.serviceTaskName.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Task names are joined with commas, so ["Oil", "Filter"] shows as "Oil,
                    // Filter". Past two lines the text ends in an ellipsis.
                    Text(
                        item.serviceTaskName.joinToString(", "),
                        color = if (item.vehActive) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                        lineHeight = MaterialTheme.typography.bodySmall.lineHeight,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Stateless layout for the listing: every value comes in as a parameter and every user action goes
 * out through a callback, so the caller owns all filter, search and refresh state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServiceListing(
    items: LazyPagingItems<ServiceListItem>,
    vehicleBaseUrl: String = "",
    onItemClick: (ServiceListItem) -> Unit = {},
    imageLoader: ImageLoader,
    vehicleList: LazyPagingItems<VehicleListItem>,
    groupList: List<GroupListItem>,
    selectedVehicle: (VehicleListItem) -> Unit = {},
    onVehicleNameSearch: (String) -> Unit = {},
    vehicleItem: VehicleListItem? = null,
    onGroupSelected: (GroupListItem) -> Unit = {},
    onQuery: (String) -> Unit = {},
    groupItem: GroupListItem? = null,
    onRefresh: () -> Unit,
    refreshing: Boolean = false,
    onSearch: (String) -> Unit = {},
) {
    // The list state is remembered here, so the scroll position lasts across recompositions of
    // this composable.
    val state = rememberLazyListState()

    Column(modifier = Modifier.background(MaterialTheme.colorScheme.surface)) {
        // The two dropdowns in the header share its free space in a 1 to 0.7 ratio, about 59% for
        // the vehicle and 41% for the group.
        HeaderWithContent(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            header = {
                // Vehicle & Group filters row
                VehicleListingDropdown(
                    Modifier.weight(1f),
                    vehicleList,
                    vehicleBaseUrl,
                    vehicleItem,
                    { it?.let(selectedVehicle) },
                    onVehicleNameSearch,
                    imageLoader
                )
                ListingGroupDropdown(
                    Modifier.weight(0.7f),
                    groupList,
                    { groupItem },
                    onGroupSelected,
                    onQuery
                )
            },
            content = {
                SearchBar(
                    searchBarModifier().padding(bottom = 8.dp),
                    2131756153,
                    onSearch = onSearch
                )
            }
        )
        // Refresh state is controlled from outside: a pull calls onRefresh, and the spinner shows
        // only while the caller passes refreshing as true.
        PullToRefreshBox(isRefreshing = refreshing,
            onRefresh = onRefresh,
            ) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = state) {
                // While the first page loads only a progress item is shown
                if (items.loadState.refresh == LoadState.Loading) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    // Rows are keyed by serviceId, so a row keeps its identity and scroll place
                    // when pages load or the data is invalidated. LazyColumn needs keys to be
                    // unique, so two records with the same serviceId would break the list.
                    items(
                        count = items.itemCount,
                        key = items.itemKey { it.serviceId },
                        contentType = items.itemContentType { it }
                    ) { index ->
                        val data = items[index]
                        // A null entry is a placeholder for a row not yet loaded. It draws
                        // nothing, and reading it by index lets Paging know which rows are needed
                        // next.
                        if (data != null) {
                            ServiceListItemView(
                                item = data,
                                vehicleBaseUrl = vehicleBaseUrl,
                                onItemClick = onItemClick,
                                imageLoader = imageLoader
                            )
                        }
                    }
                }
                // Footer: progress while the next page loads, otherwise bottom spacing
                if (items.loadState.append == LoadState.Loading) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Connects the view models to ServiceListing and sets up the app bar and the floating action
 * button for this screen. Vehicle data, groups, the image base URL and the image loader come from
 * VehicleListViewModel, while ServiceTaskViewModel2 supplies the service pages and takes the
 * filters.
 */
@Composable
fun ServiceListingScreen(
    serviceViewModel: ServiceTaskViewModel2,
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    onItemClick: (ServiceListItem) -> Unit,
    onBackAction: () -> Unit = {},
    onRetryAction: () -> Unit = {},
) {
    val context = LocalContext.current
    // Remembered so the same FabItem is kept across recompositions. Its click listener keeps the
    // onBackAction given on the first composition.
    val fabItem = remember {
        FabItem.IconItem().apply {
            setClickListener { onBackAction() }
        }
    }
    // Set App Bar config
    val title = context.getString(R.string.service_listing_card_title)
    AppBarConfiguration(
        AppBarState(
            title = title,
            actions = {
                IconButton(onClick = onRetryAction) {
                    // The null content description leaves the icon unlabelled for screen readers.
                    Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                }
            }
        )
    )
    // Keyed on Unit, so this runs once each time the screen enters composition: it shows the FAB
    // and installs this screen's item.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        mainActivityViewModel.setFabState(fabItem)
    }
    // The ulf value and the refresh flag come from DashboardViewModel as state, so a change in
    // either recomposes the screen.
    val ulf by mainActivityViewModel.ulf.collectAsState()
    val sheetOpen by mainActivityViewModel.isRefreshing.collectAsState()
    // Restarts whenever ulf changes. On success with true, both paging sources are invalidated, so
    // the service list and the vehicle dropdown reload. This is the only place in this file that
    // reloads data after a pull.
    LaunchedEffect(ulf) {
        ulf.onSuccess {
            if (it) {
                serviceViewModel.invalidatePagingSource()
                vehicleGroupListingViewModel.invalidatePagingSource()
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    // Until the groups flow emits, the group dropdown gets an empty list.
    val groupList by vehicleGroupListingViewModel.groups.collectAsState(initial = emptyList())
    val vehicleBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val serviceItems = serviceViewModel.getServiceList().collectAsLazyPagingItems()
    // The selections use custom Savers, so the chosen vehicle and group survive a configuration
    // change. Both start as null, meaning no selection.
    var currentVehicle by rememberSaveable(saver = VehicleListItem.Saver) {
        mutableStateOf<VehicleListItem?>(null)
    }
    var currentGroup by rememberSaveable(saver = GroupListItem.Saver) {
        mutableStateOf<GroupListItem?>(null)
    }

    // Selection state is kept in two places: the local values drive what the dropdowns show, and
    // the view model calls change which records load. The callbacks below update both together.
    ServiceListing(
        items = serviceItems,
        vehicleBaseUrl = vehicleBaseUrl,
        onItemClick = { onItemClick(it) },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        vehicleList = vehicleList,
        groupList = groupList,
        selectedVehicle = {
            currentVehicle = it
            serviceViewModel.setVehicleFilter(it)
        },
        onVehicleNameSearch = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        vehicleItem = currentVehicle,
        onGroupSelected = {
            currentVehicle = null
            currentGroup = it
            vehicleGroupListingViewModel.onGroupSelected(it)
            serviceViewModel.setGroupFilter(it)
        },
        onQuery = { vehicleGroupListingViewModel.updateGroupSearch(it) },
        groupItem = currentGroup,
        onRefresh = { mainActivityViewModel.setRefreshing(true) },
        refreshing = sheetOpen,
        onSearch = { serviceViewModel.setSearchQuery(it) },
    )
}
