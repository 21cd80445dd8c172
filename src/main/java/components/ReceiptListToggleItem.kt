package components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * ReceiptList : lazy item that shows its content while [checked] returns true.
 */
@Suppress("NOTHING_TO_INLINE")
internal class ReceiptListToggleItem(val checked: () -> Boolean) {
    @Composable
    inline fun LazyItemScope.compose() {
        // checked() is read on every recomposition, so the shared content animates in or out
        // whenever its result changes.
        AnimatedVisibility(
            checked(),
            content = ReceiptComposableSingletons.receiptLambda1
        )
    }
}
