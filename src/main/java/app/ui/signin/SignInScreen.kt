/*
 * RootSignIn connects an AuthViewModel and a DashboardViewModel to the SignIn form. On entry it
 * hides the FAB and sets up a hidden app bar, then routes the submit, Google and reset actions to
 * the auth view model. SignIn keeps email and password in saveable state, checks them on click and
 * reports failures through showError, which RootSignIn forwards to the dashboard snackbar. The
 * boolean from snackBarStateFlow is read as a busy flag: while it is true the controls are
 * disabled, the loader overlay shows and both back paths do nothing. Google sign-in launches an
 * intent from the view model, and the activity result is decoded into an account that is handed
 * back to the view model.
 */
package app.ui.signin

import ixdavel.andriod.lanteza.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import auth.viewmodel.AuthViewModel
import com.google.android.gms.auth.api.Auth
import components.EmailTextField
import components.LoaderOverlay
import components.PasswordTextField

/**
 * Sign-in form that authenticates users via email/password or Google.
 *
 * @param signInViewModel ViewModel used for email, password, and Google sign-in.
 * @param mainActivityViewModel ViewModel used to control main UI (FAB and snackbar).
 * @param popBack Callback invoked to return to the previous screen.
 */
@Composable
fun RootSignIn(
    signInViewModel: AuthViewModel,
    mainActivityViewModel: DashboardViewModel,
    popBack: () -> Unit
) {
    val focusManager = LocalFocusManager.current

    val context = LocalContext.current
    // Although the flow is named for the snackbar, its value is only read through isLoading as the
    // busy flag. Its initial value is false, so the form starts enabled before the first emission.
    val snackBarState = signInViewModel.snackBarStateFlow.collectAsStateWithLifecycle(initialValue = false)

    // The launcher is remembered across recompositions, so the callback below still receives the
    // result after the form recomposes while the Google activity is open.
    val googleSignInLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        handleGoogleResult(signInViewModel, it)
    }

    // Keyed on Unit, so the FAB is hidden once when this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    // With the app bar hidden, onBackPress is reachable only through whatever else AppBarState
    // drives. It uses the same busy gate as the system back handler below.
    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.sign_in),
            isAppBarVisible = false,
            isDrawerEnabled = false,
            isTopDestination = false,
            onBackPress = { onBackPressed(popBack, snackBarState) }
        )
    )

    // While a request is running, the system back press is consumed and ignored, because
    // onCancelClick calls popBack only when not loading. The user cannot leave the screen in the
    // middle of a sign-in.
    BackHandler { onCancelClick(popBack, snackBarState) }

    val modifier = Modifier
        .background(MaterialTheme.colorScheme.background)
        .fillMaxSize()

    SignIn(
        modifier = modifier,
        enabled = !isLoading(snackBarState),
        onClick = { email, password ->
            signInWithEmail(focusManager, signInViewModel, email, password)
        },
        signInWithGoogle = {
            signInWithGoogle(focusManager, googleSignInLauncher, signInViewModel)
        },
        forgotPassword = { setEmail(signInViewModel, it) },
        showError = { showErrorMessage(mainActivityViewModel, it) }
    )

    // Reads the same flag that disables the form, so the overlay appears exactly when the controls
    // are inactive.
    LoaderOverlay(isLoading(snackBarState))
}

/**
 * Draws the sign-in form containing email/password input controls and authentication actions.
 *
 * @param modifier Modifier for the root container of the form.
 * @param enabled Whether interactive controls are active.
 * @param onClick Invoked when the user submits email and password.
 * @param signInWithGoogle Invoked when the user chooses Google sign-in.
 * @param forgotPassword Invoked to send a password reset email.
 * @param showError Generic error reporter for validation or Google errors.
 */
@Composable
fun SignIn(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: (email: String, password: String) -> Unit,
    signInWithGoogle: () -> Unit,
    forgotPassword: (email: String) -> Unit,
    showError: (message: String) -> Unit,
) {
    // Plain MutableState held in rememberSaveable, so typed email and password text survive
    // configuration changes.
    val email = rememberSaveable { createEmailState() }
    val password = rememberSaveable { createPasswordState() }
    val context = LocalContext.current

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.auth_signin_title),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium
        )

        Spacer(Modifier.height(6.dp))

        Text(
            text = stringResource(R.string.auth_signin_subtitle),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.titleSmall
        )

        Spacer(Modifier.height(35.dp))

        // The value is passed as a lambda, so the state is read when the field invokes it rather
        // than when this Column composes.
        EmailTextField(
            modifier = Modifier.fillMaxWidth(.8f),
            email = { readEmail(email) },
            onEmailChange = { onEmailChanged(email, it) }
        )

        Spacer(Modifier.height(10.dp))

        PasswordTextField(
            modifier = Modifier.fillMaxWidth(.8f),
            labelRes = R.string.password,
            password = { readPassword(password) },
            onValueChange = { onPasswordChanged(password, it) }
        )

        Spacer(Modifier.height(30.dp))

        // Nothing reaches onClick until trySignIn's checks pass. Otherwise an error string goes to
        // showError instead.
        Button(
            onClick = {
                trySignIn(onClick, showError, context, email, password)
            },
            modifier = Modifier.fillMaxWidth(.8f),
            enabled = enabled,
            shape = MaterialTheme.shapes.small,
            content = SignInLambdas.buttonLabel
        )

        TextButton(
            onClick = {
                submitForgotPassword(forgotPassword, showError, context, email)
            },
            enabled = enabled,
            shape = MaterialTheme.shapes.small,
            content = SignInLambdas.forgotPasswordLabel
        )

        // Unlike the email button, Google sign-in does no local validation and calls the callback
        // directly.
        Button(
            onClick = signInWithGoogle,
            modifier = Modifier.fillMaxWidth(.8f),
            enabled = enabled,
            shape = MaterialTheme.shapes.small,
            content = SignInLambdas.googleButtonLabel
        )
    }
}

