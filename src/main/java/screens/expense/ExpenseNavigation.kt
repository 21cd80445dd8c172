/*
 * Registers three nested navigation graphs: one for expense listing, adding (directly or from a
 * reminder) and editing, one for expense task detail, and one for a task expense listing. The add,
 * reminder and edit screens follow one pattern. Each gets a list ViewModel from the listing's
 * back-stack entry, so that a successful save can invalidate that list's paging source before the
 * screen pops itself. Each also scopes an ExpenseTaskViewModel to its own entry and initializes it
 * before navigating to task detail. The task detail screen then reads that same instance through
 * its previous back-stack entry, so initialize must come before navigate.
 */
package screens.expense

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.navigation.billing.BillingRoute.BillingNavRoute
import app.auth.ui.DashboardViewModel
import expense.viewmodel.ExpenseListViewModel
import expense.viewmodel.ExpenseTaskViewModel
import expense.viewmodel.ExpenseViewModel
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import app.navigation.isResumedWithDialog
import app.reminder.list.ReminderExpenseListViewModel
import app.nav.reminders.ExpenseRoutes
import app.config2.UserSelectionViewModel
import app.expense.tasks.ExpenseTasksDetailCompose
import app.ui.expense.AddExpenseCompose
import app.ui.expense.AddReminderExpenseCompose
import app.ui.expense.EditExpenseCompose
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel

