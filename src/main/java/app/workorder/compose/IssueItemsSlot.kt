package app.workorder.compose

import M0.v_2
import androidx.compose.runtime.Composable
import b0.LazyItemScope
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import y0.Text
import y0.x_2

class IssueItemsSlot(var issues : List<IssueItem>, var selectedIssues: v_2<IssueItem>){
    @Composable()
    fun LazyItemScope.renderIssueItem(index : Int){
        // index must be within issues.
        val item = issues!!.get(index.toInt())
        val isIssueSel = selectedIssues.contains(item)
        // Only selected issues get the icon.
        val trailing = if(isIssueSel){
            WorkOrderComposables.selectedIssueIcon
        }else{
            null
        }
        x_2.c(
            selected = isIssueSel,
            onClick = {
                if(selectedIssues.contains(item)){
                    // Membership is checked again at click time rather than using isIssueSel, so
                    // each click flips the current selection.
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
