/*
 * Builds the vehicle list screen. RootVehicleListing collects paging data, vehicle count, payment,
 * user, active vehicle, sync status and base URL from the view models, then hands plain values and
 * callbacks to VehicleListing. VehicleListing lays out the search bar, status chips and a
 * pull-to-refresh paged list of VehicleListingItem cards. The small private helpers read State
 * values at call time, so derived states and the FAB click handler see the latest snapshot rather
 * than values captured earlier. A FAB tap goes through handleFabClick, which either opens the
 * upgrade ConfirmationDialog through a shared MutableState or calls onAddVehicle.
 */
package app.nav.vehicle

import android.content.Context
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import components.ConfirmationDialog
import components.HeaderWithContent
import components.SearchBar
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.SyncTooltip
import components.VehicleImage
import app.ui.main.VisibilityState
import coil.ImageLoader
import app.auth.ui.DashboardViewModel
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem
import app.util.rememberMutableStateListOf
import ui.vehicle.viewmodel.AiReminderViewModel
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel

/** Returns the derived admin flag. */
private fun isAdmin(state: State<Boolean>): Boolean = state.value

/**
 * Builds a label for the current plan from its product id.
 *
 * @return The plan description, or `"-"` if there is no payment record or the product is unknown.
 */
private fun getPaymentLabel(
    context: Context,
    paymentState: State<PaymentItem?>
): String {
    // A null payment record yields "-" at once. Otherwise the product id picks a string resource:
    // ids 1 and 2 share one format string filled with different arguments, and ids 5 and 6 share
    // one text. Id 4 and any other unlisted id also fall to "-".
    val payment = getPaymentItem(paymentState) ?: return "-"
    return when (payment.myProdId) {
        0 -> context.getString(2131755189)
        1 -> context.getString(2131755188, context.getString(2131756226))
        2 -> context.getString(2131755188, context.getString(2131755880))
        3 -> context.getString(2131755186)
        5, 6 -> context.getString(2131756428)
        else -> "-"
    }
}

/** Returns the derived plan label. */
private fun getPaymentLabelText(state: State<String>): String = state.value

/**
 * Handles a tap on the add-vehicle FAB: admins who reached the vehicle limit of their plan
 * get the upgrade dialog, everyone else continues to [onAddVehicle].
 */
private fun handleFabClick(
    onAddVehicle: () -> Unit,
    paymentState: State<PaymentItem?>,
    vehicleCountState: State<Int>,
    isAdminState: State<Boolean>,
    showDialogState: MutableState<Boolean>
) {
    // A payment whose status is not "paid" falls under the cap of 5. This includes a missing
    // payment record, since the safe call gives null and null never equals "paid". So a user with
    // 5 vehicles and no paid record has already reached the limit.
    val freeLimitReached = getPaymentItem(paymentState)?.status != "paid" &&
            getVehicleCount(vehicleCountState) >= 5
    // Product ids 1, 2 and 3 cap at 30, 100 and 300 vehicles. Each check uses >=, so product 2
    // with exactly 100 vehicles is already at its limit.
    val plan1LimitReached = getPaymentItem(paymentState)?.myProdId == 1 &&
            getVehicleCount(vehicleCountState) >= 30
    val plan2LimitReached = getPaymentItem(paymentState)?.myProdId == 2 &&
            getVehicleCount(vehicleCountState) >= 100
    val plan3LimitReached = getPaymentItem(paymentState)?.myProdId == 3 &&
            getVehicleCount(vehicleCountState) >= 300
    // Products 5 and 6 take their cap from the payment's own vehicleCount, and a null vehicleCount
    // makes the cap 0, so any count reaches it. For example, product 5 with vehicleCount 40 and 40
    // vehicles counts as reached.
    val customPlanLimitReached =
        (getPaymentItem(paymentState)?.myProdId == 5 || getPaymentItem(paymentState)?.myProdId == 6) &&
                getVehicleCount(vehicleCountState) >= (getPaymentItem(paymentState)?.vehicleCount ?: 0)
    // Only admins are stopped here. A non-admin, such as role 2, still sees the FAB and always
    // goes straight to onAddVehicle even past a cap. An admin over any single cap gets the dialog
    // instead.
    if (isAdmin(isAdminState) &&
        (freeLimitReached || plan1LimitReached || plan2LimitReached || plan3LimitReached || customPlanLimitReached)
    ) {
        setDialogShown(showDialogState, true)
    } else {
        onAddVehicle()
    }
}

