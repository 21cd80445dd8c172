package app.camera

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.aicamera.AiCameraViewModel

/**
 * Reading itemsState.value during composition makes the item recompose whenever the list changes.
 */
internal class CameraListItem(
    private val viewModel: AiCameraViewModel,
    private val itemsState: State<List<String>>,
    private val checkedState: MutableState<Boolean>
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // Clearing always removes this item's file name, but captureImage is reached only while the
        // list holds exactly one item; filterCount is 1-based, so index 0 shows 1.
        CameraXImagePreviewGrid(
            modifier = Modifier
                .fillMaxWidth()
                .height(128.dp),
            fileName = itemsState.value.get(index),
            filterCount = index + 1,
            imageLoader = viewModel.imageLoader,
            onClear = { viewModel.removeFileName(itemsState.value.get(index)).takeIf { itemsState.value.size == 1 }?.let { viewModel.captureImage() } },
            onClicked = { checkedState.value = it }
        )
    }
}
