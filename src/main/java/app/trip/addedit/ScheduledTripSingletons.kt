/*
 * Supplies fixed composable slot contents as properties of one object: an edit icon tinted by
 * appBarIconColor(true), two row-scoped labels that both show the "apply" string resource, and two
 * slots that draw nothing.
 */
package app.trip.addedit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import theme.appBarIconColor

/**
 * Object properties are initialized once, so every caller receives the same lambda instances.
 */
object ScheduledTripSingletons {
    /**
     * A null contentDescription leaves the icon without an accessibility label.
     */
    val buttonIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Edit,
            contentDescription = null,
            tint = appBarIconColor(true)
        )
    }
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.apply))
    }
    /**
     * Invoking this emits no UI.
     */
    val emptyLambda2: @Composable () -> Unit = {}
    val textButtonLambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.apply))
    }
    val emptyLambda3: @Composable () -> Unit = {}
}
