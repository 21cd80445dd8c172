package app.trip.addedit

import app.auth.ui.DashboardViewModel
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess

/**
 * Handles repository [RepoEvent] results, showing the event's message in a snack bar.
 *
 * @param viewModel [DashboardViewModel] used to show snack bars.
 * @param onSuccess callback invoked with `true` on success.
 */
class RepoEventHandler(
    private val viewModel: DashboardViewModel,
    private val onSuccess: (Boolean) -> Unit
) {
    /**
     * An error event only shows its message; onSuccess is never called with false, so the callback
     * runs only on success.
     */
    suspend operator fun invoke(event: RepoEvent) {
        event
            .onSuccess { message ->
                viewModel.showSnackBarDefault(message)
                onSuccess(true)
            }
            .onError { message -> viewModel.showSnackBarDefault(message) }
    }
}
