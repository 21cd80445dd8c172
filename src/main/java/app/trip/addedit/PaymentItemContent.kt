/*
 * Renders the bills card for a lazy list item: a titled card holding one row with a receipt
 * component. The constructor captures every value and callback, and the content extension passes
 * them straight through to ReceiptComposable, so the class keeps no state beyond those values.
 */
package app.trip.addedit

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import components.TitleCardComponent
import components.equalSpaceModifier
import components.ReceiptComposable
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

class PaymentItemContent(
    private val modifier: Modifier,
    private val titleProvider: () -> String,
    private val subtitleProvider: () -> String,
    private val paymentItem: PaymentItem?,
    private val userItem: UserItem?,
    private val receiptImageList: SnapshotStateList<String>,
    private val onViewReceipt: () -> Boolean,
    private val imageLoader: ImageLoader,
    private val onDeleteReceipt: () -> Unit,
    private val onEditReceipt: () -> Unit,
    private val onReceiptSelected: (String) -> Unit,
) {
    @Composable
    fun LazyItemScope.content() {
        // The same modifier goes to the card with 8 dp horizontal padding added, and goes unpadded
        // to the inner row.
        TitleCardComponent(title = R.string.st_bills, modifier = modifier.padding(horizontal = 8.dp)) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val childModifier = equalSpaceModifier(8.dp)
                // Both text providers are called during composition, so their strings are read
                // again on each recomposition. onViewReceipt decides canAddReceipt,
                // onDeleteReceipt runs as onAddReceipt and onEditReceipt as onScanReceipt. The
                // image loader is wrapped in a lambda that returns the same instance.
                ReceiptComposable(
                    modifier = childModifier,
                    paymentItem = paymentItem,
                    user = userItem,
                    primaryText = titleProvider(),
                    secondaryText = subtitleProvider(),
                    receiptsSnapshot = receiptImageList,
                    imageLoader  = { imageLoader },
                    canAddReceipt = onViewReceipt,
                    onAddReceipt = onDeleteReceipt,
                    onScanReceipt = onEditReceipt,
                    onReceiptSelect = onReceiptSelected
                )
            }
        }
    }
}
