package app.camera

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.aicamera.AiCameraViewModel
import components.SwitchableCard

/**
 * Uses the same 128 dp height and full width as the CameraListItem cells; the card is always
 * enabled, and each click asks for another capture.
 */
internal class CameraListActionButton(private val viewModel: AiCameraViewModel) {
    @Composable
    fun renderActionButton(scope: LazyItemScope) {
        SwitchableCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(128.dp),
            enabled = true,
            onClick = { viewModel.captureMoreImage() },
            content = SFCameraXComposables.switchableCardLambda7
        )
    }
}
