/*
 * Draws one entry of a lazy form list: a clickable form name that fills the row, then a divider.
 * The name and the form id are taken at the same index. Tapping the name runs onFirst and then
 * hands that id to onSecond through FormSelectAction.
 */
package app.inspection.tasklist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem

/** Row for one form in the dialog's form list, followed by a divider. */
class FormItemRow(
    private val forms: List<String>,
    private val onFirst: () -> Unit,
    private val onSecond: (String) -> Unit,
    private val item: InspectionTaskItem?
) {
    @Composable
    fun renderFormRow(scope: LazyItemScope, index: Int) {
        // The index must be within forms. The id taken here, not the shown name, is what reaches
        // onSecond.
        val s = forms[index]
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The name comes from the item's formNames at the same index as the id, so the two are
            // expected to line up. With no item or no names, the text is empty but the row stays
            // clickable.
            Text(
                text = item?.formNames?.get(index) ?: "",
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = FormSelectAction(onFirst, onSecond, s))
                    .padding(vertical = 10.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The divider is emitted after the Row, not inside it, so it sits below each form entry.
        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
    }
}
