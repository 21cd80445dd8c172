/*
 * Builds an underlined label for the form-count button by filling a format string with the number
 * of form ids and the matching plural word; it needs a RowScope, such as a button's content.
 */
package app.inspection.tasklist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem

/** Button text showing how many forms were processed. */
class FormCountButtonText(private val item: InspectionTaskItem?) {
    @Composable
    fun RowScope.renderButtonText() {
        // For three form ids, both arguments come from size 3: "3" and the plural chosen for
        // quantity 3. With no item or no id list, the plural quantity falls back to 0.
        Text(
            text = stringResource(
                R.string.processed_count_format,
                item?.formIds?.size.toString(),
                pluralStringResource(R.plurals.forms, item?.formIds?.size ?: 0)
            ),
            textDecoration = TextDecoration.Underline
        )
    }
}
