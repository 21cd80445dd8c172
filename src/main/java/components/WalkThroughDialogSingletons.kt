/*
 * Holds a shared button-content lambda that renders the localized OK text inside a button's
 * RowScope.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R

object WalkThroughDialogSingletons {

    val buttonContent: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.ok))
    }
}
