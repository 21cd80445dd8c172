package dalsaLor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * The receipts row of a record form (written from its callers, the fill-up and service forms): each
 * receipt file of [receiptsSnapshot] as a chip that hands its name to [onReceiptSelect], then an add
 * button, enabled while [canAddReceipt] is true, that calls [onScanReceipt] (the form's file picker)
 * on a paid plan and [onAddReceipt] (the form's way to billing) on any other. The callers also hand in the
 * receipts' server and local folders ([primaryText], [secondaryText]), the plan, the user and the
 * image loader; this plain form draws the file names only.
 */
@Composable
fun ReceiptComposable(
    modifier: Modifier = Modifier,
    paymentItem: PaymentItem?,
    user: UserItem?,
    primaryText: String = "",
    secondaryText: String = "",
    receiptsSnapshot: SnapshotStateList<String>,
    canAddReceipt: () -> Boolean = { false },
    imageLoader: () -> ImageLoader,
    onAddReceipt: () -> Unit = {},
    onScanReceipt: () -> Unit = {},
    onReceiptSelect: (String) -> Unit = {},
) {
    Column(modifier = modifier) {
        LazyRow {
            items(receiptsSnapshot) { name ->
                AssistChip(onClick = { onReceiptSelect(name) }, label = { Text(name) })
            }
            item {
                IconButton(onClick = { if (paymentItem?.isPaid() == true) onScanReceipt() else onAddReceipt() }, enabled = canAddReceipt()) {
                    Icon(Icons.Filled.Add, contentDescription = "Add receipt")
                }
            }
        }
    }
}
