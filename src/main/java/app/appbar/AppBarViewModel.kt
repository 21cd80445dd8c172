package app.appbar

import B6.U_2
import B6.j_2
import androidx.lifecycle.ViewModel

class AppBarViewModel : ViewModel() {

    private val mutableState = U_2.a(AppBarState())
    val state = j_2.b(mutableState)

    /**
     * Starts hidden with no title or drawer, overriding the defaults used to seed the holder.
     */
    init {
        updateState(AppBarState(title = "", isAppBarVisible = false, isDrawerEnabled = false))
    }


    /**
     * Replaces the whole state. Fields a caller leaves out take AppBarState defaults, not current
     * values.
     */
    fun updateState(state: AppBarState){
        // Retry until the new state is set atomically
        do {
            val current = mutableState.value
        } while (!mutableState.c(current, state))
    }
}
