/*
 * Wraps a Material3 Slider in a custom Layout that can add a value label above the slider and a
 * row of step indicators below it. The composable turns the step size into the Slider's count of
 * intermediate stops and tags each child with a SliderPart layoutId. The measure policy finds the
 * children by those ids and places them along the thumb's travel. The Modifier helpers size the
 * track, the thumb and the progress fill that callers build in their slots.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

private val ActiveTrackColor = Color(4284895396)
private val InactiveTrackColor = Color(4293386476)
private val DefaultValueRange = 0f..10f

private val TrackHeight = 8.dp

private val ThumbSize = 30.dp

@Composable
fun CustomSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = DefaultValueRange,
    steps: Int = 1,
    showIndicator: Boolean = false,
    showLabel: Boolean = false,
    enabled: Boolean = true,
    thumb: @Composable (currentValue: Int) -> Unit = {},
    track: @Composable (SliderState) -> Unit = {},
    indicator: @Composable (dotValue: Int) -> Unit = {},
    label: @Composable (value: Int) -> Unit = {},
) {
    val rangeLength = (valueRange.endInclusive - valueRange.start).roundToInt()
    // `steps` is the distance between values, while Slider wants the number of stops between the
    // ends. For 0..10 with steps 2, 10 / 2 - 1 = 4 stops gives 0,2,4,6,8,10. steps 1 maps to 0,
    // which leaves the Slider continuous.
    val internalSteps = if (steps == 1) 0 else rangeLength / steps - 1
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Layout(
            content = {
                if (showLabel) Label(
                    modifier = Modifier.layoutId(SliderPart.LABEL),
                    value = value,
                    label = label
                )
                Box(
                    modifier = Modifier.layoutId(SliderPart.THUMB),
                    contentAlignment = Alignment.Center
                ) {
                    // This copy of the thumb is only measured for its width so indicators and
                    // label line up with the real thumb drawn inside the Slider; it is never
                    // placed.
                    thumb(value.roundToInt())
                }

                Slider(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .layoutId(SliderPart.SLIDER),
                    enabled = enabled,
                    valueRange = valueRange,
                    steps = internalSteps,
                    thumb = {
                        thumb(value.roundToInt())
                    },
                    track = track
                )
                if (showIndicator) Indicator(
                    modifier = Modifier.layoutId(SliderPart.INDICATOR),
                    valueRange = valueRange,
                    steps = steps,
                    indicator = indicator
                )
            },
            measurePolicy = sliderMeasurePolicy(
                rangeLength = rangeLength,
                steps = steps,
                value = value,
                rangeStart = valueRange.start
            )
        )
    }

}

@Composable
private fun Label(
    modifier: Modifier = Modifier,
    value: Float,
    label: @Composable (value: Int) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) { label(value.roundToInt()) }

}

@Composable
private fun Indicator(
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    indicator: @Composable (dotValue: Int) -> Unit
) {
    val rangeStart = valueRange.start.roundToInt()
    val rangeEnd = valueRange.endInclusive.roundToInt()
    // Emits one box per value from the rounded start to the rounded end, e.g. 0..10 step 2 gives
    // six boxes for 0,2,4,6,8,10. `step` throws if steps is zero or negative. Each box reuses the
    // same modifier, so all carry the INDICATOR id.
    for (i in rangeStart..rangeEnd step steps) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) { indicator(i) }
    }
}

fun getTrackHeight() = TrackHeight

fun getThumbSize() = ThumbSize

// Places the label above the slider at the current value and the step indicators below it,
// spread over the thumb's travel.
private fun sliderMeasurePolicy(
    rangeLength: Int,
    steps: Int,
    value: Float,
    rangeStart: Float,
): MeasurePolicy = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // `first` throws if no child has the id; THUMB and SLIDER are always emitted, while LABEL
        // and INDICATOR are optional and looked up with find/filter.
        val thumb = measurables.first { it.layoutId == SliderPart.THUMB }
            .measure(constraints)
        val thumbHalfWidth = (thumb.width / 2).toFloat()
        val indicators = measurables.filter { it.layoutId == SliderPart.INDICATOR }
            .map { it.measure(constraints) }
        val maxIndicatorHeight = indicators.maxByOrNull { it.height }?.height ?: 0
        val place = measurables.first { it.layoutId == SliderPart.SLIDER }
            .measure(constraints)
        val labelPlaceable =
            measurables.find { it.layoutId == SliderPart.LABEL }?.measure(constraints)
        val labelHeight = labelPlaceable?.height ?: 0
        val width = place.width
        val height = place.height
        val minValue = 0
        val dotStart = thumbHalfWidth
        val dotEnd = width - thumbHalfWidth
        // Pixels per unit of value across the thumb centre's travel. With width 300 and thumb 30,
        // travel runs 15 to 285, so range 10 gives 27 px per unit. Steps 2 puts indicators 54 px
        // apart, and value 4 from start 0 centres the label at 123.
        val incrementPerStep = ((dotEnd - dotStart) / rangeLength)
        val distanceBetweenValues = incrementPerStep * steps
        val currentValueStartPos = incrementPerStep * (value - rangeStart) + dotStart
        // Height stacks the label, the slider and the tallest indicator; indicator widths never
        // widen the layout.
        return layout(width, labelHeight + height + (maxIndicatorHeight)) {
            labelPlaceable?.placeRelative(
                x = (currentValueStartPos - labelPlaceable.width / 2).roundToInt(),
                y = minValue
            )
            // Shifting the slider down by the label height keeps the label from overlapping it.
            place.placeRelative(0, labelHeight)

            var xCoordinate = dotStart
            indicators.forEach {
                // Indicators sit directly under the slider, each centred on its x position. They
                // are laid out in emission order, so the first one lands at the thumb's start
                // centre.
                val yStart = labelHeight + height
                it.placeRelative(
                    x = (xCoordinate - it.width / 2).roundToInt(),
                    y = yStart
                )
                xCoordinate += distanceBetweenValues
            }
        }
    }
}

fun Modifier.progress(
    sliderState: SliderState,
    height: Dp,
    shape: Shape
): Modifier {
    // Fraction of the range filled, e.g. value 4 in 0..10 gives 0.4 of the available width.
    val progress =
        (sliderState.value - sliderState.valueRange.start) / (sliderState.valueRange.endInclusive - sliderState.valueRange.start)
    return this
        .fillMaxWidth(progress)
        .heightIn(min = height)
        .clip(shape)
}

/**
 * Square thumb of the given size, clipped to the shape.
 */
fun Modifier.thumb(size: Dp, shape: Shape): Modifier =
    this.size(size, size).clip(shape)

/**
 * Full-width track at least `height` tall, clipped so the fill follows the shape.
 */
fun Modifier.track(height: Dp, shape: Shape): Modifier =
    this.fillMaxWidth().heightIn(min = height).clip(shape)
