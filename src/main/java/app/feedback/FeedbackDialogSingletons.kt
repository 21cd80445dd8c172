/*
 * Holds the three composable lambdas used as content for the feedback dialog's warning text, its
 * Cancel button and its Send button. Each lambda is built once in the object and handed out by its
 * getter.
 */
package app.feedback

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R

object FeedbackDialogSingletons {

    /**
     * Each lambda takes its scope as a plain argument and does not use it. Callers pass this from
     * inside AnimatedVisibility or from the button's row content.
     */
    private val titleContent: @Composable (AnimatedVisibilityScope) -> Unit = {
        Text(
            text = stringResource(R.string.select_one),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.headlineSmall
        )
    }

    private val cancelButtonContent: @Composable (RowScope) -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    private val sendButtonContent: @Composable (RowScope) -> Unit = {
        Text(stringResource(R.string.send))
    }

    /**
     * Each getter returns the same stored instance on every call.
     */
    fun getTitleContent() = titleContent

    fun getCancelButtonContent() = cancelButtonContent

    fun getSendButtonContent() = sendButtonContent
}
