/*
 * Holds the app bar's AppBarState as a read-only flow; updateState replaces it whole, so any field
 * left out reverts to its default.
 */
package app.appbar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel

class AppBarViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(AppBarState())
    val state = mutableState.asStateFlow()

    init {
        // Starts hidden, untitled and with the drawer disabled, overriding the visible Dashboard
        // defaults.
        updateState(AppBarState(title = "", isAppBarVisible = false, isDrawerEnabled = false))
    }


    fun updateState(state: AppBarState){
        // Retry until the new state is set atomically
        do {
            val current = mutableState.value
        } while (!mutableState.compareAndSet(current, state))
    }
}
