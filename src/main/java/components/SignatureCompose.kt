/*
 * Draws a freehand black stroke on a white, clipped canvas backed by a shared ScanOverlay. Pointer
 * events go to collectFrames, and size changes go to setCanvasSize. On each draw pass, the phase
 * decides how the shared path is extended before it is stroked. topOffset holds the latest touch
 * point, and bottomOffset holds the previous one.
 */
package components

import androidx.compose.foundation.Canvas
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged

@Composable
fun SignatureCompose(
    signatureState: ScanOverlay,
    modifier: Modifier
) {
    val modifierWithBackground = modifier
        .background(color = Color.White)
        .clipToBounds()

    Canvas(
        modifier = modifierWithBackground
            .pointerInput(Unit) { signatureState.collectFrames(this) }
            .onSizeChanged { signatureState.setCanvasSize(it) }
    ) {
        // Extend the path according to the latest touch event, then draw it
        if (signatureState.progressValue == ScanOverlay.PHASE_SCANNING) {
            // The scanning phase starts a new sub-path at the touch point and records that point
            // as the previous one for the next curve.
            signatureState.frame.moveTo(
                signatureState.topOffset.x,
                signatureState.topOffset.y
            )
            signatureState.setBottomOffset(signatureState.topOffset)

        } else if (signatureState.progressValue == ScanOverlay.PHASE_CAPTURING) {
            if (signatureState.bottomOffset != Offset.Unspecified) {
                // The previous point is the control point, and the curve ends at the midpoint.
                // With a previous point of (0,0) and a current point of (10,20), the curve ends at
                // (5,10), so consecutive segments join smoothly.
                signatureState.frame.quadraticTo(
                    signatureState.bottomOffset.x,
                    signatureState.bottomOffset.y,
                    (signatureState.bottomOffset.x + signatureState.topOffset.x) / 2f,
                    (signatureState.bottomOffset.y + signatureState.topOffset.y) / 2f
                )
                signatureState.setBottomOffset(signatureState.topOffset)
            }

        } else if (signatureState.progressValue == ScanOverlay.PHASE_COMPLETE) {
            signatureState.frame.lineTo(
                signatureState.topOffset.x,
                signatureState.topOffset.y
            )
            // After the closing straight segment, the phase returns to idle, so later draw passes
            // leave the path unchanged.
            signatureState.setPhase(ScanOverlay.PHASE_IDLE)

        }
        // The path is stroked in every phase, including idle, so completed strokes stay visible.
        drawPath(
            signatureState.frame,
            Color.Black,
            style = Stroke(
                width = 4f,
                cap = StrokeCap.Round,
                join = StrokeJoin.Round
            )
        )
    }
}
