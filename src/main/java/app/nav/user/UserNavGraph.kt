/*
 * Builds the nested user navigation graph, which opens on the user listing, and attaches it to the
 * enclosing builder once every destination is registered. The listing leads to add and edit
 * screens, which open document and license screens by putting encoded data into the route path.
 * Those child screens take the UserViewModel from the entry of the screen that opened them, so
 * their changes land in the same instance the add or edit screen reads. After a successful save,
 * the add and edit screens reach back to the listing's entry to refresh its paging. The add, edit,
 * document and license screens pop the back stack only when isResumedWithDialog allows it.
 */
package app.nav.user

import app.auth.ui.DashboardViewModel
import app.config2.UserSelectionViewModel
import app.feedback.FeedbackDialog
import app.navigation.AppNavGraph
import app.navigation.isResumedWithDialog
import app.navigation.billing.BillingRoute
import app.ui.assignvehicle.AddUserCompose
import app.ui.assignvehicle.AddUserDocumentCompose
import app.ui.assignvehicle.EditUserDocumentCompose
import app.ui.assignvehicle.UserLicenseCompose
import app.ui.assignvehicle.EditUserCompose
import app.userlist.DocumentViewModel
import app.userlist.LicenseViewModel
import app.userlist.UserListViewModel
import app.userlist.UserViewModel
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

/**
 * Every screen in the graph receives the same DashboardViewModel instance from the caller, and
 * navController drives every move between screens.
 */
