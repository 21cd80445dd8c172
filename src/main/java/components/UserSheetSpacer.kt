package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

/**
 * It takes no parameters, and the 80 passed to Modifier.height is the same for every call.
 */
@Composable
fun LazyItemScope.Spacer() = Spacer(
    Modifier.height(Dp(80f))
)
