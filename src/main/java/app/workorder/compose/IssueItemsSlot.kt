/*
 * Renders one issue as a filter chip whose selected state is read from, and toggled in, a shared
 * snapshot list, so clicking a chip adds or removes that issue and every chip reading the list
 * recomposes.
 */
package app.workorder.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.Composable
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

class IssueItemsSlot(var issues : List<IssueItem>, var selectedIssues: SnapshotStateList<IssueItem>){
    @Composable()
    fun LazyItemScope.renderIssueItem(index : Int){
        // The index must lie within issues, otherwise get throws IndexOutOfBoundsException.
        val item = issues!!.get(index)
        val isIssueSel = selectedIssues.contains(item)
        // Selected chips show the selected-issue icon, and unselected chips get none.
        val trailing = if(isIssueSel){
            WorkOrderComposables.selectedIssueIcon
        }else{
            null
        }
        FilterChip(
            selected = isIssueSel,
            onClick = {
                if(selectedIssues.contains(item)){
                    selectedIssues.remove(item)
                } else{
                    selectedIssues.add(item)
                }
            },
            label = {
                Text(text = item.issue)
            },
            leadingIcon = trailing
        )
    }
}
