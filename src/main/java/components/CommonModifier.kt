package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Weights split the row's free width. Two items at 1f each get half, minus the padding on each
 * side.
 */
@Composable
fun RowScope.equalSpaceModifier(horizontalPadding:Dp = 10.dp, weight: Float = 1f) =  Modifier
.weight(weight)
.fillMaxHeight()
.padding(horizontal = horizontalPadding)

/**
 * A form field on a row of its own: the full width, with the same side padding as
 * equalSpaceModifier.
 */
fun commonModifier(horizontalPadding: Dp = 10.dp) = Modifier
.fillMaxWidth()
.padding(horizontal = horizontalPadding)
