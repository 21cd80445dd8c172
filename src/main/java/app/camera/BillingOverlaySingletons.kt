/*
 * Holds a composable Row-scoped lambda that shows the localized subscribe string as text.
 */
package app.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import ixdavel.andriod.lanteza.R

object BillingOverlaySingletons {
    // Content of the billing overlay button
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.subscribe))
    }
}
