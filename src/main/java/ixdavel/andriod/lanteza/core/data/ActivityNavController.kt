/*
 * Holds a replaceable reference to the current NavHostController so code outside the UI can
 * navigate. setController must run first; until then, and after clear, every call does nothing and
 * returns null.
 */
package ixdavel.andriod.lanteza.core.data

import android.content.Intent
import android.net.Uri

import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityNavController {

    var navController: NavHostController? = null
        private set

    fun clear() {
        navController = null
    }

    fun setController(controller: NavHostController) {
        navController = controller
    }

    fun getCurrentDestination() = navController?.currentDestination

    fun popBack() = navController?.popBackStack()

    /**
     * Switches to the main dispatcher because a NavController must be driven from the main thread,
     * while the suspending caller may run anywhere.
     */
    suspend fun safeNavigate(navigateRoute: String, builder: NavOptionsBuilder.() -> Unit = {}) =
        withContext(Dispatchers.Main) {
            navController?.navigate(navigateRoute, builder)
        }


    /** The graph's deep links answer ACTION_VIEW requests only, so the request names it. */
    suspend fun safeNavigate(uri: Uri) =
        withContext(Dispatchers.Main) {
            navController?.navigate(NavDeepLinkRequest(uri, Intent.ACTION_VIEW, null))
        }

}
