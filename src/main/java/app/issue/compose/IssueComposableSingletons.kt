package app.issue.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Shared composable lambda instances used as button contents on the issue screen.
 */
object IssueComposableSingletons {
    /**
     * uppercase() ignores the device locale and uses invariant rules, so the label is capitalised
     * the same in every language.
     */
    val `lambda-1`: @Composable
    RowScope.() -> Unit = { Text(stringResource(2131755874).uppercase()) }
    val `lambda-2`: @Composable
    RowScope.() -> Unit = { Text(stringResource(2131755287)) }
    val `lambda-3`: @Composable
    RowScope.() -> Unit = { Text(stringResource(2131755288)) }
}
