/*
 * Shows a screen where the user types a new password twice and, if both entries pass local checks,
 * hands it to the auth view model's resetPassword. The auth view model's snackBarStateFlow drives
 * a single flag that blocks both back paths (system back and app-bar back) and disables the submit
 * button. On entry, the screen sets the app-bar title and hides the dashboard's floating action
 * button. When a check fails, an error message goes to the dashboard view model's snackbar.
 */
package app.ui.signin

import ixdavel.andriod.lanteza.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appbar.AppBarState
import app.appbar.AppBarConfiguration
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import auth.viewmodel.AuthViewModel
import components.PasswordTextField

@Composable
fun ForceResetPassword(
    mainActivityViewModel: DashboardViewModel,
    signInViewModel: AuthViewModel,
    popBack: () -> Unit
) {
    val context = LocalContext.current
    // Until the flow emits, the flag reads false, so back and submit start enabled.
    val isDismissed by signInViewModel.snackBarStateFlow.collectAsState(initial = false)

    // Handle Back Button logic
    BackHandler(onBack = { if (!isDismissed) popBack() })

    // rememberSaveable keeps the typed text across configuration changes such as rotation, which
    // plain remember would lose.
    var passwordText by rememberSaveable { mutableStateOf("") }
    var confirmPasswordText by rememberSaveable { mutableStateOf("") }

    // The app-bar back action uses the same guard as BackHandler, so both back routes are blocked
    // together while the flag is true.
    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.signin_title),
            false,
            false,
            false,
            onBackPress = { if (!isDismissed) popBack() }
        )
    )

    // A Unit key makes this run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit){
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.common_confirm_password),
            style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(35.dp))
        // Password
        PasswordTextField(
            modifier = Modifier.fillMaxWidth(0.8f),
            labelRes = R.string.password,
            password = { passwordText },
            onValueChange = { passwordText = it }
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Confirm Password
        PasswordTextField(
            modifier = Modifier.fillMaxWidth(0.8f),
            labelRes = R.string.common_confirm_password,
            password = { confirmPasswordText },
            onValueChange = { confirmPasswordText = it }
        )
        // The submit button's checks run in order: at least six characters plus an exact match
        // calls resetPassword. Otherwise a mismatch is reported before length. For example,
        // "abcdef" and "abcdeg" give the mismatch error, while "abc12" typed twice gives the
        // invalid-password error.
        Spacer(modifier = Modifier.height(30.dp))

        // Submit Button
        Button(
            onClick = {
                        if(passwordText.length >= 6 && passwordText == confirmPasswordText)
                            signInViewModel.resetPassword(passwordText)
                        else if (passwordText != confirmPasswordText) mainActivityViewModel.showSnackBarDefault(context.getString(R.string.common_password_mismatch_error))
                        else mainActivityViewModel.showSnackBarDefault(context.getString(R.string.invalid_password))
                    },
            modifier = Modifier.fillMaxWidth(0.8f),
            enabled = !isDismissed,
            shape = MaterialTheme.shapes.small,
            content = SignInComposableSingletons.buttonContent
        )
    }
}
