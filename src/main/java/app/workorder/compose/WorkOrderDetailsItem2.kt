/*
 * Builds the card section that lists the bills linked to a work order. It has a header row, an
 * optional action button, and an AssociatedIssuesV2 list that receives the receipt items and the
 * callbacks. Editing rights come from three things: the result of isSelectedState(), the user's
 * workorderEnabled flag, and whether the work order status is 0.
 */
package app.workorder.compose

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import components.SwitchableCard
import components.SwitchableCardDefaults

// Helper function to get receipt local path without Composable context
private fun issueReceiptPath(context: Context): String {
    // Takes a plain Context, not a composable one, so the non-composable getImagePath lambda can
    // call it. It always asks for the ISSUE receipt type.
    return LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ISSUE)
}

@Composable
fun WorkOrderDetailsItem2(
    workOrder: WorkOrderItem,
    receiptImages: SnapshotStateList<IssueItem>,
    onAddImage: () -> String,
    payment: PaymentItem?,
    onActionClick: () -> Unit,
    imageLoader: ImageLoader,
    context: Context,
    user: UserItem? = null,
    state: State<Boolean>,
    onImageClick: (IssueItem) -> Unit,
    onImageRemove: (IssueItem) -> Unit
) {
    // The list's remove button is enabled only when isSelectedState() is false and the status is
    // 0. A selected state at status 0 therefore still disables removal. Because receiptImages is a
    // SnapshotStateList, adding or removing items triggers recomposition of the list.
    val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the header fill the row's free width, which pushes the button to the
            // end. The extra 8 dp vertical padding applies only when isSelectedState() is true.
            Text(
                text = stringResource(R.string.associated_bills),
                modifier = Modifier.padding(horizontal = 4.dp).then(if (state.isSelectedState()) Modifier.padding(vertical = 8.dp) else Modifier).weight(1f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The button is shown when isSelectedState() is false, or when the user has
            // workorderEnabled. It is clickable only at status 0, so at status 2 it is visible but
            // disabled.
            if (!state.isSelectedState() || (user != null && user.workorderEnabled)) {
                TextButton(
                    onClick = onActionClick,
                    modifier = Modifier.padding(end = 4.dp),
                    enabled = workOrder.status == 0,
                    shape = MaterialTheme.shapes.small,
                    content = WorkOrderComposables.lambda10
                )
            }
        }
        AssociatedIssuesV2(
            issues = receiptImages,
            workOrderItem = workOrder,
            payment = payment,
            isRemoveIssueButtonEnabled = !state.isSelectedState() && workOrder.status == 0,
            imageLoader = imageLoader,
            getBasePath = onAddImage,
            getImagePath = { issueReceiptPath(context) },
            onIssueClick = onImageClick,
            onRemoveIssue = onImageRemove
        )
    }

    // Same white card wrapper as the technician section, taking the content lambda above.
    SwitchableCard (
        colors = SwitchableCardDefaults.whiteCardColors(),
        content = content
    )
}
