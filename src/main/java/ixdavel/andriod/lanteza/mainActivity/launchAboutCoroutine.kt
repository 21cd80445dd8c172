package ixdavel.andriod.lanteza.mainActivity

import navigation.NavController2

suspend fun launchAboutCoroutine(compose: MainActivityCompose, navController: NavController2) {
	
	// The drawer closes first, and "ABOUT" opens only after close() returns.
	compose.drawerState.close()
	navController.navigate("ABOUT")
}
