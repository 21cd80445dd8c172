/*
 * Converts an Int to its decimal string and renders it with CustomSliderDefaults.Thumb.
 */
package components

import androidx.compose.runtime.Composable

internal object SliderValueLabel {
    @Composable
    fun draw(value: Int) {
        CustomSliderDefaults.Thumb(value.toString())
    }
}
