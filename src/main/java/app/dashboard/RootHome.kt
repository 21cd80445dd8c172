/*
 * Builds the dashboard home screen. RootHome gathers state from five view models and stored
 * preferences, runs the screen's side effects, and passes plain values and callbacks to
 * RootHomeView, which only lays them out. The user's roleId drives both halves: RootHome picks the
 * navigation type from it, and RootHomeView picks which dashboard body to draw. RootHome also sets
 * the top app bar, whose animated action opens a scanner-options bottom sheet; shows a two-choice
 * prompt from the prompt view model; and on each resume refreshes the KPIs and asks for at most
 * one missing permission. The selected vehicle flows down to the dropdown and comes back up
 * through onVehicleSelect, which updates several view models.
 */
package app.dashboard

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.ImageLoader
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.common.PermissionUtil
import ixdavel.andriod.lanteza.core.data.rememberPreference
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetail
import ixdavel.andriod.lanteza.core.domain.uiModel.DashboardData
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem
import app.auth.ui.DashboardViewModel
import app.dashboard2.DashboardViewModel2
import app.dashboard2.SemPromptViewModel
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.format.ComposableLifecycle
import components.ConfirmationDialog
import components.Header
import components.PermissionCameraBar
import components.PermissionNotificationBar
import components.ScannerOptionsBottomSheet
import components.TooltipAttention
import components.VehicleListingDropdown
import app.navigation.NavigationType
import ixdavel.andriod.lanteza.mainActivity.MainActivityEvent

