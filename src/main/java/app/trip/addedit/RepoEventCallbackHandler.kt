package app.trip.addedit

import app.auth.ui.DashboardViewModel
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess

/**
 * Handles repository [RepoEvent] results using a parameterless callback on success.
 *
 * The event's message is shown in a snack bar in both the success and the error case.
 *
 * @param viewModel [DashboardViewModel] used to show snack bars.
 * @param onSuccess callback invoked on a successful event.
 */
class RepoEventCallbackHandler(
    private val viewModel: DashboardViewModel,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke(event: RepoEvent) {
        event
            .onSuccess { message ->
                viewModel.showSnackBarDefault(message)
                // The callback runs only after the success message is shown; an error event shows
                // its message without calling it.
                onSuccess()
            }
            .onError { message -> viewModel.showSnackBarDefault(message) }
    }
}
