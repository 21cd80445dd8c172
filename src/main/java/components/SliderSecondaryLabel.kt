/*
 * Converts an Int to its decimal string and renders it with CustomSliderDefaults.Label.
 */
package components

import androidx.compose.runtime.Composable

internal object SliderSecondaryLabel {
    @Composable
    fun draw(value: Int) {
        CustomSliderDefaults.Label(value.toString())
    }
}
