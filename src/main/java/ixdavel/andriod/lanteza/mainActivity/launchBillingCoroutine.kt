/*
 * Suspends until the activity's drawer finishes closing, then navigates to the billing route.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.navigation.NavHostController
import app.navigation.billing.BillingRoute.BillingNavRoute

suspend fun launchBillingCoroutine(compose: MainActivityCompose, navController: NavHostController) {
		compose.drawerState.close()
		navController.navigate(BillingNavRoute.route)
	}
