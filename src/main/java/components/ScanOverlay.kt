/*
 * Tracks one touch gesture as Compose state and can render a stroked path to a bitmap.
 * collectFrames moves the phase from scanning to capturing to complete while counting pointer
 * events in frameIndex and moving topOffset to the latest position. Those values sit in
 * mutableStateOf holders, so composables reading the getters recompose as they change.
 * renderOverlay needs setCanvasSize to have been called and at least 30 counted events. reset
 * returns the counters, offsets and path to their starting values.
 */
package components

import androidx.compose.animation.core.FastOutSlowInEasing
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

class ScanOverlay {
    /**
     * Thin, round-capped black stroke, used only by renderOverlay.
     */
    private val strokePaint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4f
    }
    private val frameState = mutableStateOf<Path>(Path())
    private val offsetAnimatable = Animatable(0f)
    private var canvasSize: IntSize? = null
    private val progressState = mutableStateOf(PHASE_IDLE)

    // Shake: offsets cycle -4, 0, 4 over eight keyframes
    private fun buildKeyframes(keyframeScope: KeyframesSpec.KeyframesSpecConfig<Float>) {
        keyframeScope.apply {
            durationMillis = 400
            val easing = FastOutSlowInEasing
            for (i in 1 until 9) {
                val p = when (i % 3) {
                    0 -> 4f
                    1 -> -4f
                    else -> 0f
                }
                // With durationMillis 400 each step is 40 ms, so i = 1..8 places -4, 0, 4, -4, 0,
                // 4, -4, 0 at 40 through 320 ms, and the value then settles on the target 0 at 400
                // ms.
                p at (i * (durationMillis / 10)) with easing
            }
        }
    }
    /**
     * Built once and reused by every animateOffset call.
     */
    private val animationSpec = keyframes(init = ::buildKeyframes)

    private val bottomOffsetState = mutableStateOf(Offset.Zero)
    private val topOffsetState = mutableStateOf(Offset.Zero)
    private val frameIndexState = mutableStateOf(0)

    val bottomOffset: Offset get() = bottomOffsetState.value
    val frameIndex: Int get() = frameIndexState.value
    val frame: Path get() = frameState.value
    val progressValue get() = progressState.value
    val offsetAnimatable1 get() = offsetAnimatable
    val topOffset get() = topOffsetState.value

    fun setTopOffset(value: Offset) {
        topOffsetState.value = value
    }

    fun setBottomOffset(value: Offset) {
        bottomOffsetState.value = value
    }

    fun setFrameIndex(value: Int) {
        frameIndexState.value = value
    }

    fun setCanvasSize(value: IntSize?) {
        canvasSize = value
    }

    fun setPhase(value: Int) {
        progressState.value = value
    }

    /**
     * Suspends until the shake finishes, which always ends at 0.
     */
    suspend fun animateOffset() {
        offsetAnimatable.animateTo(0f, animationSpec)
    }

    fun renderOverlay(): Bitmap? {
        // Too few recorded pointer events to render anything
        if (frameIndex < 30) return null
        // Without a recorded canvas size there are no bitmap dimensions, so nothing is drawn.
        val size = canvasSize ?: return null
        val bitmap = Bitmap.createBitmap(
            size.width,
            size.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val path = frame
        // Only Android-backed Compose paths expose a platform Path, so any other Path
        // implementation throws here.
        canvas.drawPath((path as? AndroidPath)?.internalPath ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path"), strokePaint)
        return bitmap
    }

    // Follows one gesture from the first touch until no pointer is pressed any more
    suspend fun collectFrames(frameSource: PointerInputScope) {
        frameSource.awaitEachGesture {
            val firstItem = awaitFirstDown()
            setPhase(PHASE_SCANNING)
            setTopOffset(firstItem.position)
            // The first down counts as one event, so a tap followed by a single release event
            // leaves the count at 2.
            setFrameIndex(frameIndex + 1)
            var currentFrame = awaitPointerEvent()
            while (true) {
                currentFrame.changes.forEach {
                    // Consuming every change keeps other gesture handlers from reacting to this
                    // stroke.
                    it.consume()
                }
                setPhase(PHASE_CAPTURING)
                setTopOffset(currentFrame.changes.last().position)
                setFrameIndex(frameIndex + 1)
                if (currentFrame.changes.isEmpty()) break
                // The gesture goes on while any pointer is still down, and once all are lifted the
                // loop ends and the phase becomes complete.
                if (currentFrame.changes.any { it.pressed }) {
                    currentFrame = awaitPointerEvent()
                } else {
                    break
                }
            }

            setPhase(PHASE_COMPLETE)
        }
    }

    /**
     * Sets the phase back to scanning, not idle, and clears the existing Path object in place
     * rather than storing a new one in the state.
     */
    fun reset() {
        setFrameIndex(0)
        setTopOffset(Offset.Zero)
        setBottomOffset(Offset.Zero)
        setPhase(PHASE_SCANNING)
        this.frame.reset()
    }

    companion object {
        val PHASE_IDLE = 0
        val PHASE_SCANNING = 1
        val PHASE_CAPTURING = 2
        val PHASE_COMPLETE = 3
    }
}
