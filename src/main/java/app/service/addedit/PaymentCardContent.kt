/*
 * Renders the comments field and the receipt area of a service payment card as two padded rows
 * inside the caller's column. It holds no state of its own. Each comment edit is sent out through
 * onCommentsChange as a copy of serviceItem with only comments replaced. The receipt area reads
 * the payment, the user, the title and subtitle lambdas and the shared receiptImages list, all
 * given at construction.
 */
package app.service.addedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import components.equalSpaceModifier
import components.ReceiptComposable
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * serviceItem is fixed for the life of an instance, so the text field only shows an edit once the
 * caller renders a new instance built from the item it got through onCommentsChange.
 */
class PaymentCardContent(
    private val serviceItem: ServiceItem,
    private val onCommentsChange: (ServiceItem) -> Unit,
    private val paymentTitle: () -> String,
    private val paymentSubtitle: () -> String,
    private val paymentItem: PaymentItem?,
    private val userItem: UserItem?,
    private val receiptImages: SnapshotStateList<String>,
    private val onItemClick: () -> Boolean,
    private val imageLoader: ImageLoader,
    private val onPreviewClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onDeleteReceipt: (String) -> Unit,
) {

    @Composable
    fun ColumnScope.PaymentDetailsContent() {
        Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            // maxLines = 5 only limits how many lines the field shows at once; typed text is still
            // passed on in full.
            OutlinedTextField(
                value = serviceItem.comments,
                modifier = equalSpaceModifier(),
                label = { Text(text = stringResource(R.string.comments)) },
                onValueChange = { newValue ->
                    onCommentsChange(serviceItem.copy(comments = newValue))
                },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                maxLines = 5,
            )
        }
        Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            // paymentTitle and paymentSubtitle are invoked on every recomposition of this block
            // rather than read once. canAddReceipt returns the negation of what onItemClick
            // returns, and the remaining callbacks are forwarded as they are.
            ReceiptComposable(
                modifier = equalSpaceModifier(),
                paymentItem = paymentItem,
                user = userItem,
                primaryText = paymentTitle(),
                secondaryText = paymentSubtitle(),
                receiptsSnapshot = receiptImages,
                canAddReceipt = { !onItemClick() },
                imageLoader = { imageLoader },
                onAddReceipt = onPreviewClick,
                onScanReceipt = onDeleteClick,
                onReceiptSelect = onDeleteReceipt,
            )
        }
    }
}
