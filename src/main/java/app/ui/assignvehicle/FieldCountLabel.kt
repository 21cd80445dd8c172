/*
 * Shows an underlined count of the document's items, leaving out any whose title is "Updated
 * date".
 */
package app.ui.assignvehicle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.runtime.Composable
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser

class FieldCountLabel(
    private val state: State<DocumentUser>
) {
    @Composable
    private fun renderContent() {
        val documentValue = state.value
        // The s is added only when the count is above one: 0 gives "0 field added", 1 gives "1
        // field added", 2 gives "2 fields added".
        Text(
            text = "${documentValue.items.filter { item -> item.title != "Updated date" }.size} field${if (state.value.items.filter { item -> item.title != "Updated date" }.size > 1
            ) "s" else ""} added",
            textDecoration = TextDecoration.Underline
        )
    }

    @Composable
    operator fun invoke(p1: RowScope) {
        renderContent()
    }
}
