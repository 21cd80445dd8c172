package app.format

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A thin scrollbar at the right edge of a lazy list: its thumb spans the visible share of the
 * items, from the first visible one. Nothing is drawn while all items fit on screen.
 */
fun Modifier.simpleVerticalScrollbar(state: LazyListState, width: Dp = 4.dp): Modifier =
    drawWithContent {
        drawContent()
        val total = state.layoutInfo.totalItemsCount
        val visible = state.layoutInfo.visibleItemsInfo.size
        if (total > 0 && visible in 1 until total) {
            val thumbHeight = size.height * visible / total
            val thumbTop = size.height * state.firstVisibleItemIndex / total
            drawRect(
                color = Color.Gray.copy(alpha = 0.6f),
                topLeft = Offset(size.width - width.toPx(), thumbTop),
                size = Size(width.toPx(), thumbHeight)
            )
        }
    }

/** The same thumb for a lazy row, along its bottom edge. */
fun Modifier.simpleHorizontalScrollbar(state: LazyListState, height: Dp = 4.dp): Modifier =
    drawWithContent {
        drawContent()
        val total = state.layoutInfo.totalItemsCount
        val visible = state.layoutInfo.visibleItemsInfo.size
        if (total > 0 && visible in 1 until total) {
            drawRect(
                color = Color.Gray.copy(alpha = 0.6f),
                topLeft = Offset(size.width * state.firstVisibleItemIndex / total, size.height - height.toPx()),
                size = Size(size.width * visible / total, height.toPx())
            )
        }
    }