/**
 * Item clicks, view-more actions, addVehicle, addUser and configureWidgetsClick are forwarded to
 * RootHomeView unchanged, so navigation stays with the caller. onSheetOptionClick defaults to
 * doing nothing, and navigateToSfAI runs only from the bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RootHome(
    mainActivityViewModel: DashboardViewModel,
    dashboardViewModel: DashboardViewModel2,
    vehicleGroupListingViewModel: VehicleListViewModel,
    commonViewModel: VehicleViewModel,
    operatorViewModel: SemPromptViewModel,
    addVehicle: () -> Unit,
    addUser: () -> Unit,
    configureWidgetsClick: () -> Unit,
    onSemItemClick: (SEMListItem) -> Unit,
    viewMoreSem: () -> Unit,
    onInspectionItemClick: (InspectionSubmissionListItem) -> Unit,
    viewMoreInspection: () -> Unit,
    onTripItemClick: (TripListItem) -> Unit,
    viewMoreTrip: () -> Unit,
    onFillUpItemClick: (FillUpListItem) -> Unit,
    viewMoreFillUp: () -> Unit,
    onWorkOrderItemClick: (WorkOrderListItem) -> Unit,
    viewMoreWorkOrder: () -> Unit,
    navigateToSfAI: () -> Unit,
    onSheetOptionClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // The vehicle pager's items are VehicleListItems (its paging source is typed Any).
    @Suppress("UNCHECKED_CAST")
    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    // The base URL and the image loader are shared by the vehicle dropdown and the dashboard
    // bodies, which build vehicle images with them.
    val vehicleBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val user by mainActivityViewModel.currentUser.collectAsState()
    // Kept in saved state (VehicleListItem is Parcelable), so the chosen vehicle survives
    // recreation. It starts as null, meaning no vehicle is selected.
    var selectedVehicle by rememberSaveable {
        mutableStateOf<VehicleListItem?>(null)
    }
    val dashboardData by dashboardViewModel.dashboardData.collectAsState()
    // Both ongoing flows start as null, so the role dashboards must handle a missing SEM or trip
    // item until the first emission arrives.
    val semListItem by dashboardViewModel.ongoingSemFlow.collectAsState(initial = null)
    val tripListItem by dashboardViewModel.ongoingTripFlow.collectAsState(initial = null)
    val showAddVehicle by dashboardViewModel.vehicleFlag.collectAsState()
    val showAddUser by dashboardViewModel.userFlag.collectAsState()
    // Both preferences default to true, so an add card is hidden only after its stored flag is set
    // to false or the view model's flag is false.
    val addVehiclePreference by rememberPreference(booleanPreferencesKey("DASHBOARD_ADD_VEHICLE"), true)
    val addUserPreference by rememberPreference(booleanPreferencesKey("DASHBOARD_ADD_USER"), true)
    // A card is shown only while both the stored preference and the view model allow it
    val showAddVehicleCard by remember(showAddVehicle, showAddVehicle) {
        derivedStateOf { addVehiclePreference && showAddVehicle }
    }
    val showAddUserCard by remember(showAddUser, addUserPreference) {
        derivedStateOf { addUserPreference && showAddUser }
    }
    // Saved across recreation. The app bar's star button sets it to true, and each of the three
    // sheet callbacks sets it back to false.
    var showBottomSheet by rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    // Re-runs whenever the user changes. For example, roleId 2 selects Default navigation and
    // roleId 4 selects Technician, each followed by a navigation refresh. A null user or any other
    // role leaves navigation as it was.
    LaunchedEffect(user) {
        when (user?.roleId) {
            1, 2, 3 -> {
                mainActivityViewModel.setNavigationType(NavigationType.Default)
                mainActivityViewModel.sendEvent(MainActivityEvent.RefreshNavigation())
            }
            4 -> {
                mainActivityViewModel.setNavigationType(NavigationType.Technician)
                mainActivityViewModel.sendEvent(MainActivityEvent.RefreshNavigation())
            }
        }
    }

    // The stored counter gates the tooltip: while it is at most 2, the tooltip is persistent and
    // TooltipAttention is told to show it. For example, a count of 2 still shows it and is then
    // raised to 3, so later compositions pass false.
    val aiTooltipCount = rememberPreference(intPreferencesKey("AI_TOOLTIP_COUNT"), 0)
    // Guards against repeated counting: onGloballyPositioned fires on every layout pass, and this
    // saved flag lets renderTooltipCountAction count only once per saved screen state.
    val aiTooltipShown = rememberSaveable { mutableStateOf(false) }
    val tooltipState = rememberTooltipState(isPersistent = aiTooltipCount.value <= 2)
    // Keyed on user, so the app bar is rebuilt when the user changes and is absent while the user
    // is null.
    val appBarState = remember(user) {
        if (user == null) {
            null
        } else {
            AppBarState(
                title = context.getString(2131755258),
                actions = {
                    val scope = rememberCoroutineScope()
                    val scale by rememberInfiniteTransition(label = "").animateFloat(
                        initialValue = 1.2f,
                        targetValue = 1.0f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(800),
                            repeatMode = RepeatMode.Reverse,
                        ),
                        label = "",
                    )
                    TooltipAttention(
                        Modifier.onGloballyPositioned {
                            // Runs on every layout of the tooltip anchor; the helper's flag and
                            // limit decide whether the counter actually moves.
                            scope.launch {
                                renderTooltipCountAction(aiTooltipCount, aiTooltipShown)
                            }
                        },
                        2131755102,
                        tooltipState,
                        aiTooltipCount.value <= 2,
                    ) { isTooltipVisible ->
                        IconButton(onClick = { showBottomSheet = true }) {
                            // While the tooltip is visible, the star pulses between 1.2 and 1.0
                            // scale on an 800 ms reversing tween. Otherwise it stays at normal
                            // size.
                            Icon(
                                imageVector = Icons.Filled.Star,
                                contentDescription = null,
                                modifier = Modifier.scale(if (isTooltipVisible) scale else 1f),
                            )
                        }
                    }
                },
            )
        }
    }
    // The app bar is configured only after a user is known.
    appBarState?.let {
        AppBarConfiguration(it)
    }
    val ulfStatus by mainActivityViewModel.ulf.collectAsState()
    val kpis by dashboardViewModel.items.collectAsState()
    val isRefreshing by mainActivityViewModel.isRefreshing.collectAsState()
    // Runs once each time RootHome enters composition, recording the time in whole seconds since
    // the epoch.
    LaunchedEffect(Unit) {
        commonViewModel.setLastActiveTime(System.currentTimeMillis() / 1000)
    }
    // Only a successful ULF result that is true reloads the vehicle pager. A false result or a
    // non-success status leaves the list as it is.
    LaunchedEffect(ulfStatus) {
        ulfStatus.onSuccess {
            if (it) {
                vehicleGroupListingViewModel.invalidatePagingSource()
            }
        }
    }
    val showPrompt by operatorViewModel.loadingFlow.collectAsState()
    // Back presses and taps outside do nothing here, so the user must choose: confirm calls
    // navigateToOldEdit and dismiss calls navigateToAdd. The dialog stays up as long as
    // loadingFlow is true.
    ConfirmationDialog(
        showDialog = showPrompt,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
        title = 2131755635,
        confirmText = 2131755634,
        dismissText = 2131755633,
        onConfirm = { operatorViewModel.navigateToOldEdit() },
        onDismiss = { operatorViewModel.navigateToAdd() },
        onDismissRequest = {},
        showDismissButton = true,
    )
    // The result callbacks are empty. The outcome is read on the next resume through
    // PermissionUtil, and the permission bars show the state.
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    val notificationPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // Saved flags, so a rotation or recreation does not ask for the same permission again.
    var notificationPermissionRequested by rememberSaveable { mutableStateOf(false) }
    var cameraPermissionRequested by rememberSaveable { mutableStateOf(false) }
    // On each resume the KPIs are refreshed and the prompt is rechecked. Because of the else-if,
    // at most one permission request is launched per resume.
    ComposableLifecycle { source, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            dashboardViewModel.refreshKpis()
            operatorViewModel.checkPrompt()
            // Each permission is requested at most once, notifications first
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !PermissionUtil.isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS) &&
                !notificationPermissionRequested
            ) {
                // The flag is set before launching because closing the system dialog resumes the
                // screen again. On that resume the notification branch fails, so a missing camera
                // permission is asked for right after. Below API 33 the camera is the only
                // permission requested.
                notificationPermissionRequested = true
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else if (!PermissionUtil.isPermissionGranted(context, Manifest.permission.CAMERA) &&
                !cameraPermissionRequested
            ) {
                cameraPermissionRequested = true
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }
    // A pull-to-refresh sets the refreshing flag first and then calls refreshKpis(true), while a
    // resume calls refreshKpis() with no argument.
    RootHomeView(
        kpis = kpis,
        showAddUser = showAddUserCard,
        showAddVehicle = showAddVehicleCard,
        addVehicle = addVehicle,
        addUser = addUser,
        dashboardData = dashboardData,
        onWorkOrderItemClick = onWorkOrderItemClick,
        viewMoreWorkOrder = viewMoreWorkOrder,
        semListItem = semListItem,
        tripListItem = tripListItem,
        onSemItemClick = onSemItemClick,
        viewMoreSem = viewMoreSem,
        onInspectionItemClick = onInspectionItemClick,
        viewMoreInspection = viewMoreInspection,
        onTripItemClick = onTripItemClick,
        viewMoreTrip = viewMoreTrip,
        onFillUpItemClick = onFillUpItemClick,
        viewMoreFillUp = viewMoreFillUp,
        vehicleBaseUrl = vehicleBaseUrl,
        user = user,
        isRefreshing = isRefreshing,
        onRefresh = {
            mainActivityViewModel.setRefreshing(true)
            dashboardViewModel.refreshKpis(true)
        },
        selectedVehicle = selectedVehicle,
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        vehicleList = vehicleList,
        onVehicleSelect = { item: VehicleListItem? ->
            selectedVehicle = item
            if (item != null && item.vehActive) {
                // Only an active vehicle becomes the shared active vehicle. An inactive or cleared
                // pick still updates selectedVehicle and the dashboard's vehicle id, and clearing
                // passes an empty id.
                commonViewModel.updateActiveVehicle(item)
                commonViewModel.updateVehicleId(item.vehId)
            }
            dashboardViewModel.setVehicleId(item?.vehId ?: "")
        },
        searchVehicle = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        configureWidgetsClick = configureWidgetsClick,
    )
    // Arguments are positional. The first callback only closes the sheet; the other two close it
    // before calling onSheetOptionClick or navigateToSfAI.
    ScannerOptionsBottomSheet(
        showBottomSheet,
        sheetState,
        user,
        { showBottomSheet = false },
        {
            showBottomSheet = false
            onSheetOptionClick()
        },
        {
            showBottomSheet = false
            navigateToSfAI()
        },
    )
    // SideEffect runs after every successful recomposition, so onHomeScreenShown is called
    // repeatedly, not once per visit.
    SideEffect {
        mainActivityViewModel.onHomeScreenShown()
    }
}

/**
 * Stateless layout: it reads only its parameters and reports events through the callbacks, so all
 * state changes happen in RootHome.
 */