fun NavGraphBuilder.createExpenseGraph(navController: NavHostController, mainActivityViewModel: DashboardViewModel) {
    // Navigating to NavRoot lands on the Listing destination, which is the start destination of
    // this nested graph.
    navigation(
        route = ExpenseRoute.NavRoot.route,
        startDestination = ExpenseRoute.Listing.route
    ) {
        composable(ExpenseRoute.Listing.route) { parentEntry ->
            val viewModel = hiltViewModel<ExpenseListViewModel>(parentEntry)
            // With no owner argument, hiltViewModel scopes to the current destination's back-stack
            // entry, which is the same owner the list ViewModel above is given explicitly.
            val vehicleViewModel = hiltViewModel<VehicleListViewModel>()

            // Keyed on Unit, this effect runs once each time the listing enters composition and
            // resets the vehicle filter to VehicleActiveType.ALL, not on every recomposition.
            LaunchedEffect(Unit) {
                vehicleViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
            }

            // A tapped item opens the edit route, built with that item's expenseId. The onBack
            // callback navigates forward to the add route; it does not pop.
            RootExpenseListing(
                viewModel, mainActivityViewModel, vehicleViewModel,
                onItemClick = { expenseItem ->
                    navController.navigate(
                        ExpenseRoute.EditExpense.buildRoute(expenseItem.expenseId)
                    )
                }, onBack = {
                    navController.navigate(
                        ExpenseRoute.AddExpense.route
                    )
                }
            )
        }


        composable(ExpenseRoute.AddExpense.route) { parentEntry ->

            // The expense list entry may be absent from the back stack
            val expenseListViewModel = remember(parentEntry) {
                // getBackStackEntry throws when no entry with that route is on the back stack. The
                // catch turns that into null, so the add screen can open without the listing below
                // it. It then skips the ViewModel lookup, and the later invalidation becomes a
                // no-op through the safe call. Because of remember(parentEntry), the lookup runs
                // once per add entry.
                try {
                    navController.getBackStackEntry(ExpenseRoute.Listing.route)
                } catch (e: Exception) {
                    null
                }
            }?.let { backStackEntry ->
                hiltViewModel<ExpenseListViewModel>(backStackEntry)
            }
            
            // These unscoped ViewModels belong to the add entry, so each visit to the add screen
            // gets fresh instances that are cleared when it pops.
            val vehicleViewModel = hiltViewModel<VehicleViewModel>()

            val expenseViewModel = hiltViewModel<ExpenseViewModel>()

            val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>()

            val vehicleListViewModel = hiltViewModel<VehicleListViewModel>()


            // This is scoped to parentEntry on purpose. The task detail screen finds this entry as
            // its previous back-stack entry and so receives the instance initialized below.
            val expenseTaskViewModel = hiltViewModel<ExpenseTaskViewModel>(parentEntry)

            // Keyed on parentEntry, this runs once per back-stack entry rather than on every
            // recomposition.
            LaunchedEffect(parentEntry) {
                userSelectionViewModel.showVehicles(
                    listOf(1, 2, 3, 4)
                )
            }


            // When isResumedWithDialog reports false, the save callback returns early, so it
            // neither invalidates the list nor pops. This guard appears in every back-navigation
            // callback in this file.
            AddExpenseCompose(commonViewModel = vehicleViewModel,
                vehicleGroupListingViewModel = vehicleListViewModel,
                mainActivityViewModel = mainActivityViewModel,
                expenseViewModel = expenseViewModel,
                userSelectionViewModel = userSelectionViewModel,
                goToBilling = {
                    navController.navigate(BillingNavRoute.route)
                },
                ignoreTasks = { tasks, vehicleId ->
                    expenseTaskViewModel.initialize(
                        expenseTasks = tasks,
                        vehicleId = vehicleId,
                        expenseViewModel = expenseViewModel
                    )
                    navController.navigate(ExpenseTaskDetailRoute.TaskDetail.route)
                }, notifyFalseCallbackAlt = { isSaved ->
                    if (!navController.isResumedWithDialog()) return@AddExpenseCompose

                    if (isSaved) {
                        // Invalidating the listing's paging source makes it reload when it
                        // resumes, so a newly saved expense appears. An unsaved exit just pops.
                        expenseListViewModel?.invalidatePagingSource()
                    }
                    navController.popBackStack()
                }
            )
        }

        // Unlike the plain add screen, this needs an entry for ExpenseRoutes.Listing.path on the
        // back stack, because getBackStackEntry throws without it. The list ViewModel it resolves
        // is a ReminderExpenseListViewModel.
        composable(ExpenseRoute.AddExpenseViaReminder.route) { parentEntry ->

            val expenseListViewModel = remember(parentEntry) {
                navController.getBackStackEntry(ExpenseRoutes.Listing.path)
            }.let { backStackEntry ->
                hiltViewModel<ReminderExpenseListViewModel>(backStackEntry)
            }

            val vehicleViewModel = hiltViewModel<VehicleViewModel>()

            val expenseViewModel = hiltViewModel<ExpenseViewModel>()

            val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>()

            val vehicleListViewModel = hiltViewModel<VehicleListViewModel>()


            // This follows the same hand-off as the add screen: task detail reads this instance
            // through its previous back-stack entry.
            val expenseTaskViewModel = hiltViewModel<ExpenseTaskViewModel>(parentEntry)


            LaunchedEffect(parentEntry) {
                userSelectionViewModel.showVehicles(
                    listOf(1, 2, 3, 4)
                )
            }


            AddReminderExpenseCompose(commonViewModel = vehicleViewModel,
                vehicleGroupListingViewModel = vehicleListViewModel,
                mainActivityViewModel = mainActivityViewModel,
                expenseViewModel = expenseViewModel,
                userSelectionViewModel = userSelectionViewModel,
                goToBilling = {
                    navController.navigate(BillingNavRoute.route)
                },
                onTasksChanged = { tasks, vehicleId ->
                    expenseTaskViewModel.initialize(
                        expenseTasks = tasks,
                        vehicleId = vehicleId,
                        expenseViewModel = expenseViewModel
                    )
                    navController.navigate(ExpenseTaskDetailRoute.TaskDetail.route)
                }, onBooleanChanged = { isSaved ->
                    if (!navController.isResumedWithDialog()) return@AddReminderExpenseCompose

                    if (isSaved) {
                        // The reminder list reloads only when isSaved is true. Either way the
                        // screen pops, once the resume guard above lets the callback through.
                        expenseListViewModel.invalidatePagingSource()
                    }
                    navController.popBackStack()
                }
            )
        }

        // The edit route is reached from a listing item tap, which leaves the listing entry on the
        // stack; the lookup below depends on that.
        composable(ExpenseRoute.EditExpense.route) { parentEntry ->


            val expenseListViewModel = remember(parentEntry) {
                // There is no try here, so getBackStackEntry throws if ExpenseRoute.Listing.route
                // is not on the back stack.
                navController.getBackStackEntry(ExpenseRoute.Listing.route)
            }.let { backStackEntry ->
                hiltViewModel<ExpenseListViewModel>(backStackEntry)
            }

            val vehicleViewModel = hiltViewModel<VehicleViewModel>()

            val expenseViewModel = hiltViewModel<ExpenseViewModel>()

            val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>()

            val vehicleListViewModel = hiltViewModel<VehicleListViewModel>()

            val expenseTaskViewModel = hiltViewModel<ExpenseTaskViewModel>(parentEntry)

            LaunchedEffect(parentEntry) {
                userSelectionViewModel.showVehicles(
                    listOf(1, 2, 3, 4)
                )
            }

            // onIgnoreExpense invalidates the list only when its value is non-null and always pops
            // afterwards. onIgnoreTasks initializes the task ViewModel before navigating, matching
            // the other two screens.
            EditExpenseCompose(commonViewModel = vehicleViewModel,
                vehicleGroupListingViewModel = vehicleListViewModel,
                mainActivityViewModel = mainActivityViewModel,
                expenseViewModel = expenseViewModel,
                userSelectionViewModel = userSelectionViewModel,
                goToBilling = {
                    navController.navigate(BillingNavRoute.route)
                },
                onIgnoreTasks = { tasks, vehicleId ->
                    expenseTaskViewModel.initialize(
                        expenseTasks = tasks,
                        vehicleId = vehicleId,
                        expenseViewModel = expenseViewModel
                    )
                    navController.navigate(ExpenseTaskDetailRoute.TaskDetail.route)
                }, onIgnoreExpense = { value ->
                    if (!navController.isResumedWithDialog()) return@EditExpenseCompose

                    value?.let { expenseListViewModel.invalidatePagingSource() }
                    navController.popBackStack()
                }
            )
        }

    }
}

