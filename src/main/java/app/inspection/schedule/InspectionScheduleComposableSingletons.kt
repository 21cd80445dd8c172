package app.inspection.schedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Keeping these lambdas as vals in an object means each call site reuses one instance.
 */
object InspectionScheduleComposableSingletons {
    /**
     * Adds a fixed 80 dp gap as its own list item.
     */
    public val itemSpacer: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(80.dp))
        }

    // Label of the outlined button, taken from a string resource id
    public val outlinedButtonLabel: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(2131755184))
        }

    // Label of the filled button, taken from a string resource id
    public val buttonLabel: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(2131756133))
        }
}
