/*
 * Builds a Compose sign-up screen that collects name, email, password and a confirmation, checks
 * them locally and passes valid values to a callback. RootSignUp connects that screen to two view
 * models. It observes the sign-up view model's loading flow to disable both buttons while work
 * runs. Email sign-up goes to signUpWithEmail, and Google sign-up goes through an activity result
 * launcher whose result feeds signInWithGoogle. Validation messages go to the dashboard view
 * model's snackbar.
 */
package app.lanteza.signup

import android.app.Activity.RESULT_OK
import android.content.Context
import android.util.Patterns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.google.android.gms.auth.api.Auth
import app.auth.ui.DashboardViewModel
import ixdavel.andriod.lanteza.R
import components.EmailTextField
import components.NameTextField
import components.PasswordTextField
import signup.SignUpViewModel

@Composable
fun SignUp(modifier: Modifier = Modifier, enabled: Boolean, onClick: (String, String, String) -> Unit, signUpWithGoogle: () -> Unit, showError: (String) -> Unit) {
    // rememberSaveable keeps all four fields across configuration changes such as rotation, and
    // each starts as an empty string.
    var password by rememberSaveable { mutableStateOf("") }
    var confirmPassword by rememberSaveable { mutableStateOf("") }
    var name by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    // Vertical scrolling keeps the lower fields and buttons reachable on short screens.
    var scrollState = rememberScrollState()
    // The context is captured during composition because validateSignUpForm runs in a click
    // handler, where LocalContext cannot be read, and it needs the context to resolve message
    // strings.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

    )
    {
        Text(
            text = stringResource(id = R.string.create_account),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(id = R.string.please_register),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(35.dp))

        //Full name
        NameTextField(
            modifier = Modifier.fillMaxWidth(0.8f),
            onNameChange = { name = it },
            name = { name }
        )
        Spacer(modifier = Modifier.height(10.dp))
        //Email
        EmailTextField(
            modifier = Modifier.fillMaxWidth(0.8f),
            onEmailChange = { email = it },
            email = { email }
        )

        Spacer(modifier = Modifier.height(10.dp))
        //Password
        PasswordTextField(
            modifier = Modifier.fillMaxWidth(0.8f),
            onValueChange = {
                password = it
            },
            password = { password },
            labelRes = R.string.password
        )

        Spacer(modifier = Modifier.height(10.dp))
        //Confirm password
        PasswordTextField(
            modifier = Modifier.fillMaxWidth(0.8f),
            onValueChange = {
                confirmPassword = it
            },
            password = { confirmPassword },
            labelRes = R.string.confirm_password
        )

        Spacer(modifier = Modifier.height(30.dp))
        //Sign up button
        Button(
            onClick = {
                validateSignUpForm(onClick, showError,context,password, confirmPassword, email,name)
            },
            modifier = Modifier.fillMaxWidth(0.8f),
            enabled = enabled,
            shape = MaterialTheme.shapes.medium
        ) {
            Text(
                text = stringResource(id = R.string.sign_up_)
            )
        }

        Row(modifier = Modifier.padding(vertical = 10.dp).fillMaxWidth(0.8f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically) {

            Divider(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(id = R.string.or)

            )
            Divider(modifier = Modifier.weight(1f))
        }


        // This button shares the same enabled flag and calls signUpWithGoogle directly, with no
        // local validation.
        Button(
            onClick = signUpWithGoogle,
            modifier = Modifier.fillMaxWidth(0.8f),
            enabled = enabled,
            shape = MaterialTheme.shapes.medium
        ) {
            Text(
                text = stringResource(id = R.string.sign_up_)
            )
        }
    }
}



/**
 * All rules are checked together, and success calls onClick. Otherwise only the first failing rule
 * is reported, in this order: name, email, mismatch, length. For example, password "abc" with
 * confirmation "abd" reports the mismatch, not the length, even though both are short.
 */
private fun validateSignUpForm(onClick: (String, String, String) -> Unit, showError: (String) -> Unit, context: Context, password: String, confirmPassword: String, email: String, name: String) {
    if (password == confirmPassword && password.length >= 6 && Patterns.EMAIL_ADDRESS.matcher(
            email
        )
            .matches() && name.isNotEmpty()) {

        // The arguments are passed as email, password, name, and the lambda in RootSignUp relies
        // on that order.
        onClick(email, password, name)

    }else if (name.isEmpty()) {
        showError(context.getString(R.string.name_cannot_empty))

    } else if (!Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()) {
        showError(context.getString(R.string.email_not_valid))
    }else if (password != confirmPassword) {
        showError(context.getString(R.string.passwords_dont_match))
    } else {
        // This branch is reached only when the name is present, the email matches and the
        // passwords agree, so the password must be shorter than 6 characters. For example, "abc"
        // fails here.
        showError(context.getString(R.string.password_Short))

    }
}

@Composable
fun RootSignUp(mainActivityViewModel: DashboardViewModel, signUpViewModel: SignUpViewModel) {
    // The initial value false keeps the buttons enabled until the flow first emits.
    val isLoading = signUpViewModel.loading.collectAsState(initial = false).value

    // The launcher is registered during composition, and its callback runs when the started
    // sign-in activity returns.
    val activityResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        // Any result other than RESULT_OK, such as a cancelled sign-in, is ignored without showing
        // an error.
        if (it.resultCode == RESULT_OK) {

            val intentData = it.data
            if (intentData != null) {
                // Each null check below stops the flow without a message, so a missing intent,
                // result or account leads to no sign-in call.
                val googleAccount = Auth.GoogleSignInApi.getSignInResultFromIntent(intentData)
                if (googleAccount != null) {
                    val account = googleAccount.signInAccount
                    if (account != null)
                    signUpViewModel.signInWithGoogle(account)

                }
            }
        }
    }


    SignUp(
        modifier = Modifier.fillMaxSize(),
        onClick = { email, password, name ->
            signUpViewModel.signUpWithEmail(email = email,password = password,name = name, )
        },
        signUpWithGoogle = {
            activityResultLauncher.launch(signUpViewModel.getGoogleSignInIntent())
        },
        enabled = !isLoading,
        showError = { mainActivityViewModel.showSnackBarDefault(it) }
    )

}
