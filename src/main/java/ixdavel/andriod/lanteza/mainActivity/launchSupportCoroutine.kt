package ixdavel.andriod.lanteza.mainActivity

import navigation.NavController2

suspend fun launchSupportCoroutine(
	compose: MainActivityCompose,
	navController: NavController2,
) {
	// The drawer closes first, and "HELP" opens once close() returns.
	compose.drawerState.close()
	navController.navigate("HELP")
}
