package app.auth.ui

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.appbar.FabItem
import app.snackbar.SnackbarState
import app.ui.main.VisibilityState
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.data.ActivityNavController
import ixdavel.andriod.lanteza.core.data.appUpgrade.AppUpgradeRepository
import ixdavel.andriod.lanteza.core.data.getKey
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.auth.model.LoginStatus
import ixdavel.andriod.lanteza.core.domain.auth.model.UndefinedLogin
import ixdavel.andriod.lanteza.core.domain.auth.usecase.GetAuthStateUseCase
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignoutUseCase
import ixdavel.andriod.lanteza.core.domain.billing.usecase.GetPaymentUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.CheckRecordExistsUseCase
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetRecordsForDashboardUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncIdeal
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetCurrentActiveVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteSyncWorkerUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteTimeULFWorkerUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ObserverWorkerUseCase
import ixdavel.andriod.lanteza.mainActivity.FabItem as ScreenFabItem
import app.sem.nav.SemDestination
import app.trip.nav.TripRoute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import menu.MenuItem
import app.navigation.NavigationType
import access.AccessMode
import ixdavel.andriod.lanteza.mainActivity.MainActivityEvent
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.appUpgrade.model.AppUpgradeInfo
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.Syncing
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFLoading
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFPreFetched
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFReset
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFUndefined
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.mainActivity.FabState
import refresh.RefreshTarget

/**
 * The main activity's view model: user, payment, ULF / sync and login state, pending deep links,
 * refreshing, snackbars and the fab and drawer state that the screens share.
 */
class DashboardViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getUserUseCase: GetUserUseCase,
    private val getPaymentUseCase: GetPaymentUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getCurrentActiveVehicleUseCase: GetCurrentActiveVehicleUseCase,
    private val getRecordsForDashboardUseCase: GetRecordsForDashboardUseCase,
    private val executeTimeULFWorkerUseCase: ExecuteTimeULFWorkerUseCase,
    private val executeSyncWorkerUseCase: ExecuteSyncWorkerUseCase,
    private val observerWorkerUseCase: ObserverWorkerUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val signoutUseCase: SignoutUseCase,
    val checkRecordExistsUseCase: CheckRecordExistsUseCase,
    private val appUpgradeRepository: AppUpgradeRepository,
    private val snackbarState: MutableStateFlow<SnackbarState>,
    val navController: ActivityNavController,
    val dataStore: DataStore<Preferences>,
    val imageLoader: ImageLoader,
    val context: Context,
    val ulfState: WorkManager,
) : ViewModel() {
    private val flowHandlers = DashboardFlowHandlers(this)

    val ulfFlow = MutableStateFlow<AppUpgradeInfo?>(null)
    val userState = MutableStateFlow<UserItem?>(null)
    val multiFabState = MutableStateFlow<List<MenuItem>>(emptyList())
    val fabStateFlow = MutableStateFlow<List<FabItem>>(emptyList())
    val routeState = MutableStateFlow("")
    val fabVisibleState = MutableStateFlow(false)
    // Holds the stored payment; a missing or lapsed payment stays as the repository gives it, so
    // the screens' subscription checks see it unchanged.
    val snackBarState = MutableStateFlow<PaymentItem?>(null)
    val fabState = MutableStateFlow<FabState>(FabState.Collapsed)
    val loginStateHolder = MutableStateFlow<LoginStatus>(UndefinedLogin)
    val showReviewFlow = MutableSharedFlow<Boolean>()
    // The start is a refresh: the splash stays, and a signed-in start is taken HOME (LoginStatusCollector).
    val refreshing = MutableStateFlow<Boolean?>(true)
    var deepLink: UriModule? = null
        private set

    private val fabVisibility = MutableStateFlow<VisibilityState>(VisibilityState.Visible)
    private val screenFabItem = MutableStateFlow<ScreenFabItem?>(null)
    private val drawerGestures = MutableStateFlow(true)
    private val selectedDrawerRoute = MutableStateFlow<String?>(null)
    private val activeVehicle = MutableStateFlow<VehicleEntity?>(null)
    private var drawerState: DrawerState? = null

    /** The ULF status of the date and time workers, the date one winning unless undefined. */
    val ulf: StateFlow<ULFStatus> = observerWorkerUseCase.observeDateULFWorker()
        .combine(observerWorkerUseCase.observeTimeULFWorker()) { date, time ->
            flowHandlers.MergeULFStatuses(date, time)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ULFUndefined)

    private val syncStatus: StateFlow<SyncResult> = observerWorkerUseCase.observeSyncWorker()
        .stateIn(viewModelScope, SharingStarted.Eagerly, SyncIdeal)

    /** True while ULF data is loading or a sync runs. */
    val loading: StateFlow<Boolean> = ulf.combine(syncStatus) { status, sync ->
        status is ULFLoading || status is ULFPreFetched || status is ULFReset || sync is Syncing
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isRefreshing: StateFlow<Boolean> = refreshing.map { it == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val eventsFlow = showReviewFlow.asSharedFlow()
    val fabVisible: StateFlow<VisibilityState> = fabVisibility.asStateFlow()
    val currentUser: StateFlow<UserItem?> = userState.asStateFlow()
    val tabItems: StateFlow<List<MenuItem>> = multiFabState.asStateFlow()
    val currentRoute: StateFlow<String> = routeState.asStateFlow()
    val drawerGesturesEnabled: StateFlow<Boolean> = drawerGestures.asStateFlow()
    /** The route of the drawer entry picked last, until the drawer closes. */
    val drawerRoute: StateFlow<String?> = selectedDrawerRoute.asStateFlow()
    val paymentItem: StateFlow<PaymentItem?> = snackBarState.asStateFlow()
    val franchise = getOrganisationUseCase.getOrgFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val selectedVehicle: StateFlow<VehicleEntity?> = activeVehicle.asStateFlow()
    val fabItem: StateFlow<ScreenFabItem?> = screenFabItem.asStateFlow()

    init {
        viewModelScope.launch {
            getAuthStateUseCase().filterIsInstance<LoginStatus>().collect(LoginStatusCollector(this@DashboardViewModel))
        }
        viewModelScope.launch {
            getUserUseCase.getCurrentUserFlow().collect { user ->
                val firstLaunch = dataStore.data.getKey(intPreferencesKey("APP_OPEN_COUNT"), 0) <= 1
                flowHandlers.UserRoleCollector(user, firstLaunch)
                // The active vehicle is read from the database, off the main thread.
                activeVehicle.value = if (user != null) withContext(Dispatchers.IO) {
                    runCatching { getCurrentActiveVehicleUseCase() }.getOrNull()
                } else null
            }
        }
        viewModelScope.launch {
            getPaymentUseCase.observePayment().filterNotNull().collect(flowHandlers.onSuccessCollector)
        }
        viewModelScope.launch {
            appUpgradeRepository.checkAppUpgrade().collect { flowHandlers.AppUpgradeInfoCollector(it) }
        }
        viewModelScope.launch {
            getRecordsForDashboardUseCase.getOnGoingTrip().collect(flowHandlers.tripStateEmitter)
        }
        viewModelScope.launch {
            combine(
                userState,
                getRecordsForDashboardUseCase.getOnGoingTrip(),
                getRecordsForDashboardUseCase.getOngoingSEM()
            ) { user, trip, sem -> flowHandlers.multiFabCombiner(user, trip, sem) }
                .collect { flowHandlers.FabItemsUpdater(it) }
        }
        viewModelScope.launch {
            loading.collect(flowHandlers.navigateAfterSync)
        }
        viewModelScope.launch {
            // A refresh ends once the ULF workers have settled: the first status after the start's
            // that is not a loading one (a success, an error, or the worker's end).
            ulf.drop(1).collect { if (it !is ULFLoading && it !is ULFPreFetched && it !is ULFReset) refreshing.value = false }
        }
    }

    /** Keeps the activity's drawer; opening it collapses the multi-fab. */
    fun setPendingSync(drawerState: DrawerState) {
        this.drawerState = drawerState
        viewModelScope.launch {
            snapshotFlow { drawerState.isOpen }.collect(flowHandlers.onResetCollector)
        }
    }

    fun selectTab(index: Int) {
        selectedDrawerRoute.value = tabItems.value.getOrNull(index)?.destinationRoute
    }

    fun onDrawerClosed() {
        selectedDrawerRoute.value = null
    }

    /** Starts the sync worker for what the queue holds. */
    fun dispatchPendingSync() {
        executeSyncWorkerUseCase()
    }

    fun handleDeepLink(uriModule: UriModule?) {
        deepLink = uriModule
    }

    /** When no pull is scheduled (another worker is busy), a refresh ends here. */
    fun runTimeUlfWorker(force: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) { if (!executeTimeULFWorkerUseCase(force)) resetLoading() }
    }

    fun refreshIssues() = runTimeUlfWorker(true)

    /** A pull to refresh: marks the screen refreshing and fetches fresh ULF data. */
    fun setRefreshing(refresh: Boolean) {
        refreshing.value = refresh
        if (refresh) runTimeUlfWorker(true)
    }

    fun resetLoading() {
        refreshing.value = false
    }

    fun cancelWorkers() {
        ulfState.cancelAllWork()
    }

    /** The repository clears the Room tables, which Room refuses on the main thread. */
    fun signOut() {
        viewModelScope.launch(Dispatchers.IO) { signoutUseCase() }
    }

    fun setMultiFabState(multiFabState: FabState) {
        fabState.value = multiFabState
    }

    fun setFabVisible(visibilityState: VisibilityState) {
        fabVisibility.value = visibilityState
    }

    fun setFabState(fabItem: ScreenFabItem?) {
        screenFabItem.value = fabItem
    }

    /**
     * Shows a message in the activity's snackbar. With an action the snackbar stays longer and
     * the icon takes the trailing slot.
     */
    fun showSnackBarDefault(
        message: String? = null,
        headLine: String? = null,
        action: (@Composable () -> Unit)? = null,
        icon: (@Composable () -> Unit)? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
    ) {
        val text = message ?: headLine
        if (action == null && icon == null) snackbarState.value.showSnackbar(text, duration)
        else snackbarState.value.showSnackbarWithActions(text, SnackbarDuration.Long, action, icon)
    }

    private val accessModeState = MutableStateFlow(AccessMode.Editable)
    /** Whether the screen on show lets its record be changed (the vehicle form sets it). */
    val accessMode: StateFlow<AccessMode> = accessModeState.asStateFlow()
    fun setAccessMode(mode: AccessMode) {
        accessModeState.value = mode
    }

    private var navigationType = NavigationType.Default

    /** The drawer set that the next RefreshNavigation selects. */
    fun setNavigationType(type: NavigationType) {
        navigationType = type
    }

    /**
     * RefreshNavigation selects the drawer entries again: the technician's set (the one role 4 gets
     * at sign-in), or for Default the set of the current user's role, as UserRoleCollector does.
     */
    fun sendEvent(event: MainActivityEvent) {
        if (event !is MainActivityEvent.RefreshNavigation) return
        viewModelScope.launch {
            if (navigationType == NavigationType.Technician) multiFabState.value = MenuItem.tagItems
            else flowHandlers.UserRoleCollector(userState.value, dataStore.data.getKey(intPreferencesKey("APP_OPEN_COUNT"), 0) <= 1)
        }
    }

    /** The upgrade info has been shown; clearing it shows the dialog once. */
    fun clearSelection() {
        ulfFlow.value = null
    }

    /** The home screen is the current route while it shows. */
    fun onHomeScreenShown() {
        viewModelScope.launch { flowHandlers.routeStateUpdater("HOME") }
    }

    /** A full-screen view hides the fab and locks the drawer. */
    fun setFullScreen(fullScreen: Boolean) {
        drawerGestures.value = !fullScreen
        setFabVisible(if (fullScreen) VisibilityState.Hidden else VisibilityState.Visible)
    }
}

/**
 * Simple lambda expressions for evaluation.
 * Marked with meaningful annotated names so that the name itself derives meaning to the lambda expressions
 * Note:
 * All functions here are suspend functions
 */
class DashboardFlowHandlers(private val viewModel: DashboardViewModel) {
    val AppUpgradeInfoCollector: suspend (AppUpgradeInfo) -> Unit = { info: AppUpgradeInfo ->
        viewModel.ulfFlow.emit(info)
    }

    val CheckManageTripsRole: suspend (UserItem?, Boolean) -> Boolean = { user: UserItem?, firstLaunch: Boolean ->
        (user?.roleId == 1 || user?.roleId == 2 ) && !firstLaunch
    }

    val UserRoleCollector: suspend (UserItem?, Boolean) -> Unit = { user: UserItem?, firstLaunch : Boolean ->
        viewModel.userState.update {
            user
        }

        val roleList = when{
            // A null user or unknown role falls through to tagItems.
            user?.roleId == 1 || user?.roleId == 2 -> MenuItem.mainItems
            user?.roleId == 3 -> MenuItem.secondaryItems
            else -> MenuItem.tagItems
        }
        viewModel.multiFabState.update { _ ->
            if (user?.roleId != 3 && !firstLaunch) {
                // toMutableList returns a new list, so removing the walkthrough entry leaves the
                // shared MenuItem list unchanged.
                roleList.toMutableList().also { it.remove(MenuItem.walkthrough) }
            } else roleList
        }
    }

    val FabItemsUpdater: suspend (List<FabItem>) -> Unit = { value: List<FabItem> ->
        viewModel.fabStateFlow.emit(value)
    }

    val routeStateUpdater: suspend (String) -> Unit = { value: String ->
        viewModel.routeState.emit(value)
    }

    // Refresher can be used for refreshing the data
    val Refresher: suspend (RefreshTarget) -> Unit = { refreshTarget: RefreshTarget ->
        refreshTarget.refresh()
    }

    // An undefined status gives way to the other one
    val MergeULFStatuses: suspend (ULFStatus, ULFStatus) -> ULFStatus = { ulfStatus: ULFStatus, fallbackStatus: ULFStatus ->
        if (ulfStatus is ULFUndefined) fallbackStatus else ulfStatus
    }

    /**
     * True only when the ULF state still needs a sync and no sync is already running, so a second
     * sync is not started.
     */
    val CheckIfSyncing: suspend (ULFStatus, SyncResult) -> Boolean = { ulfStatus:ULFStatus, syncResult:SyncResult ->
        (ulfStatus is ULFLoading || ulfStatus is ULFReset || ulfStatus is ULFPreFetched )
                && syncResult !is Syncing
    }

    val navigateAfterSync = object : FlowCollector<Boolean>{
        override suspend fun emit(value: Boolean) {
            val deepLink = viewModel.deepLink
            // The use case runs only when a deep link is pending, and a missing link counts as no
            // record.
            val recordExists = deepLink?.let { viewModel.checkRecordExistsUseCase(it) } ?: false
            // Navigation waits until the flag is false and the linked record exists locally, so
            // the target screen never opens on data that is not there yet.
            if (!value && recordExists) {
                // The link's screen ends the start's refresh, so LoginStatusCollector no longer takes
                // a signed-in user HOME over it (as a start from one of the graph's links does)
                viewModel.resetLoading()
                // Over the signed-out start (the link found before LoginStatusCollector took a signed-in
                // user HOME) the link first takes it away as LoginStatusCollector does, so the record
                // opens over the dashboard; only for a signed-in user (Firebase keeps its user from the start,
                // before its first answer), so a signed-out user's tap never shows the dashboard
                if (viewModel.navController.getCurrentDestination()?.parent?.route == "LOGGED_OUT" && FirebaseAuth.getInstance().currentUser != null) {
                    viewModel.navController.safeNavigate("HOME") { popUpTo(0) }
                }
                viewModel.deepLink?.let {
                    viewModel.navController.safeNavigate(it.postSyncDeeplink)
                }
                // Clearing the pending link makes the navigation fire once; later emissions find
                // no link and skip this branch.
                viewModel.handleDeepLink(null)
            }
            // Fab visibility follows the flag on every emission, whether or not navigation
            // happened.
            viewModel.fabVisibleState.emit(value)
        }
    }

    val tripStateEmitter = object : FlowCollector<TripListItem?>{
        override suspend fun emit(value: TripListItem?) {
            // A null trip means no active trip, so the tracking worker is cancelled by its unique
            // name.
            if (value == null) {
                // Stop the worker
                viewModel.ulfState.cancelUniqueWork("SF_TRIP_TRACK_WORKER")
            }
        }
    }

    /**
     * Picks the fab items for the user's role and points the trip and sem entries
     * at their add or edit destination.
     */
    val multiFabCombiner: suspend (UserItem?, TripListItem?, SEMListItem?) -> List<FabItem> = { user, trip, sem ->
        // Pick the list based on user role
        val list = if (user?.roleId == 3) FabItem.altFabItems else
            FabItem.fabItems

        // Update destination and name for the trip_add or trip_edit item based on trip presence
        list.find { it.name == R.string.trip_add || it.name == R.string.trip_edit }?.let { tripAddEditItem ->
            tripAddEditItem.destinationRoute =
                trip?.let { TripRoute.EditTrip.buildPath(it.tripId) } ?: TripRoute.AddTrip.route
            // The lookup matches either name, so the same item is found again whichever name an
            // earlier call left on it.
            tripAddEditItem.name = if (trip != null) R.string.trip_edit else R.string.trip_add
        }

        // Update the destination for trip_main_operator_sem_edit based on sem presence if user role is 3
        if (user?.roleId == 3) {
            // The sem edit entry is looked up only for role 3, since only that list is expected to
            // hold it.
            list.find { it.name == R.string.trip_main_operator_sem_edit }?.let { semEditItem ->
                semEditItem.destinationRoute =
                    sem?.let { SemDestination.EditSEMOperator.createRoute(it.semId) }
                        ?: SemDestination.AddSEMOperator.route
            }
        }

        // Return the updated list to downstream
        list
    }

    val onSuccessCollector = object : FlowCollector<PaymentItem> {
        override suspend fun emit(value: PaymentItem) {
            viewModel.snackBarState.emit(value)
        }
    }

    val onResetCollector = object : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A false value leaves the fab state as it is.
            if (value) viewModel.fabState.update { FabState.Collapsed }
        }
    }
}
