package app.workorder.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import components.deleteWorkOrderDialog
import components.tmpReceiptsV2
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

/**
 * Lists the issues of a work order. Each row opens its issue on click and can show its receipts.
 * When enabled, a row can also remove its issue.
 */
@Composable
fun AssociatedIssuesV2(
    issues: SnapshotStateList<IssueItem> = SnapshotStateList(),
    workOrderItem: WorkOrderItem,
    payment: PaymentItem?,
    isRemoveIssueButtonEnabled: Boolean,
    imageLoader: ImageLoader,
    getBasePath: () -> String = { "" },
    getImagePath: () -> String = { "" },
    onIssueClick: (IssueItem) -> Unit,
    onRemoveIssue: (IssueItem) -> Unit
) {
    issues.forEachIndexed { index, issue ->
        var issueMenuExpanded by rememberSaveable { mutableStateOf(false) }

        // This smooths the height change when the receipts expand or collapse.
        Column(modifier = Modifier.animateContentSize()) {
            Row(
                modifier = Modifier
                    .heightIn(min = 40.dp)
                    .clickable {
                        onIssueClick(issue)
                    }
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = issue.issue,
                    modifier = Modifier.weight(1f),
                    textDecoration = TextDecoration.Underline
                )
                // Without receipts no toggle is shown, so the receipt list cannot be opened for
                // that issue.
                if (issue.receiptsList.isNotEmpty()) {
                    // Shows or hides the receipts of this issue
                    IconButton(onClick = { issueMenuExpanded = !issueMenuExpanded }) {
                        Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
                    }
                }

                // AlertDialog management
                if (isRemoveIssueButtonEnabled) {
                    var deleteDialogOpen by rememberSaveable { mutableStateOf(false) }

                    IconButton(onClick = {
                        if (workOrderItem.workOrderId.isNotEmpty()) {
                            // Removal is confirmed through the dialog only when the work order has
                            // an id; with an empty id the issue is removed at once.
                            deleteDialogOpen = true
                        } else {
                            onRemoveIssue(issue)
                        }
                    }) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                    }

                    deleteWorkOrderDialog(
                        showDialog = deleteDialogOpen,
                        title = 2131755299,
                        message = 2131756526,
                        onConfirm = { onRemoveIssue(issue) },
                        onDismiss = { deleteDialogOpen = false }
                    )
                }
            }

            AnimatedVisibility(
                visible = issueMenuExpanded,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // This list lives only while the receipts are visible, so each reopen starts empty
                // and the effect below refills it from the issue.
                val receipts = remember { mutableStateListOf<String>() }

                // Reloads the receipts whenever the issue changes
                LaunchedEffect(issue) {
                    receipts.clear()
                    receipts.addAll(issue.receiptsList)
                }

                // Receipts are shown read-only, from a folder per issue. For example, base path
                // "r/" and issue id "42" give "r/42/".
                tmpReceiptsV2(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    paymentItem = payment,
                    receipt = null,
                    folderPath = getBasePath() + issue.issueId + "/",
                    imagePath = getImagePath(),
                    receiptsList = receipts,
                    isEditMode = { false },
                    isEditable = false,
                    showAddButton = false,
                    imageLoader = { imageLoader }
                )
            }

            // The divider goes only between rows, never after the last one. With three issues,
            // indices 0 and 1 get a divider. An empty list draws nothing.
            if (index < issues.size - 1) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    color = MaterialTheme.colorScheme.outlineVariant
                )
            }
        }
    }
}
