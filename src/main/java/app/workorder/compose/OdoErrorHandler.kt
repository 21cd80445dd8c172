/*
 * Turns a repository event into UI feedback. On success it shows a snackbar and reports true
 * unless the sheet is open, then closes the sheet. On error it shows a snackbar or stores the
 * message for inline display. For an odometer error it also resets the odometer state.
 */
package app.workorder.compose

import androidx.compose.runtime.MutableState
import app.auth.ui.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.data.RepoErrorAction
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.onDetailedError
import ixdavel.andriod.lanteza.core.data.onSuccess
import kotlinx.coroutines.Dispatchers

class OdoErrorHandler(
    private val dashboardViewModel: DashboardViewModel,
    private val onResult: (Boolean) -> Unit,
    private val sheetFlag: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val errorMessage: MutableState<String?>,
    private val odoState: MutableState<Int?>,
) {
    suspend operator fun invoke(event: RepoEvent) {
        event.onSuccess { message ->
            if (!sheetFlag.value) {
                dashboardViewModel.showSnackBarDefault(message)
                onResult(true)
            }
            sheetFlag.value = false
        }.onDetailedError { message, dismiss, action, errorType ->
            if (dismiss)
                dashboardViewModel.showSnackBarDefault(message, duration = action)
            else
                errorMessage.value = message
            if (errorType == RepoErrorAction.ODO_ERROR) {
                // Clear the odometer value briefly, then set it back to 0
                scope.launch {
                    // Setting null and then 0 after a 100 ms pause ensures observers see a change,
                    // even when the value was already 0.
                    odoState.value = null
                    withContext(Dispatchers.IO) {
                        delay(100)
                    }
                    odoState.value = 0
                }
            }
        }
    }
}