/** Returns [ULFStatus] from state. */
private fun getUlfStatus(state: State<ULFStatus>): ULFStatus = state.value

/** Returns the refreshing flag from state. */
private fun getRefreshing(state: State<Boolean>): Boolean = state.value

/** Returns the vehicle image base URL from state. */
private fun getBaseUrl(state: State<String>): String = state.value

/** Returns the vehicle count. */
private fun getVehicleCount(state: State<Int>): Int = state.value

/** Returns the current [PaymentItem]. */
private fun getPaymentItem(paymentState: State<PaymentItem?>): PaymentItem? = paymentState.value

/** Returns the current [UserItem]. */
private fun getCurrentUser(userState: State<UserItem?>): UserItem? = userState.value

/** Returns the active vehicle info. */
private fun getActiveVehicleInfo(state: State<ActiveVehicleInfo>): ActiveVehicleInfo = state.value

/** Creates the hidden dialog state. */
private fun createFalseState(): MutableState<Boolean> = mutableStateOf(false)

/** Returns whether the upgrade dialog is shown. */
private fun isDialogShown(state: MutableState<Boolean>): Boolean = state.value

/** Shows or hides the upgrade dialog. */
private fun setDialogShown(state: MutableState<Boolean>, shown: Boolean) {
    // Writing this snapshot state recomposes RootVehicleListing, whose ConfirmationDialog reads
    // the flag for showDialog.
    state.value = shown
}

/** Returns `true` if the current user has the admin role. */
private fun isAdminUser(adminUserState: State<UserItem?>): Boolean {
    val user = getCurrentUser(adminUserState)
    // A null user counts as non-admin, because the safe call yields null and null is not 1.
    return user?.roleId == 1
}

/**
 * Vehicle list screen wired to its view models: the plan-limit dialog, the add-vehicle FAB,
 * the top bar title and the listing itself.
 */
