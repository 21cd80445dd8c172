/*
 * Runs the email, Google and password-reset flows, each on an IO coroutine in viewModelScope that
 * raises a loading flag and calls a use case. A successful sign-in or reset does not navigate
 * directly: it starts the date ULF worker, and the worker status flow collected from init clears
 * the flag, goes to HOME once data is prefetched, or signs out on error. Failures show a snackbar
 * and may sign out, which first cancels a fixed set of unique work names. The UI must set
 * navActivityController and snackBarState before starting any action.
 */
package auth.viewmodel

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.snackbar.SnackbarState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.GoogleAuthProvider
import ixdavel.andriod.lanteza.core.data.ActivityNavController
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.auth.model.UserError
import ixdavel.andriod.lanteza.core.domain.auth.model.UserErrorSignOut
import ixdavel.andriod.lanteza.core.domain.auth.model.UserSuccess
import ixdavel.andriod.lanteza.core.domain.auth.model.UserSuccessReset
import ixdavel.andriod.lanteza.core.domain.auth.usecase.ResetPasswordUseCase
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SendResetMailUseCase
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignInWithEmailPasswordUseCase
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignInWithGoogleUseCase
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignoutUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFError
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFLoading
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFPreFetched
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFUndefined
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ObserverWorkerUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthViewModel(
    handle: SavedStateHandle,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val observerWorkerUseCase: ObserverWorkerUseCase,
    private val googleSignInClient: GoogleSignInClient,
    private val signInWithGoogleUseCase: SignInWithGoogleUseCase,
    private val signInWithEmailPasswordUseCase: SignInWithEmailPasswordUseCase,
    private val workManager: WorkManager,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val sendResetMailUseCase: SendResetMailUseCase,
    private val signoutUseCase: SignoutUseCase
) : ViewModel() {
    /**
     * True while an auth request or the date ULF worker is pending; the UI reads it through the
     * read-only flow below.
     */
    private val loadingState = MutableStateFlow<Boolean>(false)
    val snackBarStateFlow = loadingState.asStateFlow()
    /**
     * Must be set before any sign-in result arrives, or that call throws
     * UninitializedPropertyAccessException. Worker status that arrives earlier skips navigation and snackbar.
     */
    lateinit var navActivityController: ActivityNavController
    /**
     * The action methods read this without an isInitialized check, so it must be assigned before
     * any of them is called; only the worker collector guards it.
     */
    lateinit var snackBarState: StateFlow<SnackbarState>

    init {
        // Collects for the lifetime of viewModelScope, so worker status from an earlier session
        // still reaches the collector.
        viewModelScope.launch(Dispatchers.IO) {
            observerWorkerUseCase.observeDateULFWorker().collect(UlfStatusCollector(this@AuthViewModel))
        }
    }

    /**
     * When the worker starts, the loading flag is left true on purpose; the collector clears it
     * once the worker reports a status other than ULFLoading or ULFUndefined. Otherwise the flag
     * is cleared here and the no-internet message is shown.
     */
    private fun runDateUlfWorkerOrShowError() {
        viewModelScope.launch(Dispatchers.IO) {
            if (executeDateULFWorkerUseCase.invoke(true, true)) {
                return@launch
            }
            loadingState.emit(false)
            snackBarState.value.showSnackbar(NoInternetException().message)
        }
    }

    /**
     * Work is cancelled before the sign-out use case runs, so no queued worker starts while the
     * sign-out is in progress.
     */
    private suspend fun signOutAndCancelWork() {
        cancelWorkers()
        signoutUseCase.invoke()
    }

    /**
     * Cancelling a unique name with nothing enqueued is a no-op in WorkManager, so this is safe to
     * call in any state.
     */
    private fun cancelWorkers() {
        workManager.cancelUniqueWork("SF_FILE_WORKER")
        workManager.cancelUniqueWork("SF_SYNC_WORKER")
        workManager.cancelUniqueWork("SF_TIME_ULF_WORKER")
        workManager.cancelUniqueWork("SF_DATE_ULF_WORKER")
        workManager.cancelUniqueWork("SF_TRIP_TRACK_WORKER")
    }


    /**
     * Signing out of the Google client first makes the returned intent show the account picker
     * again instead of reusing the last account.
     */
    fun getGoogleSignInIntent(): Intent {
        googleSignInClient.signOut()
        return googleSignInClient.signInIntent
    }

    /**
     * Only UserErrorSignOut ends the session; a plain UserError keeps the user signed in. Results
     * matched by else leave the loading flag at true.
     */
    fun resetPassword(password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.emit(true)
            when (val result = resetPasswordUseCase.invoke(password)) {
                is UserError -> {
                    loadingState.emit(false)
                    snackBarState.value.showSnackbar(result.error)
                }

                is UserSuccess -> {
                    runDateUlfWorkerOrShowError()
                }
                is UserErrorSignOut ->{
                    loadingState.emit(false)
                    snackBarState.value.showSnackbar(result.error)
                    signOutAndCancelWork()
                }

                else -> Unit
            }
        }
    }

    /**
     * The loading flag is cleared before either branch runs, and both the success text and the
     * error text go to the same snackbar.
     */
    fun sendResetMail(email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.emit(true)
            sendResetMailUseCase.invoke(email).apply {
                loadingState.emit(false)
                onSuccess {
                    snackBarState.value.showSnackbar(it)
                }.onError {
                    snackBarState.value.showSnackbar(it)
                }
            }

        }
    }

    /**
     * UserSuccessReset clears loading and sends the user to RESET_PASSWORD without starting the
     * worker. UserError shows the message, then signs out and cancels work.
     */
    fun signInWithEmail(email: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.emit(true)
            when (val result = signInWithEmailPasswordUseCase.invoke(email, password)) {
                is UserSuccess -> {
                    runDateUlfWorkerOrShowError()
                }

                is UserSuccessReset -> {
                    loadingState.emit(false)
                    navActivityController.safeNavigate("RESET_PASSWORD")
                }
                is UserError -> {
                    loadingState.emit(false)
                    snackBarState.value.showSnackbar(result.error)
                    signOutAndCancelWork()
                }

                else -> Unit
            }
        }

    }

    fun signInWithGoogle(googleSignInAccount: GoogleSignInAccount) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.emit(true)
            // Only the ID token is passed; the access-token argument is null.
            val credential = GoogleAuthProvider.getCredential(googleSignInAccount.idToken, null)
            when (val result = signInWithGoogleUseCase.invoke(credential)) {
                is UserSuccess -> {
                    runDateUlfWorkerOrShowError()
                }

                is UserSuccessReset -> {
                    loadingState.emit(false)
                    navActivityController.safeNavigate("RESET_PASSWORD")
                }
                is UserError -> {
                    loadingState.emit(false)
                    snackBarState.value.showSnackbar(result.error)
                    signOutAndCancelWork()
                }

                else -> Unit
            }
        }
    }

    // Updates loading state and navigation from the date ULF worker's status
    private class UlfStatusCollector(private val viewModel: AuthViewModel) : FlowCollector<ULFStatus> {
        /**
         * Maps each status to the loading flag: ULFLoading sets it, ULFUndefined leaves it
         * unchanged, and any other status clears it. For example, ULFPreFetched clears the flag
         * and then navigates to HOME with popUpTo(0).
         */
        override suspend fun emit(value: ULFStatus) {
            if (value is ULFLoading) {
                viewModel.loadingState.emit(true)
            } else if (value !is ULFUndefined) {
                viewModel.loadingState.emit(false)
            }
            if (value is ULFPreFetched && viewModel::navActivityController.isInitialized) {
                viewModel.navActivityController.safeNavigate("HOME",{popUpTo(0)})
            }
            if (value is ULFError) {
                if (viewModel::snackBarState.isInitialized) {
                    viewModel.snackBarState.value.showSnackbar(value.error)
                }
                // Sign-out and work cancellation run even when no snackbar is attached to show the
                // error.
                viewModel.signOutAndCancelWork()
            }
        }
    }
}
