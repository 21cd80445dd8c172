/*
 * Turns a save or delete outcome into a snackbar. Only success also calls onNotify(true), so an
 * error keeps the user on the screen.
 */
package app.inspection.schedule

import app.auth.ui.DashboardViewModel
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess

internal fun handleRepoEvent(
    event: RepoEvent,
    mainActivityViewModel: DashboardViewModel,
    onNotify: (Boolean) -> Unit,
) {
    event.onSuccess {
        mainActivityViewModel.showSnackBarDefault(it)
        onNotify(true)
    }.onError {
        mainActivityViewModel.showSnackBarDefault(it)
    }
}
