/*
 * Emits a fixed 80 dp tall Spacer for a lazy list item, reached through the shared lambda in
 * VehicleDropdownSingletons.
 */
package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object VehicleDropdownSpacerLambda {
    @Composable
    fun drawSpacer(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
