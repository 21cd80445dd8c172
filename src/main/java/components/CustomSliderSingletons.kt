/*
 * Holds four shared composable lambdas that forward an Int or a SliderState to small drawing
 * objects, so the same lambda instances can be passed around and reused.
 */
package components

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

internal object CustomSliderSingletons {
    val lambda1: @Composable (Int) -> Unit = { value: Int ->
        SliderValueLabel.draw(value)
    }

    val lambda2: @Composable (SliderState) -> Unit = { sliderState: SliderState ->
        SliderStateContent.draw(sliderState)
    }

    val lambda3: @Composable (Int) -> Unit = { value: Int ->
        SliderTickLabel.draw(value)
    }

    val lambda4: @Composable (Int) -> Unit = { value: Int ->
        SliderSecondaryLabel.draw(value)
    }
}