fun NavGraphBuilder.createUserGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    // provider is the enclosing builder's navigator provider. The nested graph starts at
    // UsersRoute and is itself addressed as NavUserRoute, so navigating to NavUserRoute opens the
    // listing.
    val userNavGraphBuilder = NavGraphBuilder(
        provider, UserRoute.UsersRoute.route, UserRoute.NavUserRoute.route
    )
    // Both view models here are scoped to the listing's own entry. This is what lets the add and
    // edit screens later fetch this same UserListViewModel through getBackStackEntry.
    userNavGraphBuilder.composable(route = UserRoute.UsersRoute.route) { navBackStackEntry ->
        val userListViewModel = hiltViewModel<UserListViewModel>(navBackStackEntry)
        // Scoped to the listing entry; the add action does nothing while its orgState is not
        // loaded yet. With orgId "org1" at
        // time 1700000000000 the new id is "org1_1700000000000".
        val vehicleViewModel = hiltViewModel<VehicleViewModel>(navBackStackEntry)
        RootUserListing(mainActivityViewModel, userListViewModel,
            onItemClick = { user ->
                user?.let {
                    // A null user from the listing is ignored. Otherwise the user's id goes into
                    // the edit route path.
                    navController.navigate(UserRoute.EditUserRoute.toPath(user.userId))
                }
            }, goToBilling = {
                navController.navigate(BillingRoute.BillingNavRoute.route)
            }, onBackPress = onBack@{
                // The new user's id is built from the loaded organisation's id and the current time.
                val org = vehicleViewModel.orgState.value ?: return@onBack
                val orgId = org.orgId
                // The listing stays on the back stack beneath the add screen, which the add screen
                // relies on when it looks the listing entry up.
                navController.navigate(
                    UserRoute.AddUserRoute.toPath("${orgId}_${System.currentTimeMillis()}")
                )
            })
    }
    userNavGraphBuilder.composable(route = UserRoute.AddUserRoute.route) { navBackStackEntry ->
        val userViewModel = hiltViewModel<UserViewModel>()
        // getBackStackEntry throws when the listing is not on the back stack, so the failure
        // becomes null and the add screen still opens. Keying remember on this entry avoids
        // repeating the lookup on every recomposition.
        val userListViewModelEntry = remember(navBackStackEntry) {
            try {
                navController.getBackStackEntry(UserRoute.UsersRoute.route)
            } catch (e: Exception) {
                null
            }
        }
        // Resolves the listing's existing UserListViewModel rather than making a new one. It is
        // null when the listing entry was not found, and then no refresh follows a save.
        val userListViewModelForAdd = userListViewModelEntry?.let { hiltViewModel<UserListViewModel>(it) }
        // This VehicleViewModel is a separate instance from the listing's, scoped to the add
        // entry.
        val vehicleViewModel = hiltViewModel<VehicleViewModel>()
        val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>()
        // onIgnoreUser opens the editor for one document, onSave opens the license screen and
        // onBack opens the add-document screen, each stacked above this entry.
        AddUserCompose(mainActivityViewModel = mainActivityViewModel,
            commonViewModel = vehicleViewModel,
            userListViewModel = userSelectionViewModel,
            userViewModel = userViewModel,
            onIgnoreUser = { docIdx, documentUser ->
                val documentJson = userViewModel.encodeDocumentUser(documentUser)
                navController.navigate(
                    UserRoute.EditUserDocumentRoute.toPath(docIdx, documentJson)
                )
            },
            onSave = {
                val driverJson = userViewModel.encodeLicenseInfo()
                // Falls back to the "NO_IMAGE" marker when the user has no license image.
                val licenseImgUri =
                    userViewModel.getUserItemFlow().value.licenseImg.takeIf { !it.isNullOrEmpty() } ?: "NO_IMAGE"
                navController.navigate(
                    UserRoute.UserLicenseRoute.toPath(
                        driverJson, licenseImgUri
                    )
                )
            },
            onBack = { navController.navigate(UserRoute.AddUserDocumentRoute.route) },
            goToBilling = {
                navController.navigate(BillingRoute.BillingNavRoute.route)
            },
            onDismiss = onBack@{ success ->
                if (!navController.isResumedWithDialog()) return@onBack
                // The pop below runs whether or not success is true; only the paging refresh
                // depends on it.
                if (success) {
                    // Refresh the user listing so the saved user shows up.
                    userListViewModelForAdd?.invalidatePaging()
                }
                navController.popBackStack()
            })
    }
    // Uses the same listing lookup as the add screen; the edit screen also takes a
    // VehicleListViewModel scoped to its own entry.
    userNavGraphBuilder.composable(route = UserRoute.EditUserRoute.route) { navBackStackEntry ->
        val userViewModel = hiltViewModel<UserViewModel>()
        val userListViewModelEntry = remember(navBackStackEntry) {
            try {
                navController.getBackStackEntry(UserRoute.UsersRoute.route)
            } catch (e: Exception) {
                null
            }
        }
        val vehicleViewModel = hiltViewModel<VehicleViewModel>()
        // Null when the listing is absent from the back stack, which makes the refresh in onExit a
        // no-op.
        val userListViewModel = userListViewModelEntry?.let { hiltViewModel<UserListViewModel>(it) }
        val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>()
        val vehicleListViewModel = hiltViewModel<VehicleListViewModel>()
        EditUserCompose(mainActivityViewModel = mainActivityViewModel,
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            userListViewModel = userSelectionViewModel,
            userViewModel = userViewModel,
            onDocumentClick = { docIdx, documentUser ->
                val documentJson = userViewModel.encodeDocumentUser(documentUser)
                navController.navigate(
                    UserRoute.EditUserDocumentRoute.toPath(docIdx, documentJson)
                )
            },
            onAddDocumentClick = {
                val driverJson = userViewModel.encodeLicenseInfo()
                // Falls back to the "NO_IMAGE" marker when the user has no license image.
                val licenseImgUri =
                    userViewModel.getUserItemFlow().value.licenseImg.takeIf { !it.isNullOrEmpty() } ?: "NO_IMAGE"
                navController.navigate(
                    UserRoute.UserLicenseRoute.toPath(
                        driverJson, licenseImgUri
                    )
                )
            },
            onFabClick = { navController.navigate(UserRoute.AddUserDocumentRoute.route) },
            goToBilling = {
                navController.navigate(BillingRoute.BillingNavRoute.route)
            },
            onExit = onBack@{ success ->
                if (!navController.isResumedWithDialog()) return@onBack
                // Only a successful exit invalidates the listing's paging, so it reloads with the
                // edited user.
                if (success) {
                    userListViewModel?.invalidatePaging()
                }
                // Runs only after the isResumedWithDialog guard passed, whether success is true or
                // false.
                navController.popBackStack()
            })
    }
    // Self-edit reuses EditUserCompose with no listing lookup, so a successful exit has no paging
    // to refresh. FeedbackDialog is composed alongside it on this screen only.
    userNavGraphBuilder.composable(route = UserRoute.EditSelfUserRoute.route) { navBackStackEntry ->
        val userViewModel = hiltViewModel<UserViewModel>()
        val vehicleViewModel = hiltViewModel<VehicleViewModel>()
        val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>()
        val vehicleListViewModel = hiltViewModel<VehicleListViewModel>()
        FeedbackDialog()
        EditUserCompose(mainActivityViewModel = mainActivityViewModel,
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            userListViewModel = userSelectionViewModel,
            userViewModel = userViewModel,
            onDocumentClick = { docIdx, documentUser ->
                val documentJson = userViewModel.encodeDocumentUser(documentUser)
                navController.navigate(
                    UserRoute.EditUserDocumentRoute.toPath(docIdx, documentJson)
                )
            },
            onAddDocumentClick = {
                val driverJson = userViewModel.encodeLicenseInfo()
                // Falls back to the "NO_IMAGE" marker when the user has no license image.
                val licenseImgUri =
                    userViewModel.getUserItemFlow().value.licenseImg.takeIf { !it.isNullOrEmpty() } ?: "NO_IMAGE"
                navController.navigate(
                    UserRoute.UserLicenseRoute.toPath(
                        driverJson, licenseImgUri
                    )
                )
            },
            onFabClick = { navController.navigate(UserRoute.AddUserDocumentRoute.route) },
            goToBilling = {
                navController.navigate(BillingRoute.BillingNavRoute.route)
            },
            onExit = { success ->
                if (success) {
                    // A successful exit opens HOME with popUpTo(0), clearing earlier entries so
                    // back does not return here. An unsuccessful exit leaves navigation unchanged.
                    navController.navigate("HOME") {
                        popUpTo(0)
                    }
                }
            })
    }
    userNavGraphBuilder.composable(route = UserRoute.EditUserDocumentRoute.route) { navBackStackEntry ->
        val userViewModelEntry = remember(navBackStackEntry) {
            // The entry found is the one directly beneath this screen, so the UserViewModel below
            // is the add, edit or self-edit screen's instance, and changes made here are visible
            // there after the pop.
            navController.getBackStackEntry(
                navController.previousBackStackEntry?.destination?.route!!
            )
        }
        val userViewModel = hiltViewModel<UserViewModel>(userViewModelEntry)
        // DocumentViewModel is scoped to this document entry and is cleared when the entry is
        // popped.
        val documentViewModel = hiltViewModel<DocumentViewModel>()
        EditUserDocumentCompose(mainActivityViewModel = mainActivityViewModel,
            userViewModel = userViewModel,
            userDocumentViewModel = documentViewModel,
            onDismiss = {
                if (navController.isResumedWithDialog()) {
                    navController.popBackStack()
                }
            })
    }
    // Uses the same previous-entry lookup as the document editor, so a document added here goes
    // into the opener's UserViewModel.
    userNavGraphBuilder.composable(route = UserRoute.AddUserDocumentRoute.route) { navBackStackEntry ->
        val userViewModelEntry = remember(navBackStackEntry) {
            navController.getBackStackEntry(
                navController.previousBackStackEntry?.destination?.route!!
            )
        }
        // Shared with the screen beneath; this screen creates no UserViewModel of its own.
        val userViewModel = hiltViewModel<UserViewModel>(userViewModelEntry)
        val documentViewModel = hiltViewModel<DocumentViewModel>()
        AddUserDocumentCompose(mainActivityViewModel = mainActivityViewModel,
            userViewModel = userViewModel,
            userDocumentViewModel = documentViewModel,
            onDelete = {
                if (navController.isResumedWithDialog()) {
                    navController.popBackStack()
                }
            })
    }
    // Opened with the encoded license info and either an image uri or the "NO_IMAGE" marker. It
    // also borrows the opener's UserViewModel.
    userNavGraphBuilder.composable(route = UserRoute.UserLicenseRoute.route) { navBackStackEntry ->
        val userViewModelEntry = remember(navBackStackEntry) {
            navController.getBackStackEntry(
                navController.previousBackStackEntry?.destination?.route!!
            )
        }
        val userViewModel = hiltViewModel<UserViewModel>(userViewModelEntry)
        // LicenseViewModel lives only as long as this license entry.
        val licenseViewModel = hiltViewModel<LicenseViewModel>()
        UserLicenseCompose(mainActivityViewModel = mainActivityViewModel,
            userViewModel = userViewModel,
            userLicenseViewModel = licenseViewModel,
            onDismiss = {
                if (navController.isResumedWithDialog()) {
                    navController.popBackStack()
                }
            })
    }
    // Registers the finished nested graph with the outer builder, building it from the
    // destinations added above.
    destination(userNavGraphBuilder)
}
