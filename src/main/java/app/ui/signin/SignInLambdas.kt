/*
 * Holds three fixed RowScope content lambdas that SignIn passes as Button and TextButton content,
 * each rendering a localized string resource, with the sign-in and Google labels converted to
 * uppercase.
 */
package app.ui.signin

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Shared Composable lambdas for the sign-in screen.
 */
internal object SignInLambdas {
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.sign_in).uppercase())
    }

    /**
     * Unlike the other two labels, this one keeps the resource text's original case.
     */
    val forgotPasswordLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.forgot_password))
    }

    val googleButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.sign_in_with_google).uppercase())
    }
}
