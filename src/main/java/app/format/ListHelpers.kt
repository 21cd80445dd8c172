package app.format

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A state list of [elements] that is remembered and kept across configuration changes. */
@Composable
fun <T : Any> rememberMutableStateListOf(vararg elements: T): SnapshotStateList<T> =
    rememberSaveable(saver = listSaver(save = { it.toList() }, restore = { it.toMutableStateList() })) {
        elements.toList().toMutableStateList()
    }

/**
 * Draws a thin vertical scrollbar at the end edge of a lazy list while it scrolls; its length and
 * place follow the visible items' share and position.
 */
fun Modifier.simpleVerticalScrollbar(state: LazyListState, width: Float = 4f): Modifier =
    drawWithContent {
        drawContent()
        val info = state.layoutInfo
        val total = info.totalItemsCount
        val visible = info.visibleItemsInfo
        if (state.isScrollInProgress && total > 0 && visible.isNotEmpty()) {
            val barHeight = size.height * visible.size / total
            val barTop = size.height * state.firstVisibleItemIndex / total
            val barWidth = width.dp.toPx()
            drawRect(
                color = Color.Gray.copy(alpha = 0.6f),
                topLeft = Offset(size.width - barWidth, barTop),
                size = Size(barWidth, barHeight)
            )
        }
    }
