/*
 * Shows a card with a comments field and, for work orders that have an id, a receipt area built
 * from payment, user and the shared images list. invoke wraps renderCommentsPayment in a white
 * SwitchableCard and passes the card's column scope along. Nothing here holds state. Edits leave
 * through onComments as a copied WorkOrderItem, and the receipt actions go straight to the
 * callbacks given to the constructor.
 */
package app.workorder.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.ReceiptComposable
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Payment section with comments and payment information
 */
internal class PaymentSection(
    private val item: WorkOrderItem,
    private val onComments: (WorkOrderItem) -> Unit,
    private val primaryTextProvider: () -> String,
    private val secondaryTextProvider: () -> String,
    private val payment: PaymentItem?,
    private val user: UserItem?,
    private val images: SnapshotStateList<String>,
    private val onPickGallery: () -> Boolean,
    private val imageLoader: ImageLoader,
    private val onUndoDelete: () -> Unit,

    private val onMakePrimary: () -> Unit,
    private val onPdfPreview: (String) -> Unit
) {

    @Composable
    fun invoke(itemScope: LazyItemScope) {
        SwitchableCard(
            colors = SwitchableCardDefaults.whiteCardColors()
        ) {
            // The card's content lambda supplies the ColumnScope receiver that
            // renderCommentsPayment takes.
            renderCommentsPayment(this)
        }
    }

    @Composable
    fun renderCommentsPayment(cardScope: ColumnScope) {
        Column {
            Text(
                text = stringResource(R.string.comments),
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )

            // The field shows item.comments and never changes item itself. Each keystroke sends a
            // copy with the new text to onComments, so the typed text only appears once the caller
            // recomposes this section with that copy. maxLines limits the visible lines, not the
            // length of the text.
            OutlinedTextField(
                value = item.comments,
                onValueChange = {
                    onComments(item.copy(comments = it))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp),
                label = { Text(text = stringResource(R.string.comments)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                maxLines = 5,
            )

            // A work order whose workOrderId is empty gets only the comments field, with no
            // receipt area.
            if (item.workOrderId.isNotEmpty()) {
                // The text providers are called on each composition of this block, and the lambda
                // for imageLoader hands back the same loader each time. Callbacks are wired across
                // names: onMakePrimary is passed as onAddReceipt and onUndoDelete as
                // onScanReceipt.
                ReceiptComposable(paymentItem = payment, user = user,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp).padding(horizontal = 8.dp),
                    primaryText = primaryTextProvider(), secondaryText = secondaryTextProvider(), receiptsSnapshot = images,
                    canAddReceipt = onPickGallery, imageLoader = { imageLoader },
                    onAddReceipt = onMakePrimary,
                    onScanReceipt = onUndoDelete, onReceiptSelect = onPdfPreview)
            }
        }
    }
}
