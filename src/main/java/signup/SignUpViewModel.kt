/*
 * Runs a two-step sign-up. In the first step, signUpWithEmail or signInWithGoogle saves the
 * credentials and asks whether the email may register; if it may, the user is sent to
 * ORGANISATION_SETUP. In the second step, the UI edits the organisation through
 * updateOrganisationItem and then calls signUp, which picks the Google or email path by whether
 * googleAccount is set. A successful sign-up stores the organisation and starts the sync worker. A
 * collector started in init watches that worker, drives the shared loading flag and moves to HOME
 * once data is prefetched. navActivityController and snackBarState are lateinit, so they must be
 * assigned before any coroutine here reaches them; otherwise the access throws.
 */
package signup

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.snackbar.SnackbarState
import coil.ImageLoader
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.GoogleAuthProvider
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.data.ActivityNavController
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.domain.auth.model.UserError
import ixdavel.andriod.lanteza.core.domain.auth.model.UserSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignUpPossibleUseCase
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignUpWithEmailPasswordUseCase
import ixdavel.andriod.lanteza.core.domain.auth.usecase.SignUpWithGoogleUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.model.GetCountryListWithCurrency
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem
import ixdavel.andriod.lanteza.core.domain.organisation.model.updateUnits
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.AddOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFLoading
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFPreFetched
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFUndefined
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ObserverWorkerUseCase

