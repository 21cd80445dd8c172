/*
 * Composable for a single lazy-list item that shows the signature block of one submission. The
 * block is shown only while the submission has at least one inspection task, and
 * AnimatedVisibility animates it in and out when that changes. The image loader is passed as a
 * supplier that returns the same loader.
 */
package app.inspection.submission

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.ScanOverlay
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem

class InspectionTaskListItemContent(
    private val submission: InspectionSubmissionItem,
    private val payment: PaymentItem,
    private val onPrimary: () -> Unit,
    private val overlay: ScanOverlay,
    private val onSecondary: () -> Unit,
    private val onTertiary: () -> Unit,
    private val imageLoader: ImageLoader,
    private val onTaskCountChanged: (Int) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    public override fun invoke(scope: LazyItemScope) {
        // The emptiness check is evaluated again on each composition of this item.
        AnimatedVisibility(submission.inspectionTasks.isNotEmpty()) {
            // guideNum reads the task-list size when the callback runs, not when it is built, so
            // onTaskCountChanged gets the count at that moment.
            signatureItem(
                submission = submission,
                payment = payment,
                onPrimary = onPrimary,
                overlay = overlay,
                onSecondary = onSecondary,
                onTertiary = onTertiary,
                imageLoader = { imageLoader },
                guideNum = { onTaskCountChanged(submission.inspectionTasks.size) },
            )
        }
    }
}
