/*
 * Supplies the body of one lazy-list row per task, as a composable of the LazyItemScope and the
 * row index. The index picks the task from tasks and is also bound, with onItemClick, into a
 * ClickAction.
 */
package app.inspection.submission

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionTaskItem

class InspectionTaskItemContent(
    private val tasks: List<InspectionSubmissionTaskItem>,
    private val payment: PaymentItem,
    private val onPrimary: () -> Unit,
    private val vehicle: ActiveVehicleInfo,
    private val onSecondary: () -> Unit,
    private val onTertiary: () -> Unit,
    private val imageLoader: ImageLoader,
    private val onItemClick: (Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    public override fun invoke(
        scope: LazyItemScope,
        it: Int,
    ) {
        // The index must lie within tasks, or the list lookup throws IndexOutOfBoundsException.
        val item: InspectionSubmissionTaskItem = tasks[it]
        // A new ItemProvider around the loader and a new ClickAction are built on each
        // recomposition of the row.
        taskItem(
            item = item,
            payment = payment,
            onPrimary = onPrimary,
            vehicle = vehicle,
            onSecondary = onSecondary,
            onTertiary = onTertiary,
            imageLoader = ItemProvider(imageLoader),
            guideNum = ClickAction(onItemClick, it),
        )
    }
}
