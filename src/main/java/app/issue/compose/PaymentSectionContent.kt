/*
 * Renders the receipt part of an issue as two rows in sequence: a bold section title, then a
 * ReceiptList. The ReceiptList is given the payment, the user, the receipt images and the
 * callbacks. Both rows start from the same caller-supplied modifier. The only remembered value is
 * the wrapper lambda around imageLoader.
 */
package app.issue.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import components.ReceiptList
import components.equalSpaceModifier
import androidx.compose.runtime.snapshots.SnapshotStateList
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * receiptImages is a SnapshotStateList, so adding or removing entries through any holder of the
 * same list recomposes ReceiptList without rebuilding this class. paymentItem and userItem may be
 * null and are passed through as they are.
 */
internal class PaymentSectionContent(
    private val modifier: Modifier,
    private val onTitleClick: () -> String,
    private val onSubtitleClick: () -> String,
    private val status: IssueUIStatus,
    private val paymentItem: PaymentItem?,
    private val userItem: UserItem?,
    private val receiptImages: SnapshotStateList<String>,
    private val onDelete: () -> Boolean,
    private val imageLoader: ImageLoader,
    private val onShowPdf: () -> Unit,
    private val onRetry: () -> Unit,
    private val onPdfChanged: (String) -> Unit
) {

    @Composable
    fun Content() {
        // The two Rows are emitted as siblings with no wrapping container, so how they stack
        // depends on the layout scope of the caller.
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.receipt_section),
                modifier = equalSpaceModifier(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // The caller's modifier chain is extended here with 150dp of bottom padding. The title row
        // above uses the same chain without it.
        Row(
            modifier = modifier.padding(bottom = 150.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            // onTitleClick and onSubtitleClick are called on every composition to produce the
            // text; no click is involved. isReceiptsEnabled gates both image editing and the
            // list itself. The remember keeps the same lambda instance until imageLoader changes.
            // The receipt viewer's slots by position: onDelete shows the list's spinner, onPdfChanged
            // takes the receipt that the viewer deletes.
            ReceiptList(
                modifier = equalSpaceModifier(),
                item = paymentItem,
                user = userItem,
                path = onTitleClick(),
                dir = onSubtitleClick(),
                receipts = receiptImages,
                onTriggerProgress = onDelete,
                adminEdit = status.isReceiptsEnabled,
                showDelete = status.isReceiptsEnabled,
                imageLoader = remember(imageLoader) { { imageLoader } },
                displayDialog = onShowPdf,
                selectImageToDelete = onRetry,
                deleteFile = onPdfChanged
            )
        }
    }
}
