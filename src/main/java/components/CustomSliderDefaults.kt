package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CustomSliderDefaults {

    /*
     * This is label / title of the slider
     * @param labelValue label of the slider
     */
    @Composable
    fun Label(
        labelValue: String,
        modifier: Modifier = Modifier,
        style: TextStyle = MaterialTheme.typography.labelMedium,
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = labelValue,
                textAlign = TextAlign.Center,
                style = style
            )
        }
    }

    /*
     * This is indicator of the slider
     * @param indicatorValue value shown by the indicator
     *
     *  */
    @Composable
    fun Indicator(
        indicatorValue: String,
        modifier: Modifier = Modifier,
        style: TextStyle = MaterialTheme.typography.labelSmall,
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = indicatorValue,
                textAlign = TextAlign.Center,
                style = style
            )
        }
    }

    /**
     * This is thumb of the slider
     * @param thumbValue is the value of slider which we want show as value in thumb
     */
    @Composable
    fun Thumb(
        thumbValue: String,
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colorScheme.primary,
        size: Dp = getThumbSize(),
        shape: Shape = CircleShape,
        content: @Composable () -> Unit = {
            Text(text = thumbValue, color = Color.White, textAlign = TextAlign.Center)
        }
    ) {
        // Modifier order matters: background comes after thumbModifier, so it fills the size and
        // shape set there, and padding comes last, so the 2.dp inset shrinks only the space for
        // content, not the painted area.
        Box(
            modifier = modifier
                .thumb(size, shape)
                .background(color)
                .padding(2.dp),
            contentAlignment = Alignment.Center
        ) {
            // A caller-supplied content replaces the default Text, so thumbValue is then shown
            // only if that content uses it.
            content()
        }
    }

    /*
     * This is track of the slider
     *  */
    @Composable
    fun Track(
        sliderState: SliderState,
        modifier: Modifier = Modifier,
        activeTrackColor: Color = MaterialTheme.colorScheme.primary,
        inactiveTrackColor: Color = MaterialTheme.colorScheme.outline,
        trackHeight: Dp = getTrackHeight(),
        shape: Shape = CircleShape
    ) {
        // The outer box paints the whole track in inactiveTrackColor; the inner box is drawn over
        // it, so the split between the two colors follows the area sliderProgressModifier gives
        // it.
        Box(
            modifier
                .track(trackHeight, shape)
                .background(inactiveTrackColor),
            Alignment.TopStart
        ) {
            // Its size and position come from sliderState, so it is recomposed as the slider value
            // changes.
            Box(
                Modifier
                    .progress(sliderState, trackHeight, shape)
                    .background(activeTrackColor)
            )
        }
    }
}