class SignUpViewModel(
    handle: SavedStateHandle,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val observerWorkerUseCase: ObserverWorkerUseCase,
    private val signUpPossibleUseCase: SignUpPossibleUseCase,
    private val googleSignInClient: GoogleSignInClient,
    private val signUpWithEmailPasswordUseCase: SignUpWithEmailPasswordUseCase,
    private val signUpWithGoogleUseCase: SignUpWithGoogleUseCase,
    private val context: Context,
    private val addOrganisationUseCase: AddOrganisationUseCase,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    val imageLoader: ImageLoader,
) : ViewModel() {

    lateinit var navActivityController: ActivityNavController
    lateinit var snackBarState: StateFlow<SnackbarState>
    /**
     * A non-null value makes signUp take the Google path. Only signOut clears it.
     */
    private var googleAccount: GoogleSignInAccount? = null
    /**
     * Set by signUpWithEmail and read by signUpWithStoredCredentials, which applies !! to email
     * and password. The email path of signUp therefore needs signUpWithEmail to have run first.
     */
    var email: String? = null
    var password: String? = null
    var name: String? = null
    /**
     * One loading flag shared by every request and by the worker collector. Each path sets it true
     * when it starts and false on error, except a successful sign-up, where the worker status
     * takes over.
     */
    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()
    private val organisationItemState = MutableStateFlow(OrganisationItem())
    val organisationItemFlow = organisationItemState.asStateFlow()
    /**
     * Stays empty until getRootImageURLUseCase emits its first root.
     */
    private val baseUrlState = MutableStateFlow("")
    val baseUrl = baseUrlState.asStateFlow()

    init {
        //Start observing the flow of ulf to proceed to home
        viewModelScope.launch(Dispatchers.Main) {
            // collect suspends for as long as the worker flow is active, so it needs its own
            // coroutine and does not block the launches below.
            observerWorkerUseCase.observeDateULFWorker().collect(UlfStatusCollector())
        }
        //Start observing the root image url to get the directory link for logos
        viewModelScope.launch(Dispatchers.Main) {
            getRootImageURLUseCase().collectLatest {
                // Each new root replaces the previous one with "/logo/" appended. For example, a
                // root "r" becomes "r/logo/". collectLatest drops any emission still in progress.
                baseUrlState.emit("$it/logo/")
            }
        }
        // Currency.getInstance throws for a locale without a supported country; runCatching turns
        // that into a null code. The first pair whose second element equals the code supplies both
        // the country and the currency.
        val code = runCatching { Currency.getInstance(Locale.getDefault())?.currencyCode }.getOrNull()
        val country = GetCountryListWithCurrency().firstOrNull {
            it.second == code
        }
        // When no pair matches, the default OrganisationItem is left as it is.
        if (country != null) {
            val item = organisationItemState.value
            updateOrganisationItem(
                item.copy(
                    country = country.first,
                    currency = country.second
                ).updateUnits(context)
            )
        }
    }

    /**
     * On RepoSuccess the loading flag is left true on purpose. It is cleared later, either by
     * checkNetworkAndSync or by UlfStatusCollector.
     */
    private suspend fun addOrganisation(organisationItem: OrganisationItem) {
        loadingState.emit(true)
        // the repository writes the new organisation to the database, which is not for the main thread
        val repoEvent = withContext(Dispatchers.IO) { addOrganisationUseCase.invoke(organisationItem) }
        when (repoEvent) {
            is RepoError -> {
                snackBarState.value.showSnackbar(repoEvent.error)
                loadingState.emit(false)
            }

            is RepoSuccess -> {
                snackBarState.value.showSnackbar(repoEvent.message)
                checkNetworkAndSync()
            }

            else -> {}
        }
    }

    private fun checkNetworkAndSync() {
        viewModelScope.launch(Dispatchers.Main) {
            // The return value is used as it stands: false clears loading and shows the
            // no-internet message. true keeps loading on and leaves progress to the worker status.
            val offline = executeDateULFWorkerUseCase(isLogin = true, invalidate = true)
            if (!offline) {
                loadingState.emit(false)
                snackBarState.value.showSnackbar(NoInternetException().message)
            }
        }
    }

    private fun signUpWithStoredCredentials() {
        viewModelScope.launch(Dispatchers.Main) {
            // A null or empty name falls back to "new user".
            val name = if (this@SignUpViewModel.name.isNullOrEmpty())
                "new user" else this@SignUpViewModel.name!!
            loadingState.emit(true)
            val action = signUpWithEmailPasswordUseCase.invoke(
                email = email!!,
                password = password!!,
                name = name
            )
            when (action) {
                is UserSuccess -> {
                    // Uses whatever organisation the setup screen last pushed through
                    // updateOrganisationItem.
                    addOrganisation(organisationItemFlow.value)
                }

                is UserError -> {
                    snackBarState.value.showSnackbar(action.error)
                    loadingState.emit(false)
                }

                else -> {}
            }
        }
    }

    private fun signUpWithGoogleAccount() {
        viewModelScope.launch(Dispatchers.Main) {
            // Like the email path, a missing display name becomes "new user".
            val name = if (googleAccount?.displayName.isNullOrEmpty())
                "new user" else googleAccount?.displayName
            loadingState.emit(true)
            val credential = GoogleAuthProvider.getCredential(googleAccount?.idToken, null)
            val action = signUpWithGoogleUseCase.invoke(
                googleAuthCredential = credential,
                name = name ?: ""
            )
            when (action) {
                is UserSuccess -> {
                    addOrganisation(organisationItemFlow.value)
                }

                is UserError -> {
                    snackBarState.value.showSnackbar(action.error)
                    loadingState.emit(false)
                }

                else -> {}
            }
        }
    }

    fun signInWithGoogle(googleSignInAccount: GoogleSignInAccount) {
        viewModelScope.launch(Dispatchers.Main) {
            // The account is stored before the check runs, so signUp takes the Google path even if
            // the check later fails.
            googleAccount = googleSignInAccount
            loadingState.emit(true)
            val repoEvent = signUpPossibleUseCase.invoke(
                email = googleSignInAccount.email!!
            )
            // Loading is cleared before the result is inspected, so it is off in both the navigate
            // and the error case.
            loadingState.emit(false)
            if (repoEvent is RepoSuccess) {
                navActivityController.safeNavigate(
                    "ORGANISATION_SETUP"
                )
            } else if (repoEvent is RepoError) {
                // A null error shows an empty message.
                snackBarState.value.showSnackbar(repoEvent.error ?: "")
            }
        }
    }

    fun signUpWithEmail(email: String, password: String, name: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // The credentials are kept before the check; signUp later reads them from these
            // fields.
            this@SignUpViewModel.email = email
            this@SignUpViewModel.password = password
            this@SignUpViewModel.name = name
            loadingState.emit(true)
            val repoEvent = signUpPossibleUseCase.invoke(
                email = email
            )
            loadingState.emit(false)
            if (repoEvent is RepoSuccess) {
                navActivityController.safeNavigate(
                    "ORGANISATION_SETUP"
                )
            } else if (repoEvent is RepoError) {
                snackBarState.value.showSnackbar(repoEvent.error ?: "")
            }
        }
    }

    fun signOut() {
        email = null
        password = null
        googleAccount = null
        // Resets the organisation to a plain default, which drops the locale-derived country and
        // currency that init filled in.
        organisationItemState.value = OrganisationItem()
        googleSignInClient.signOut()
    }

    fun getGoogleSignInIntent(): Intent {
        // Signing out first clears the cached Google account, so the returned intent asks the user
        // to pick an account again.
        googleSignInClient.signOut()
        return googleSignInClient.getSignInIntent()
    }

    /**
     * Call only after step one has succeeded. Without a Google account and without stored email
     * and password, the email path throws on !!.
     */
    fun signUp() {
        if (googleAccount != null) {
            //Authentication was done with google sign in
            signUpWithGoogleAccount()
        } else {
            //Authentication was done with email password flow
            signUpWithStoredCredentials()
        }
    }

    fun updateOrganisationItem(organisationItem: OrganisationItem) {
        // Replaces the whole item rather than merging fields, so callers pass a full copy.
        organisationItemState.update { organisationItem }
    }

    /**
     * Status mapping: ULFLoading turns loading on, ULFUndefined leaves it unchanged, and any other
     * status turns it off. ULFPreFetched additionally navigates to HOME with popUpTo(0) in its
     * navigation options.
     */
    private inner class UlfStatusCollector : FlowCollector<ULFStatus> {
        override suspend fun emit(value: ULFStatus) {
            if (value is ULFLoading) {
                loadingState.emit(true)
            } else if (value !is ULFUndefined) {
                loadingState.emit(false)
            }
            if (value is ULFPreFetched) {
                navActivityController.safeNavigate("HOME") {
                    popUpTo(0)
                }
            }
        }
    }
}
