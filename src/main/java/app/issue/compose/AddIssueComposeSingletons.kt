package app.issue.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Shared composable lambda instances used by the add-issue screen.
 */
object AddIssueComposeSingletons {
    val `lambda-1`: @Composable
    RowScope.() -> Unit = { Text(stringResource(2131755557)) }
    /**
     * Emits nothing, so it can fill a composable slot that must be given but should stay empty.
     */
    val `lambda-2`: @Composable
    () -> Unit = { }
}
