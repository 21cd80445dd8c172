package app.inspection.tasklist

import androidx.compose.runtime.MutableState

import app.auth.ui.DashboardViewModel

import inspection.viewmodel2.InspectionTaskViewModel

import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess

/** Handles repository events: on success resets both flags, reloads the tasks and shows the message; on error shows the message. */
class RepoEventHandler(
    private val viewModel: InspectionTaskViewModel,
    private val dashboard: DashboardViewModel,
    private val imageRequired: MutableState<Boolean>,
    private val valueRequired: MutableState<Boolean>
) {
    private fun handleSuccess(message: String) {
        // Both flags are cleared before the task reload and the snackbar. On error, neither flag
        // changes and the tasks are not reloaded.
        imageRequired.value = false; valueRequired.value = false; viewModel.loadTasks(); dashboard.showSnackBarDefault(message)
    }
    private fun handleError(message: String) {
        dashboard.showSnackBarDefault(message)
    }
    suspend operator fun invoke(event: RepoEvent) {
        // The result of onSuccess goes to onError, so the same event is checked by both.
        event.onSuccess { handleSuccess(it) }.onError { handleError(it) }
    }
}
