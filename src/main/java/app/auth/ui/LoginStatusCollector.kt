/*
 * Forwards each login status from an upstream flow to the view model's state holder, then runs
 * side effects for that status. On logout it tears down local state and returns to sign-in. On
 * login it may leave a refreshing screen or raise a review prompt.
 */
package app.auth.ui

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.data.getKey
import ixdavel.andriod.lanteza.core.domain.auth.model.LoggedIn
import ixdavel.andriod.lanteza.core.domain.auth.model.LoggedOut
import ixdavel.andriod.lanteza.core.domain.auth.model.LoginStatus

class LoginStatusCollector(private val viewModel: DashboardViewModel) : FlowCollector<LoginStatus> {
    override suspend fun emit(value: LoginStatus) {
        viewModel.loginStateHolder.emit(value)
        // Read on every emission, though only the login branch uses it; 0 is passed as the
        // fallback.
        val count = viewModel.dataStore.data.getKey(intPreferencesKey("APP_OPEN_COUNT"), 0)
        when {
            value == LoggedOut -> {
                viewModel.cancelWorkers()
                val imageLoader = viewModel.imageLoader
                imageLoader.memoryCache?.clear()
                imageLoader.diskCache?.clear()
                viewModel.context.filesDir.deleteRecursively()

                // Any screen nested under the LOGGED_OUT graph skips navigation; popping HOME
                // inclusive removes the signed-in back stack.
                val currentBackStackEntry = viewModel.navController.getCurrentDestination()?.parent?.route
                if (currentBackStackEntry != "LOGGED_OUT") {
                    viewModel.navController.safeNavigate("PRE_SIGNIN") {
                        popUpTo("HOME") {
                            inclusive = true
                        }
                    }
                }
                // The count was already read above, so this wipe also resets APP_OPEN_COUNT for
                // later logins.
                viewModel.dataStore.edit { it.clear() }
                viewModel.resetLoading();
            }
            value == LoggedIn -> {
                //if the screen is in refreshing status navigate the screen to home
                if (viewModel.refreshing.value == true){
                    viewModel.navController.safeNavigate("HOME") {
                        this@safeNavigate.popUpTo(0)
                    }
                }
                // The prompt fires only at these exact counts; for example, 7 shows nothing and 10
                // emits true.
                if (listOf(5, 10, 20, 40).contains(count)) {
                    try {
                        viewModel.showReviewFlow.emit(true)
                    } catch (error: Exception) {
                        // the review prompt is optional, failures are ignored
                    }
                }
            }
        }
    }
}
