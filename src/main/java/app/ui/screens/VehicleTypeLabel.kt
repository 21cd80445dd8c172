/*
 * Shows customTypeName as text; reading the state value recomposes the label when it changes.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class VehicleTypeLabel(private val customTypeName: MutableState<String>) {
    @Composable
    fun renderLabel() {
        Text(customTypeName.value)
    }
}
