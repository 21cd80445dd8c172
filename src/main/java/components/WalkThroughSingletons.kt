/*
 * Holds shared content lambdas for walk-through buttons: localized skip text for a text button and
 * a forward arrow for an icon button.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R

object WalkThroughSingletons {

    val textButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.skip))
    }

    /**
     * The empty content description gives the arrow icon no spoken label for accessibility
     * services.
     */
    val iconButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Filled.ArrowForward, contentDescription = "")
    }
}
