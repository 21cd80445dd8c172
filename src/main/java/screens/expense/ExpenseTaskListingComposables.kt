/*
 * Keeps lazy item content for the expense task listing in an object field, so the lambda is
 * created once.
 */
package screens.expense

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable item lambdas used by the expense task listing.
 */
internal object ExpenseTaskListingComposables {

    /**
     * Adds one 80 dp blank gap as a list item.
     */
    val spacerLambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
