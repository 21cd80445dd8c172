/*
 * Forwards a SliderState unchanged to CustomSliderDefaults.Track and emits whatever that
 * composable draws.
 */
package components

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

internal object SliderStateContent {
    @Composable
    fun draw(sliderState: SliderState) {
        CustomSliderDefaults.Track(sliderState)
    }
}
