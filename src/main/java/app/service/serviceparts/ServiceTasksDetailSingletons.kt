/*
 * Keeps fixed composable slot contents as fields of a singleton object, so each lambda is created
 * once and the same instance is passed on every recomposition. The text lambdas call
 * stringResource when they compose, so the label reflects the current configuration. The receiver
 * types decide where each lambda fits: LazyItemScope ones go into lazy list items, RowScope ones
 * into row content slots, and plain ones into any slot.
 */
package app.service.serviceparts

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
// Composable lambdas shared by the service tasks detail screen.
internal object ServiceTasksDetailSingletons {
    /**
     * Without a receiver, this text lambda can fill any plain composable slot.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.service_parts_not_available),
        )
    }

    val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.service_parts_exposed_surfaces),
        )
    }

    /**
     * Because of the LazyItemScope receiver, this spacer can only be emitted as lazy list item
     * content, where it adds a fixed 160 dp of blank height.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.Companion.height(160.dp))
    }

    /**
     * The RowScope receiver matches row content slots, so the text is laid out as a child of that
     * row.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.action_selected),
        )
    }

    /**
     * The cancel and apply labels are kept as separate fields, so each slot receives its own
     * stable instance.
     */
    val lambda5: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.action_cancel),
        )
    }

    val lambda6: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.action_apply),
        )
    }

    // Scanner icon, with a separate drawable for the dark theme
    val lambda7: @Composable RowScope.() -> Unit = {
        val painter =
            if (isSystemInDarkTheme()) painterResource(R.drawable.service_parts_scanner_toggle_on_48dp) else painterResource(
                R.drawable.service_parts_scanner_toggle_48dp
            )
        Image(
            painter = painter,
            contentDescription = "Scanner",
            modifier = Modifier.Companion.size(24.dp),
        )
    }
}
