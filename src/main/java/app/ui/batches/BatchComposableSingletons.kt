/*
 * Holds composable content lambdas as properties of one object, so each lambda is created once and
 * callers pass the same instance into composable slots on every recomposition. Some take a
 * RowScope receiver, so they can fill Row-scoped slots such as button content. The others fit
 * plain slots. Text lambdas read their strings by integer resource id, and icon lambdas pair an
 * icon with a content description.
 */
package app.ui.batches

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Remove

// Composable lambdas shared by the batch add/edit screen
object BatchComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(stringResource(2131755807))
    }

    /**
     * lambda2 and lambda12 use the same resource id but are separate instances, so a caller can
     * pass either one.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755294))
    }

    val lambda3: @Composable () -> Unit = {
        Icon(Icons.Outlined.Close, "close")
    }

    /**
     * The tint is read from the theme's error color at composition time, so it follows whatever
     * MaterialTheme is active.
     */
    val lambda4: @Composable () -> Unit = {
        Icon(Icons.Outlined.Delete, "Delete field", tint = MaterialTheme.colorScheme.error)
    }

    /**
     * In the row, the label comes first, then a 5 dp gap, then the add icon.
     */
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755046))
        Spacer(Modifier.width(5.dp))
        Icon(Icons.Filled.Add, "Add Details")
    }

    /**
     * A null content description marks the icon as decorative, so screen readers skip it.
     */
    val lambda6: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowDropDown, null)
    }

    /**
     * This is paired with lambda9, giving screen readers "Decrease" and "Increase" labels for the
     * two step icons.
     */
    val lambda7: @Composable () -> Unit = {
        Icon(Icons.Outlined.Remove, "Decrease")
    }

    val lambda8: @Composable () -> Unit = {
        Text(stringResource(2131755138))
    }

    val lambda9: @Composable () -> Unit = {
        Icon(Icons.Outlined.Add, "Increase")
    }

    val lambda10: @Composable () -> Unit = {
        Text(stringResource(2131755920))
    }

    val lambda11: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755289))
    }

    val lambda12: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755294))
    }
}
