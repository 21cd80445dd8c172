/*
 * Closes the activity's shared drawer, suspending until done, then navigates to ABOUT.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.navigation.NavHostController

suspend fun launchAboutCoroutine(compose: MainActivityCompose, navController: NavHostController) {
	
	compose.drawerState.close()
	navController.navigate("ABOUT")
}