@Composable
fun RootVehicleListing(
    mainActivityViewModel: DashboardViewModel,
    commonViewModel: VehicleViewModel,
    vehicleViewModel: VehicleListViewModel,
    goToBilling: () -> Unit,
    onItemClick: (VehicleListItem) -> Unit,
    onAddVehicle: () -> Unit = {},
    vehicleAIViewModel: AiReminderViewModel
) {
    val context = LocalContext.current
    // The paging flow is collected into LazyPagingItems here and passed down to the list;
    // invalidatePagingSource further below makes it reload.
    val vehicles = vehicleViewModel.pagingData.collectAsLazyPagingItems()
    val vehicleCountState = vehicleViewModel.vehicleCount.collectAsState()
    val paymentState = mainActivityViewModel.paymentItem.collectAsState()
    val userState = mainActivityViewModel.currentUser.collectAsState()
    val activeVehicleInfoState = commonViewModel.activeVehicle.collectAsState()
    // rememberSaveable keeps the dialog flag across activity recreation, so an open upgrade dialog
    // is still shown after, for example, a rotation.
    val showDialogState = rememberSaveable { createFalseState() }
    // The remember is keyed on the current user object, so a different user rebuilds the derived
    // state. derivedStateOf reads userState itself, so handleFabClick sees the current admin flag
    // when the FAB is tapped.
    val isAdminState = remember(getCurrentUser(userState)) {
        derivedStateOf { isAdminUser(userState) }
    }
    // The label is rebuilt when the payment item changes and becomes the dialog message, so the
    // dialog text follows the current plan.
    val paymentLabelState = remember(getPaymentItem(paymentState)) {
        derivedStateOf { getPaymentLabel(context, paymentState) }
    }
    // The dialog is hidden only through onDismiss, which clears showDialogState; onConfirm
    // navigates through goToBilling.
    ConfirmationDialog(
        showDialog = isDialogShown(showDialogState),
        title = 2131756244,
        messageText = getPaymentLabelText(paymentLabelState),
        confirmText = 2131755581,
        dismissText = 2131755289,
        onConfirm = { goToBilling() },
        onDismiss = { setDialogShown(showDialogState, false) }
    )
    // The FAB item is recreated when the vehicle count or payment item changes. Its listener
    // receives the State objects rather than their values, so handleFabClick reads count, payment
    // and admin flag at click time.
    val fabItem = remember(getVehicleCount(vehicleCountState), getPaymentItem(paymentState)) {
        FabItem.IconItem().apply {
            setClickListener {
                handleFabClick(onAddVehicle, paymentState, vehicleCountState, isAdminState, showDialogState)
            }
        }
    }
    // The FAB is offered to role 1 (admin) and role 2 only
    LaunchedEffect(getCurrentUser(userState), fabItem) {
        if (getCurrentUser(userState)?.roleId == 1 || getCurrentUser(userState)?.roleId == 2) {
            // Visibility is set before the FAB state. A user with any other role, or no user, gets
            // the FAB hidden and fabItem is not handed over.
            mainActivityViewModel.setFabVisible(VisibilityState.Visible)
            mainActivityViewModel.setFabState(fabItem)
        } else {
            mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
        }
    }
    // The title resource is resolved with the composition's Context and passed to the app bar as a
    // plain string.
    AppBarConfiguration(AppBarState(title = context.getString(2131756436)))
    val ulfStatusState = mainActivityViewModel.ulf.collectAsState()
    val isRefreshingState = mainActivityViewModel.isRefreshing.collectAsState()
    // This effect re-runs whenever the ULF status value changes. Only a successful result carrying
    // true records the sync time in Unix seconds, where 1,700,000,123,456 ms becomes
    // 1,700,000,123. It then invalidates the paging source so the list reloads.
    LaunchedEffect(getUlfStatus(ulfStatusState)) {
        getUlfStatus(ulfStatusState).onSuccess { success ->
            if (success) {
                commonViewModel.updateLastSyncTime(System.currentTimeMillis() / 1000)
                vehicleViewModel.invalidatePagingSource()
            }
        }
    }
    // Because the effect is keyed on Unit, it runs once when the screen first enters composition
    // and stamps the sync time even without any sync result.
    LaunchedEffect(Unit) {
        commonViewModel.updateLastSyncTime(System.currentTimeMillis() / 1000)
    }
    val baseUrlState = vehicleViewModel.baseUrl.collectAsState()
    // Values are read out of state here, so VehicleListing recomposes when they change. onRefresh
    // only sets the refreshing flag on the dashboard view model.
    VehicleListing(
        vehicles = vehicles,
        activeVehicleInfo = getActiveVehicleInfo(activeVehicleInfoState),
        vehicleBaseUrl = getBaseUrl(baseUrlState),
        imageLoader = vehicleViewModel.coilImageLoader,
        onRefresh = { mainActivityViewModel.setRefreshing(true) },
        isRefreshing = getRefreshing(isRefreshingState),
        onSearchQueryChange = { vehicleViewModel.onVehicleNameSearch(it) },
        onItemClick = onItemClick,
        updateVehicleStatusFilter = { vehicleViewModel.updateVehicleStatusFilter(it) }
    )
    VehicleAIUI(vehicleAIViewModel, mainActivityViewModel, commonViewModel)
}

/**
 * Search bar, status filter chips and a pull-to-refresh list of vehicles.
 *
 * @param updateVehicleStatusFilter Receives the selected status ids after a chip is toggled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleListing(
    vehicles: LazyPagingItems<VehicleListItem>,
    activeVehicleInfo: ActiveVehicleInfo,
    vehicleBaseUrl: String,
    imageLoader: ImageLoader,
    onRefresh: () -> Unit,
    isRefreshing: Boolean = false,
    onSearchQueryChange: (String) -> Unit = {},
    onItemClick: (VehicleListItem) -> Unit = {},
    updateVehicleStatusFilter: (List<Int>) -> Unit
) {
    // The scroll position is kept across recompositions of this composable.
    val listState = rememberLazyListState()
    // Status ids 0, 1 and 2 all start selected
    val statusFilter = rememberMutableStateListOf(0, 1, 2)
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant)) {
        HeaderWithContent(
            header = {
                SearchBar(placeholderId = 2131756158, onSearch = onSearchQueryChange)
            },
            content = {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // All three chips share the one statusFilter list, and each click toggles its
                    // own id and passes the whole list on. Starting from [0, 1, 2], tapping chip 1
                    // leaves [0, 2] and calls updateVehicleStatusFilter([0, 2]). Tapping it again
                    // appends 1, giving [0, 2, 1]. The chip objects are rebuilt on each
                    // composition, while the selection itself lives in statusFilter.
                    item { FilterChipItem0(statusFilter, updateVehicleStatusFilter).drawFilterChip() }
                    item { FilterChipItem1(statusFilter, updateVehicleStatusFilter).drawFilterChip() }
                    item { FilterChipItem2(statusFilter, updateVehicleStatusFilter).drawFilterChip() }
                }
            }
        )
        PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // While the first or a refreshed page loads, a single spinner replaces every row,
                // so no old rows are shown during a refresh.
                if (vehicles.loadState.refresh == LoadState.Loading) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    // Rows are keyed by vehId, so each card keeps its identity as pages arrive.
                    // Placeholder positions get keys from the paging library and render nothing in
                    // VehicleItemsContent. Reading vehicles[index] there also lets the paging
                    // library fetch further pages as rows come into view.
                    items(
                        count = vehicles.itemCount,
                        key = vehicles.itemKey { it.vehId },
                        contentType = vehicles.itemContentType { it }
                    ) { index ->
                        VehicleItemsContent(
                            vehicles,
                            activeVehicleInfo,
                            vehicleBaseUrl,
                            imageLoader,
                            onItemClick
                        ).drawVehicleItem(index)
                    }
                }
                // While the next page is appended, a spinner ends the list; otherwise an 80 dp
                // spacer leaves empty room below the last card.
                if (vehicles.loadState.append == LoadState.Loading) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                } else {
                    item { Spacer(modifier = Modifier.height(80.dp)) }
                }
            }
        }
    }
}

/**
 * Card for one vehicle: image, name, status badge, make/model, licence number and sync status.
 */
