/*
 * Closes the activity's drawer, then opens the edit-user screen for the current user's id.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.navigation.NavHostController
import androidx.compose.runtime.State
import app.nav.user.UserRoute
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

suspend fun launchWorkOrdersCoroutine(
	compose: MainActivityCompose,
	navController: NavHostController,
	currentUser: State<UserItem?>,
) {
	compose.drawerState.close()
	// The user from currentUserItem is force-unwrapped, so a null current user throws after the
	// drawer has closed.
	navController.navigate(
		UserRoute.EditUserRoute.toPath(
			userId = currentUserItem(currentUser = currentUser)!!.userId))
}
