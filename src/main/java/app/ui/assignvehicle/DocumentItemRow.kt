/*
 * Draws one row of a lazy list for the item at a given index. Two single-line fields edit that
 * item's title and author in place, and a delete button removes the item from the shared snapshot
 * list and assigns the list back to the user's items. Items titled "Updated date" produce no row
 * and no spacer. The class implements the composable (LazyItemScope, Int) function type, and
 * invoke only forwards the index.
 */
package app.ui.assignvehicle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import ixdavel.andriod.lanteza.core.data.user.model.Item

class DocumentItemRow(
    private val items: SnapshotStateList<Item>,
    private val user: DocumentUser
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    private fun renderItem(receiptData: Int) {
        if (items[receiptData].title != "Updated date") {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // remember has no key, so each field keeps the text captured on first composition
                // and afterwards changes only through its own onValueChange.
                val item = remember {
                    mutableStateOf(items[receiptData].title)
                }
                val item2 = remember {
                    mutableStateOf(items[receiptData].author)
                }
                // Each edit writes both the model item, so the list keeps the change, and the
                // local state, so the field redraws.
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
                // removeAt shifts every later item down one index, so index 3 then holds what was
                // at index 4.
                IconButton(onClick = {
                    items.removeAt(receiptData)
                    user.items = items
                }) {
                    DeleteIcon()
                }
            }
            Spacer(modifier = Modifier.height(5.dp))
        }
    }

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        renderItem(p2)
    }
}
