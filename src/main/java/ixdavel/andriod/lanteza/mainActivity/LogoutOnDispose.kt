/*
 * Acts as a disposable-effect result that, once disposed, unregisters the activity's destination
 * listener from the navigation controller.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavHostController

class LogoutOnDispose(
    private val navController: NavHostController,
    private val activity: MainActivityCompose
) : DisposableEffectResult {
    override fun dispose() = navController.removeOnDestinationChangedListener(activity.destinationListener)
}
