/*
 * Renders one page of the inspection pager: pages below the task count show that task's editor,
 * and the page equal to the task count shows the signature step. Each page reports its index
 * through onPageSelected when it first appears and whenever its index changes. Edits to a task are
 * merged back into the whole submission item by replaceTask before they reach onItemChanged. The
 * shared validation state reaches only the page whose index matches an Invalid state, and every
 * other page is told it is Valid.
 */
package app.inspection.submission

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionTaskItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * Holds everything both kinds of page need, so the pager can call a single instance for every page
 * index. The pagerState, Composer and trailing Int parameters of invoke are not read in its body.
 */
internal class InspectionPagerContent(
    private val onPageSelected: (Int) -> Unit,
    private val item: InspectionSubmissionItem,
    private val payment: PaymentItem,
    private val onPaymentAction: () -> Unit,
    private val vehicle: VehicleDetails,
    private val activeVehicle: ActiveVehicleInfo,
    private val user: UserItem,
    private val imageLoader: ImageLoader,
    private val onRetry: () -> Unit,
    private val onCancel: () -> Unit,
    private val onItemChanged: (InspectionSubmissionItem) -> Unit,
    private val validationState: MutableState<InspectionValidationState>,
    private val scanOverlay: ScanOverlay,
    private val showSignature: Boolean,
) : Function4<PagerState, Int, Composer?, Int, Unit> {

    @Composable
    override operator fun invoke(pagerState: PagerState, page: Int, composer: Composer?, i2: Int) {
        // Keyed on page, so the callback fires when this slot first composes and again only if the
        // page it shows changes, not on every recomposition.
        LaunchedEffect(page) {
            onPageSelected(page)
        }

        // The page after the last task is the signature page
        if (page == item.inspectionTasks.size) {
            // With three tasks, pages 0 to 2 go to TaskDialogItem and page 3 lands here. The
            // return keeps the indexed lookup below from reading past the end of the list.
            InspectionSubmissionComposable.SignatureDialogItem(
                item = item,
                payment = payment,
                scanOverlay = scanOverlay,
                showSignature = showSignature,
                imageLoader = imageLoader,
                onRetry = onRetry,
                onCancel = onCancel,
                onItemChanged = onItemChanged,
            )
            return
        }

        InspectionSubmissionComposable.TaskDialogItem(
            taskItem = item.inspectionTasks[page],
            payment = payment,
            onPaymentAction = onPaymentAction,
            vehicle = vehicle,
            activeVehicle = activeVehicle,
            user = user,
            imageLoader = imageLoader,
            onRetry = onRetry,
            onCancel = onCancel,
            onItemChanged = { taskItem ->
                replaceTask(
                    onItemChanged = onItemChanged,
                    item = item,
                    page = page,
                    task = taskItem
                )
            },
            validationState = if (validationState.value is InspectionValidationState.Invalid && (validationState.value as InspectionValidationState.Invalid).index == page) {
                // The error goes only to the page it names: Invalid with index 2 shows on page 2,
                // while every other page gets Valid.
                validationState.value
            } else {
                InspectionValidationState.Valid
            },
        )
    }

    private companion object {

        /**
         * Called from the task page's onItemChanged lambda, it turns a change to one task into an
         * update of the whole item.
         */
        private fun replaceTask(
            onItemChanged: (InspectionSubmissionItem) -> Unit,
            item: InspectionSubmissionItem,
            page: Int,
            task: InspectionSubmissionTaskItem,
        ) {
            val updatedItem = item.copy()
            // Builds a new list in which only position page holds the edited task and assigns it
            // to the copy, so the caller receives a complete item.
            updatedItem.inspectionTasks = updatedItem.inspectionTasks.toMutableList().also {
                it[page] = task
            }
            onItemChanged(updatedItem)
        }
    }
}
