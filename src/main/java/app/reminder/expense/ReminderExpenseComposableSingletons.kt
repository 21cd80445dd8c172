/*
 * Holds fixed composable lambdas as properties of a single object, so each one is created once and
 * the same instance is passed wherever it is used. They are a spacer for lazy-list item scope,
 * plus cancel and save labels for row-scoped button content.
 */
package app.reminder.expense

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R

object ReminderExpenseComposableSingletons {
    /**
     * This is an empty 80 dp square. Its LazyItemScope receiver means it can only be used as item
     * content inside a lazy list.
     */
    val spacerLambda: @Composable
        (LazyItemScope.() -> Unit) = @Composable {
            Spacer(modifier = Modifier.size(80.dp))
    }

    val outlinedButtonLambda: @Composable
        (RowScope.() -> Unit) = @Composable {
            Text(text = stringResource(id = R.string.button_label_cancel))
    }


    val buttonLambda: @Composable
        (RowScope.() -> Unit) = @Composable {
        Text(text = stringResource(id = R.string.reminder_save))
    }
}
