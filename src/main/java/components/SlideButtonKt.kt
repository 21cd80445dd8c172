/*
 * A slide-to-confirm control: a circular thumb is dragged along a pill-shaped track, and its
 * position is held by an AnchoredDraggableState with two anchors, Start and End. The track's
 * measured width sets the drag distance, and the thumb offset divided by that distance gives a
 * fraction that drives both the track color and the fading of the centered hint text. Settling on
 * End while checked is false plays a haptic and calls reachedEnd. Once checked is true, the thumb
 * is kept at End and shows a progress indicator instead of its icon.
 */
package components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SlideButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean,
    hintTextRes: List<Int>,
    thumbIcon: ImageVector,
    trackColors: List<Color>,
    hintTextColors: List<Color> = listOf(
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.primary.copy(alpha = 0f)
    ),
    reachedEnd: () -> Unit
) {
    val hapticFeedback: HapticFeedback = LocalHapticFeedback.current
    val density: Density = LocalDensity.current
    val thumbWidth: Dp = 10.dp
    var trackWidth by remember { mutableIntStateOf(0) }
    // The 0.dp offset already sits one thumbWidth inside the track because of the Box padding, so
    // subtracting two thumbWidths plus the thumb size leaves exactly the travel to the right
    // padding edge. For example, a 400px track at density 2 with a 40dp thumb size gives 400 - (20
    // + 40) * 2 = 280px. Before the first measure, trackWidth is 0 and the distance is negative.
    val dragDistance: Float = remember(trackWidth) {
        trackWidth - with(density) { (2 * thumbWidth + SliderDefaults.INSTANCE.thumbSize.dp).toPx() }
    }

    // The state is rebuilt, starting again at Start, whenever dragDistance changes, for instance
    // on the first size report. A release past half the gap between anchors, or a fling faster
    // than 150dp per second, settles on the next anchor.
    val state: AnchoredDraggableState<SlideDirection> = remember(dragDistance) {
        AnchoredDraggableState(
            initialValue = SlideDirection.Start,
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { with(density) { 150.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay()
        ).apply {
            updateAnchors(DraggableAnchors {
                SlideDirection.Start at 0f
                SlideDirection.End at dragDistance
            })
        }
    }

    // Moves the thumb to the side that matches the checked state
    LaunchedEffect(checked, state.isAnimationRunning) {
        // Keying on isAnimationRunning re-runs this effect after every settle. A thumb left at End
        // while checked is still false is therefore pulled back to Start, and it is never
        // interrupted mid-animation.
        if (!state.isAnimationRunning) {
            state.animateTo(if (checked) SlideDirection.End else SlideDirection.Start)
        }
    }

    // End Reached
    LaunchedEffect(state.currentValue) {
        // This runs only when currentValue changes, so moving to End because checked became true
        // does not fire reachedEnd again.
        if (state.currentValue == SlideDirection.End && !checked) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            reachedEnd()
        }
    }

    val fraction: Float by remember(state.offset) {
        // The guard avoids dividing by zero. With the 280px example, an offset of 140px gives 0.5.
        derivedStateOf { if (dragDistance != 0f) state.offset / dragDistance else 0f }
    }

    val trackColor: Color by remember(fraction) {
        derivedStateOf {
            // This blends over the first 40% of travel. At fraction 0.2 it is halfway between the
            // two colors, and from 0.4 onward it is fully trackColors[1].
            interpolateEndColor(
                trackColors[0],
                trackColors[1],
                fraction
            )
        }
    }

    // onSizeChanged comes before padding, so trackWidth is the full outer width used by
    // dragDistance.
    Box(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .onSizeChanged { trackWidth = it.width }
            .background(trackColor, RoundedCornerShape(50))
            .padding(PaddingValues(horizontal = thumbWidth, vertical = 8.dp))
    ) {
        // The horizontal inset of thumb size plus 8dp keeps the text clear of the thumb at either
        // anchor.
        HintText(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(PaddingValues(horizontal = SliderDefaults.INSTANCE.thumbSize.dp + 8.dp)),
            hintTextColors = hintTextColors,
            isEnd = checked,
            hintTextRes = hintTextRes,
            fraction = fraction
        )

        // The x offset is read from the state inside the lambda and rounded to whole pixels. With
        // enabled false, the thumb still moves with checked but cannot be dragged.
        Thumb(
            modifier = Modifier
                .offset { IntOffset(x = state.requireOffset().roundToInt(), y = 0) }
                .anchoredDraggable(
                    state, Orientation.Horizontal, enabled = enabled
                ),
            checked = checked,
            enabled = enabled,
            thumbIcon = thumbIcon
        )
    }
}

/**
 * A fixed-size primary circle that dims both its fill and its icon tint to 38% alpha when
 * disabled.
 */
@Composable
fun Thumb(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    thumbIcon: ImageVector
) {
    val thumbSize: Dp = SliderDefaults.INSTANCE.thumbSize.dp

    val thumbTint: Color =
        if (enabled) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onPrimary.copy(
            alpha = 0.38f
        )

    Box(
        modifier = modifier
            .size(thumbSize)
            .then(
                if (enabled) Modifier.background(MaterialTheme.colorScheme.primary, CircleShape)
                else Modifier.background(MaterialTheme.colorScheme.primary.copy(alpha = 0.38f), CircleShape)
            )
            .padding(8.dp)
    ) {
        // Cross-fades between the icon (unchecked) and a small spinner (checked).
        AnimatedContent(checked, label = "") {
            if (!it) {
                Icon(
                    imageVector = thumbIcon, contentDescription = null, tint = thumbTint
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.padding(2.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}

/**
 * END_TRANSITION_RATIO is used by interpolateStartColor for the hint, and
 * HINT_START_TRANSITION_RATIO is used by interpolateEndColor for the track.
 */
private const val END_TRANSITION_RATIO: Float = 0.35f
private const val HINT_START_TRANSITION_RATIO: Float = 0.4f

/**
 * This reaches endColor at 35% of travel. For example, fraction 0.175 gives the midpoint, and
 * anything from 0.35 upward, or below 0, is clamped.
 */
fun interpolateStartColor(
    startColor: Color,
    endColor: Color,
    fraction: Float
): Color {
    val relativeFraction = (fraction / END_TRANSITION_RATIO).coerceIn(0f, 1f)
    return lerp(
        startColor, endColor, relativeFraction
    )
}

/**
 * This reaches endColor at 40% of travel. For example, 0.5 / 0.4 = 1.25 is clamped to 1.
 */
fun interpolateEndColor(
    startColor: Color,
    endColor: Color,
    fraction: Float
): Color {
    val relativeFraction = (fraction / HINT_START_TRANSITION_RATIO).coerceIn(0f, 1f)
    return lerp(
        startColor, endColor, relativeFraction
    )
}

/**
 * Picks the first string and fades it as the thumb moves, or shows the second string unfaded once
 * isEnd is set.
 */
@Composable
fun HintText(
    modifier: Modifier = Modifier,
    hintTextColors: List<Color>,
    isEnd: Boolean,
    hintTextRes: List<Int>,
    fraction: Float
) {
    val hintColor by remember(fraction) {
        derivedStateOf {
            interpolateStartColor(hintTextColors[0], hintTextColors[1], fraction)
        }
    }
    // With the default colors, the hint becomes fully transparent after 35% of travel.
    // basicMarquee scrolls text that is too wide, repeating twice.
    Text(
        text = if (!isEnd) stringResource(hintTextRes[0]) else stringResource(hintTextRes[1]),
        modifier = modifier.basicMarquee(iterations = 2),
        color = if (!isEnd) hintColor else hintTextColors[0],
        style = MaterialTheme.typography.bodyMedium
    )
}
