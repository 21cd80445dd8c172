/*
 * Converts an Int to its decimal string and renders it with CustomSliderDefaults.Indicator.
 */
package components

import androidx.compose.runtime.Composable

internal object SliderTickLabel {
    @Composable
    fun draw(value: Int) {
        CustomSliderDefaults.Indicator(value.toString())
    }
}
