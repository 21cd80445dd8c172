/*
 * Holds one shared composable lazy-item lambda that draws the vehicle dropdown spacer.
 */
package components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object VehicleDropdownSingletons {
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        VehicleDropdownSpacerLambda.drawSpacer(this)
    }
}
