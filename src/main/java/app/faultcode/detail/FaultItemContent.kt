/*
 * Chooses how one row of a fault list is drawn. A fault that already has an issue id shows the
 * existing-issue item, which reports clicks with that id. Any other fault shows the create-issue
 * item with the shared callback and receipt image list.
 */
package app.faultcode.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.integration.model.VehicleFaultItem

/**
 * receiptImageList and onCreateIssue are passed unchanged to every create-issue row, so all rows
 * share one list and one callback.
 */
class FaultItemContent(private val faults:List<VehicleFaultItem.Fault>, private val onCreateIssue: () -> Unit, private val receiptImageList: SnapshotStateList<VehicleFaultItem.Fault>, private val onIssueClick: (String) -> Unit) {

    @Composable
    fun drawFaultItem(item: LazyItemScope, index: Int) {
        // An issueId of null or "" both lead to the create-issue branch; an index outside faults
        // makes the lookup throw.
        val fault = faults[index]
        // Check if this fault has an associated issue
        if (!fault.issueId.isNullOrEmpty()) {
            // Show issue details if there is a created issue
            ExistingFaultCodeIssueItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                fault = fault,
                onIssueClick = onIssueClick
            )
        } else {
            // Show the create-issue section if fault has no issue
            NewFaultCodeIssueItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                onCreateIssue = onCreateIssue,
                receiptImageList = receiptImageList,
                fault = fault
            )
        }
    }


}
