/*
 * Clears focus through the given FocusManager, but only when the loading state reads false at the
 * moment of the call.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

internal suspend fun dismissIfHidden(tokenRepo: FocusManager, loadingState: State<Boolean>) {
    val loading = loadingState.value
    if (!loading)
        tokenRepo.clearFocus()
}
