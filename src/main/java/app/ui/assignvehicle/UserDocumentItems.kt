/*
 * Draws one document entry of a lazy list by position: it fetches the document by index, checks it
 * against the viewer's role and its visible value, and, when shown, wraps it in a bordered card
 * whose tap reports both the index and the document to the caller.
 */
package app.ui.assignvehicle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SwitchableCard
import components.SwitchableCardDefaults
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * Renders document items for the user documents list.
 * Hides documents not marked visible from users with role 3 or 4.
 */
class UserDocumentItems(
    private val documents: List<DocumentUser>,
    private val item: UserItem?,
    private val onDocumentClick: (Int, DocumentUser) -> Unit
) {
    @Composable
    fun LazyItemScope.renderIndexedItem(index: Int) {
        // Index must lie within documents, or this lookup throws.
        val document = documents[index]
        // Example: roleId 3 and a visible value without "1" hides the entry and nothing is drawn;
        // a null item or roleId 2 always shows it.
        val isHiddenForDriver =
            (item?.roleId == 3 || item?.roleId == 4) && !document.visible.contains("1")
        if (!isHiddenForDriver) {
            SwitchableCard(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                colors = SwitchableCardDefaults.whiteCardColors(),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
            ) { UserDocumentItem(document) { onDocumentClick(index, document) } }
        }
    }
}