@Composable
fun RootHomeView(
    modifier: Modifier = Modifier,
    kpis: List<Any>,
    showAddUser: Boolean,
    showAddVehicle: Boolean,
    addVehicle: () -> Unit,
    addUser: () -> Unit,
    dashboardData: DashboardData,
    onWorkOrderItemClick: (WorkOrderListItem) -> Unit,
    viewMoreWorkOrder: () -> Unit,
    semListItem: SEMListItem?,
    tripListItem: TripListItem?,
    onSemItemClick: (SEMListItem) -> Unit,
    viewMoreSem: () -> Unit,
    onInspectionItemClick: (InspectionSubmissionListItem) -> Unit,
    viewMoreInspection: () -> Unit,
    onTripItemClick: (TripListItem) -> Unit,
    viewMoreTrip: () -> Unit,
    onFillUpItemClick: (FillUpListItem) -> Unit,
    viewMoreFillUp: () -> Unit,
    vehicleBaseUrl: String,
    user: UserItem?,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    selectedVehicle: VehicleListItem?,
    imageLoader: ImageLoader,
    vehicleList: LazyPagingItems<VehicleListItem>,
    onVehicleSelect: (VehicleListItem?) -> Unit,
    searchVehicle: (String) -> Unit,
    configureWidgetsClick: () -> Unit,
) {
    // The whole dashboard scrolls as one column, including the header and the permission bars.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        Header {
            // Weighted against the spacer below, the dropdown takes two parts of the shared space
            // to the spacer's one.
            VehicleListingDropdown(
                Modifier.weight(2.0f),
                vehicleList,
                vehicleBaseUrl,
                selectedVehicle,
                onVehicleSelect,
                searchVehicle,
                imageLoader,
            )
            Spacer(Modifier.weight(1.0f))
        }
        // Both permission bars are always placed, whatever the user's role is.
        PermissionNotificationBar(Modifier.padding(vertical = 4.dp))
        PermissionCameraBar(Modifier.padding(vertical = 4.dp))
        // The dashboard shown depends on the user's role
        when (user?.roleId) {
            // Roles 1 and 2 see the KPI dashboard. Any KPI entries that are not KpiWithDetail are
            // dropped before display.
            1, 2 -> showKpis(
                kpis.filterIsInstance<KpiWithDetail>(),
                showAddUser,
                showAddVehicle,
                tripListItem,
                vehicleBaseUrl,
                imageLoader,
                addVehicle,
                addUser,
                onTripItemClick,
                isRefreshing,
                onRefresh,
                configureWidgetsClick,
            )
            // Role 3 sees recent records built from dashboardData plus the ongoing SEM and trip
            // items.
            3 -> recentRecords(
                dashboardData,
                semListItem,
                tripListItem,
                vehicleBaseUrl,
                imageLoader,
                onSemItemClick,
                viewMoreSem,
                onInspectionItemClick,
                viewMoreInspection,
                onTripItemClick,
                viewMoreTrip,
                onFillUpItemClick,
                viewMoreFillUp,
                isRefreshing,
                onRefresh,
            )
            // Role 4 sees the technician dashboard with work orders. A null user or any other role
            // gets no body, only the header and the bars.
            4 -> TechnicianDashboard(
                dashboardData,
                onWorkOrderItemClick,
                viewMoreWorkOrder,
                vehicleBaseUrl,
                imageLoader,
                isRefreshing,
                onRefresh,
            )
            else -> {}
        }
    }
}
