/*
 * Passes a callback to onSyncFail on the current sync result. When called with show true, it
 * raises the shared dialog flag so the urgent dialog appears. Otherwise the message goes to the
 * view model's default snackbar.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSyncFail

class SyncFailEffect(
    private val syncState: State<SyncResult>,
    private val activity: MainActivityCompose,
    private val dialogFlag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        syncState.value.onSyncFail { msg, show ->
            if (show) dialogFlag.value = true
            else activity.mainViewModel.showSnackBarDefault(msg)
        }
    }
}
