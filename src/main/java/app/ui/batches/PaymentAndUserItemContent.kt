/*
 * Renders the payment part of a lazy-list item: a bold payment-source heading row, then a row
 * holding a ReceiptComposable. The class stores the payment, the user, the receipt list and the
 * callbacks, and composeItem forwards them as given to ReceiptComposable, which answers user
 * actions through those callbacks.
 */
package app.ui.batches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import coil.ImageLoader
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.equalSpaceModifier
import components.ReceiptComposable
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

internal class PaymentAndUserItemContent(
    private val modifier: Modifier,
    private val title: () -> String,
    private val subtitle: () -> String,
    private val paymentItem: PaymentItem?,
    private val userItem: UserItem?,
    private val receiptImages: SnapshotStateList<String>,
    private val onItemClick: () -> Boolean,
    private val imageLoader: ImageLoader,
    private val onReceiptClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onSelected: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.composeItem() {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.payment_source),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge,
                modifier = equalSpaceModifier()
            )
        }
        Row(
            modifier = modifier.padding(bottom = 150.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ReceiptComposable(
                modifier = equalSpaceModifier(),
                paymentItem = paymentItem,
                user = userItem,
                primaryText = title(),
                secondaryText = subtitle(),
                receiptsSnapshot = receiptImages,
                canAddReceipt = onItemClick,
                imageLoader = { imageLoader },
                onAddReceipt = onReceiptClick,
                onScanReceipt = onDeleteClick,
                onReceiptSelect = onSelected
            )
        }
    }
}
