/*
 * Closes the activity's drawer, suspending until done, then navigates to the HELP route.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.navigation.NavHostController

suspend fun launchSupportCoroutine(
	compose: MainActivityCompose,
	navController: NavHostController,
) {
	compose.drawerState.close()
	navController.navigate("HELP")
}
