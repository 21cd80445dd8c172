package app.workorder.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dalsaLor.GenericModalBottomSheet
import dalsaLor.SearchBar
import dalsaLor.rememberSearchBarState
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssociatedIssuesBottomSheet(
    list: List<IssueItem> = emptyList(),
    workOrderItem: WorkOrderItem,
    showSheet: Boolean = false,
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
    onIgnore: (String) -> Unit = {},
    onSelect: (Boolean, IssueItem) -> Unit = { _, _ -> }
) {
    // Nothing is composed while showSheet is false.
    if (showSheet) {
        // Dismissing first sends an empty query through onIgnore, the same callback the search bar
        // reports typed text to, so the caller's filter is cleared before the sheet closes.
        GenericModalBottomSheet(
            sheetState = sheetState,
            onDismiss = {
                onIgnore("")
                onDismiss()
            }
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131756574),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            SearchBar(rememberSearchBarState(), onTextChange = onIgnore)

            // One flag shared by every row, so any row can change it for all. It survives
            // configuration changes but is dropped once showSheet turns false.
            var viewItems by rememberSaveable {
                mutableStateOf(false)
            }

            LazyColumn(modifier = Modifier.padding(bottom = 2.dp)) {
                // Keys must be unique, so two issues with the same issueId in list make LazyColumn
                // throw.
                itemsIndexed(list, key = { _, item -> item.issueId }) { _, item ->
                    IssueItemRow(item, workOrderItem, viewItems, { viewItems = it }, onSelect)
                }
                // Trailing gap after the last row; it still renders when list is empty.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