/**
 * This is a single-destination graph whose screen borrows its task state from whichever screen
 * navigated to it.
 */
fun NavGraphBuilder.createExpenseTaskDetailGraph(
    navController: NavHostController, mainActivityViewModel: DashboardViewModel
) {
    navigation(
        route = ExpenseTaskDetailRoute.NavRoot.route,
        startDestination = ExpenseTaskDetailRoute.TaskDetail.route
    ) {
        composable(ExpenseTaskDetailRoute.TaskDetail.route) { parentEntry ->
            val parent = remember(parentEntry) {
                // The previous entry is captured once per entry with remember.
                // previousBackStackEntry reports whatever sits just below the current top at the
                // moment it is read, so reading it fresh on each recomposition could yield a
                // different entry once more screens, such as billing, are pushed. The double-bang
                // requires something to be below this screen.
                navController.previousBackStackEntry!!
            }

            // Passing the captured parent as owner returns the ExpenseTaskViewModel that the add,
            // reminder or edit screen initialized, not a new empty one.
            val expenseTaskViewModel = hiltViewModel<ExpenseTaskViewModel>(viewModelStoreOwner = parent)
            // The vehicle ViewModel is scoped to this detail entry and is not shared with the
            // parent.
            val vehicleViewModel = hiltViewModel<VehicleViewModel>()

            ExpenseTasksDetailCompose(
                mainActivityViewModel, expenseTaskViewModel, vehicleViewModel,
                onNavigateBack = {
                    if (!navController.isResumedWithDialog()) return@ExpenseTasksDetailCompose

                    navController.popBackStack()
                }, showBilling = {
                    navController.navigate(BillingNavRoute.route)
                })
        }
    }
}

fun NavGraphBuilder.createExpenseTaskGraph(
    navController: NavHostController, mainActivityViewModel: DashboardViewModel
) {

    navigation(
        route = TaskExpenseRoute.NavRoot.route,
        startDestination = TaskExpenseRoute.Listing.route
    ) {
        // This listing scopes its ExpenseListViewModel to its own entry, separate from the
        // instance in the expense graph's listing.
        composable(TaskExpenseRoute.Listing.route) { parentEntry ->
            val viewModel = hiltViewModel<ExpenseListViewModel>(parentEntry)

            val vehicleViewModel = hiltViewModel<VehicleViewModel>()

            val vehicleListViewModel = hiltViewModel<VehicleListViewModel>()

            // popBack only pops after the resume guard passes, so repeated calls while another
            // destination is on top are ignored.
            RootExpenseTaskListing(
                viewModel, mainActivityViewModel, vehicleViewModel, vehicleListViewModel,
                popBack = {
                    if (!navController.isResumedWithDialog()) return@RootExpenseTaskListing

                    navController.popBackStack()
                })
        }
    }
}
