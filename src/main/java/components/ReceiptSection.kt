package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * The receipts row of a record form under the name and parameters its callers use: the first
 * commit's ReceiptList (ReceiptComposable.kt), with the receipts' server and local folders
 * ([primaryText], [secondaryText]), a spinner while the form's file picker is busy (not
 * [canAddReceipt]), [onAddReceipt] (the form's way to billing) behind the paid plan's dialog,
 * [onScanReceipt] (the file picker) behind the pick dialog, and [onReceiptSelect] removing the
 * receipt that its viewer deletes.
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
    ReceiptList(
        modifier = modifier,
        item = paymentItem,
        user = user,
        path = primaryText,
        dir = secondaryText,
        receipts = receiptsSnapshot,
        onTriggerProgress = { !canAddReceipt() },
        imageLoader = imageLoader,
        displayDialog = onAddReceipt,
        selectImageToDelete = onScanReceipt,
        deleteFile = onReceiptSelect,
    )
}
