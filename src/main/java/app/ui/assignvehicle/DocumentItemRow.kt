package app.ui.assignvehicle

import C0.mutableStateOf
import C0.remember
import I1.dp
import M0.ReceiptImageList
import O0.Alignment
import a0.Arrangement
import a0.Row
import a0.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b0.LazyItemScope
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import y0.IconButton
import y0.OutlinedTextField

/**
 * Renders one editable title and author row per list index. Edits change the list items in place.
 */
class DocumentItemRow(
    private val items: ReceiptImageList,
    private val user: DocumentUser
) : @Composable (LazyItemScope.(Int) -> Unit) {
    @Composable
    private fun renderItem(receiptData: Int) {
        // The "Updated date" item stays in the list but is never drawn, matching the count in
        // FieldCountLabel.
        if (items[receiptData].title != "Updated date") {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both states are seeded from the item only on first composition. Each edit then
                // writes to the list item and the state, so the field redraws.
                val item = remember {
                    mutableStateOf(items[receiptData].title)
                }
                val item2 = remember {
                    mutableStateOf(items[receiptData].author)
                }
                OutlinedTextField(
                    value = item.value,
                    onValueChange = { str ->
                        items[receiptData].title = str
                        item.value = str
                    },
                    modifier = Modifier.weight(1f),
                    singleLine = true
                )
                Spacer(modifier = Modifier.width(10.dp))
                OutlinedTextField(
                    value = item2.value,
                    onValueChange = { str ->
                        items[receiptData].author = str
                        item2.value = str
                    },
                    modifier = Modifier
                        .weight(1f),
                    singleLine = true
                )
                // removeAt shifts every later index down by one. The list is then assigned back to
                // the user.
                IconButton(onClick = {
                    items.removeAt(receiptData)
                    user.items = items
                }) {
                    DeleteIcon()
                }
            }
            // This spacer sits outside the Row, so a skipped "Updated date" item leaves no gap.
            Spacer(modifier = Modifier.height(5.dp))
        }
    }

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        renderItem(p2)
    }
}
