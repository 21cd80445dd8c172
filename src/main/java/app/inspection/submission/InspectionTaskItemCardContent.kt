/*
 * Renders one receipt card row as content for an animated-visibility block. The class is itself a
 * composable function of AnimatedVisibilityScope, so it can be passed wherever such content
 * lambdas are expected, although it never reads the scope. On each composition it reads the title
 * and subtitle suppliers. It then hands their text, the payment, the image list and the two click
 * callbacks to showReceiptList.
 */
package app.inspection.submission

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.equalSpaceModifier
import components.showReceiptList
import androidx.compose.runtime.snapshots.SnapshotStateList
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem

/**
 * Title and subtitle are suppliers rather than fixed strings, so their current values are read
 * each time the row composes.
 */
class InspectionTaskItemCardContent(
    private val title: () -> String,
    private val subtitle: () -> String,
    private val payment: PaymentItem,
    private val images: SnapshotStateList<String>,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    public override fun invoke(scope: AnimatedVisibilityScope) {
        Row(
            modifier = Modifier
                .padding(bottom = 3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val modifier = equalSpaceModifier()
            // Both suppliers are called inside the Row content, so they run again on every
            // recomposition of that content.
            val titleText = title()
            val subtitleText = subtitle()
            // This card passes no sticker and sets showNext and showDuration to false. The
            // dismiss, text-change and next-visibility hooks go to the private members below.
            showReceiptList(
                modifier = modifier,
                payment = payment,
                sticker = null,
                title = titleText,
                subTitle = subtitleText,
                images = images,
                nextVisible = { isExpanded() },
                showNext = false,
                showDuration = false,
                onPrimary = onPrimary,
                onSecondary = onSecondary,
                onDismiss = { onDismiss() },
                onTextChange = { onTextChange(it) },
            )
        }
    }

    private fun isExpanded(): Boolean = false

    private fun onDismiss() {
    }

    private fun onTextChange(value: String) {
    }
}
