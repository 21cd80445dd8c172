/*
 * Holds six composable lambdas that each show one string resource as Text and are created once so
 * callers reuse them; five take no receiver, while the last runs in a RowScope.
 */
package app.issue.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Shared composable lambda instances used by the issue screen.
 */
object IssueComposeSingletons {
    val `lambda-1`: @Composable
    () -> Unit = { Text(stringResource(2131755752)) }
    val `lambda-2`: @Composable
    () -> Unit = { Text(stringResource(2131755749)) }
    val `lambda-3`: @Composable
    () -> Unit = { Text(stringResource(2131756273)) }
    val `lambda-4`: @Composable
    () -> Unit = { Text(stringResource(2131755216)) }
    val `lambda-5`: @Composable
    () -> Unit = { Text(stringResource(2131755759)) }
    val `lambda-6`: @Composable
    /**
     * Kotlin's uppercase() ignores the device locale and runs after the string has been resolved.
     */
    RowScope.() -> Unit = { Text(stringResource(2131755877).uppercase()) }
}
