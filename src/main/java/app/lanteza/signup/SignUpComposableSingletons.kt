/*
 * Holds composable lambdas as single shared instances. One is a button label with the sign-in
 * string in upper case. Another is a row with the Google logo and its caption. The last shows the
 * sign-up screen with callbacks that do nothing.
 */
package app.lanteza.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R

internal object SignUpComposableSingletons {
    val buttonLabel: @Composable RowScope.() -> Unit = @Composable {
        Text(stringResource(R.string.login_screen_sign_in_button).uppercase())
    }

    val buttonIcon: @Composable RowScope.() -> Unit = @Composable {
        // A tint of Color.Unspecified keeps the logo's own colours. The content description is
        // null because the Text beside it carries the label.
        Icon(painter = painterResource(id = R.drawable.ic_google_logo), contentDescription = null, modifier = Modifier.background(Color.White), tint = Color.Unspecified)
        Text(text = stringResource(R.string.cd_google_sign_in_button), modifier = Modifier.padding(start = 8.dp))
    }

    val signUpContent: @Composable () -> Unit = @Composable {
        // The three callbacks have empty bodies, so API errors, focus requests and sign-up all
        // have no effect in this instance.
        SignUp(
            modifier = Modifier.fillMaxWidth(),
            isPasswordPlaceBackOnLayout = true,
            resolveApiError = { _, _, _ ->
            },
            resolveFocus = {
            },
            proceedWithSignUp = {
            }
        )
    }
}
