package app.auth.ui

import app.appbar.FabItem
import app.sem.nav.SemDestination
import app.trip.nav.TripRoute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import menu.MenuItem2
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
 * Simple lambda expressions for evaluation.
 * Marked with meaningful annotated names so that the name itself derives meaning to the lambda expressions
 * Note:
 * All functions here are suspend functions
 */
class INLINE_LAMBADA(private val viewModel: DashboardViewModel) {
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
            user?.roleId == 1 || user?.roleId == 2 -> MenuItem2.mainItems
            user?.roleId == 3 -> MenuItem2.secondaryItems
            else -> MenuItem2.tagItems
        }
        viewModel.multiFabState.update { _ ->
            if (user?.roleId != 3 && !firstLaunch) {
                // toMutableList returns a new list, so removing the walkthrough entry leaves the
                // shared MenuItem2 list unchanged.
                roleList.toMutableList().also { it.remove(MenuItem2.walkthrough) }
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
                    sem?.let { SemDestination.EditSemOperator.createRoute(it.semId) }
                        ?: SemDestination.AddSemOperator.route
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
