package app.workorder.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Icon content for the sort icon button with rotation animation.
 */
class SortIconContent(
    private val rotation: State<Float>
) {
    /**
     * Creates the sort icon with rotation animation.
     */
    @Composable
    fun content() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Sort,
            contentDescription = "Sort",
            modifier = Modifier.graphicsLayer {
                // Reading the value inside the layer block means each animation frame only updates
                // the graphics layer and does not recompose the icon.
                rotationZ = rotation.value
            }
        )
    }
}
