package ixdavel.andriod.lanteza.mainActivity

import navigation.NavController2
import app.navigation.billing.BillingRoute.BillingNavRoute

suspend fun launchBillingCoroutine(compose: MainActivityCompose, navController: NavController2) {
		// The drawer finishes closing before the billing route opens.
		compose.drawerState.close()
		navController.navigate(BillingNavRoute.instance.route)
	}