// State accessors and validation helpers used by the composables above

private fun createEmailState(): MutableState<String> {
    return mutableStateOf("")
}

private fun readEmail(emailState: MutableState<String>): String {
    return readEmailValue(emailState)
}

private fun onEmailChanged(emailState: MutableState<String>, newValue: String) {
    setEmailValue(emailState, newValue)
}

private fun createPasswordState(): MutableState<String> {
    return mutableStateOf("")
}

private fun readPassword(passwordState: MutableState<String>): String {
    return readPasswordValue(passwordState)
}

private fun onPasswordChanged(passwordState: MutableState<String>, newValue: String) {
    setPasswordValue(passwordState, newValue)
}

private fun trySignIn(
    onClick: (email: String, password: String) -> Unit,
    showError: (message: String) -> Unit,
    context: Context,
    email: MutableState<String>,
    password: MutableState<String>
) {
    if (android.util.Patterns.EMAIL_ADDRESS.matcher(readEmailValue(email)).matches() &&
        readPasswordValue(password).isNotEmpty()
    ) {
        onClick(readEmailValue(email), readPasswordValue(password))
    } else {
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(readEmailValue(email)).matches()) {
            showError(context.getString(R.string.value_correct_email_format))
        } else {
            showError(context.getString(R.string.password_empty))
        }
    }
}

/**
 * Only the email format is checked here; the password field is ignored for reset requests.
 */
private fun submitForgotPassword(
    forgotPassword: (email: String) -> Unit,
    showError: (message: String) -> Unit,
    context: Context,
    email: MutableState<String>
) {
    if (android.util.Patterns.EMAIL_ADDRESS.matcher(readEmailValue(email)).matches()) {
        forgotPassword(readEmailValue(email))
    } else {
        showError(context.getString(R.string.value_correct_email_format))
    }
}

private fun readEmailValue(emailState: MutableState<String>): String {
    return emailState.value
}

private fun setEmailValue(emailState: MutableState<String>, newValue: String) {
    emailState.value = newValue
}

private fun readPasswordValue(passwordState: MutableState<String>): String {
    return passwordState.value
}

private fun setPasswordValue(passwordState: MutableState<String>, newValue: String) {
    passwordState.value = newValue
}

/**
 * True means a request is in progress, and every interactive path on this screen is gated on this
 * value.
 */
private fun isLoading(snackBarState: State<Boolean>): Boolean {
    return snackBarState.value
}

/**
 * Any non-OK result code, a null intent or a missing account ends here silently. No error reaches
 * showError, so a cancelled Google picker simply returns the user to the form.
 */
private fun handleGoogleResult(signInViewModel: AuthViewModel, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
        val data = result.data
        if (data != null) {
            val account = Auth.GoogleSignInApi.getSignInResultFromIntent(data)?.signInAccount
            if (account != null) {
                signInViewModel.signInWithGoogle(account)
            }
        }
    }
}

/**
 * Shares its rule with onCancelClick: the back action is dropped while loading.
 */
private fun onBackPressed(popBack: () -> Unit, snackBarState: State<Boolean>) {
    if (!isLoading(snackBarState)) popBack()
}

private fun onCancelClick(callback: () -> Unit, snackBarState: State<Boolean>) {
    if (!isLoading(snackBarState)) callback()
}

private fun signInWithEmail(
    focusManager: FocusManager,
    signInViewModel: AuthViewModel,
    email: String,
    pass: String
) {
    // Focus is cleared before the request so that no text field keeps focus while the request
    // runs.
    focusManager.clearFocus()
    signInViewModel.signInWithEmail(email, pass)
}

private fun signInWithGoogle(
    focusManager: FocusManager,
    googleSignInLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    signInViewModel: AuthViewModel
) {
    focusManager.clearFocus()
    // The intent comes from the view model, and its outcome arrives in the launcher callback
    // registered in RootSignIn, which calls handleGoogleResult.
    googleSignInLauncher.launch(signInViewModel.getGoogleSignInIntent())
}

private fun setEmail(signInViewModel: AuthViewModel, email: String) {
    signInViewModel.sendResetMail(email)
}

/**
 * Receives both validation messages and any other error text that SignIn reports, and shows them
 * through the dashboard's default snackbar.
 */
private fun showErrorMessage(dashboardViewModel: DashboardViewModel, msg: String) {
    dashboardViewModel.showSnackBarDefault(msg)
}