@Composable
fun VehicleListingItem(
    item: VehicleListItem,
    activeVehicleInfo: ActiveVehicleInfo,
    vehicleBaseUrl: String = "",
    imageLoader: ImageLoader,
    onClick: (VehicleListItem) -> Unit
) {
    // The card is drawn with a 1 dp outline in the theme's outlineVariant colour and the default
    // switchable card colours.
    val border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
    val colors = SwitchableCardDefaults.defaultCardColors()
    SwitchableCard(
        onClick = { onClick(item) },
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        colors = colors,
        border = border
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Context is needed for the local image path lookup below.
            val context = LocalContext.current
            // The remote image URL is the base URL followed by vehId, a slash and the image name:
            // with base B, vehId 12 and image car.jpg it becomes B12/car.jpg. No separator is
            // added between the base and vehId. The local profile path for the same vehicle and
            // file is passed alongside.
            VehicleImage(
                48f,
                item.vehImg,
                item.vehActive,
                item.vehOOS,
                vehicleBaseUrl + item.vehId + "/" + item.vehImg,
                LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, item.vehId, item.vehImg),
                imageLoader
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A weight with fill = false lets a long name shrink so the status badge keeps
                    // its place on the row, without forcing a short name to take all leftover
                    // width.
                    Text(
                        text = item.vehName,
                        modifier = Modifier.weight(1f, fill = false),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Only a vehicle that is active and not out of service gets the primary badge
                    // colours. Out of service wins even when vehActive is true, matching
                    // VehicleStatusText, which checks vehOOS first.
                    val containerColor = if (item.vehActive && !item.vehOOS) {
                        MaterialTheme.colorScheme.primaryContainer
                    } else {
                        MaterialTheme.colorScheme.surfaceVariant
                    }
                    val contentColor = if (item.vehActive && !item.vehOOS) {
                        MaterialTheme.colorScheme.onPrimaryContainer
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    }
                    Surface(
                        modifier = Modifier.padding(start = 8.dp),
                        shape = MaterialTheme.shapes.small,
                        color = containerColor,
                        contentColor = contentColor
                    ) {
                        VehicleStatusText(item).drawStatusText()
                    }
                }
                // The line shows when either field is non-empty. trim removes the joining space
                // when one field is missing, so make Ford with a null model gives "Ford".
                if (!item.make.isNullOrEmpty() || !item.model.isNullOrEmpty()) {
                    Text(
                        text = ((item.make ?: "") + " " + (item.model ?: "")).trim(),
                        modifier = Modifier.padding(top = 2.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // A missing licence number is filled into the format string as "-".
                Text(
                    text = stringResource(2131756412, item.licenseNo ?: "-"),
                    modifier = Modifier.padding(top = 1.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The sync indicator sits at the row's end and gets the item's syncStatus unchanged.
            SyncTooltip(Modifier.padding(start = 8.dp), item.syncStatus)
        }
    }
}
