package ixdavel.andriod.lanteza.mainActivity

import navigation.NavController2
import runtime.State
import app.nav.user.UserRoute
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

suspend fun launchWorkOrdersCoroutine(
	compose: MainActivityCompose,
	navController: NavController2,
	currentUser: State<UserItem?>,
) {
	// Navigation waits until close() returns. The !! throws if there is no current user.
	compose.drawerState.close()
	navController.navigate(
		UserRoute.EditUserRoute.toPath(
			userId = currentUserItem(currentUser = currentUser)!!.userId))
}
