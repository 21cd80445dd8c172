/*
 * Holds composable button-content lambdas as fields of a single object, so each lambda is one
 * fixed instance that callers pass into a button's RowScope content slot. ForceResetPassword uses
 * buttonContent for its submit button.
 */
package app.ui.signin

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object SignInComposableSingletons {
    /**
     * String.uppercase() uses the invariant locale, so the label's case does not follow the device
     * language's casing rules.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        val buttonText3 = stringResource(R.string.submit).uppercase()
        Text(text = buttonText3)
    }

    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            color = MaterialTheme.colorScheme.outline,
            text = stringResource(R.string.forgot_password)
        )
    }

    /**
     * Color.Unspecified leaves the drawable's own colours untinted. The icon has a null
     * description because the text beside it already labels the button.
     */
    val iconButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            modifier = Modifier.background(Color.Transparent),
            painter = painterResource(id = R.drawable.ic_logo_without_text),
            tint = Color.Unspecified,
            contentDescription = null
        )
        Text(
            text = stringResource(id = R.string.sign_in),
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}
