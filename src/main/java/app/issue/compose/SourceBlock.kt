/*
 * Displays an issue's source value in a text field of up to two lines that is always disabled. It
 * calls the optional onEmpty callback whenever the source is empty. The field's edit handler
 * copies the item with the new source text and passes the copy to onItemChange.
 */
package app.issue.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

internal class SourceBlock(
    private val modifier: Modifier,
    private val item: IssueItem,
    private val onEmpty: (() -> Unit)?,
    private val onItemChange: (IssueItem) -> Unit,
) {
    @Composable
    fun LazyItemScope.sourceField() {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Keyed on item.source, so it runs on first composition and again only when the source
            // changes. If the source goes from "ABC" to "", onEmpty fires once, and it stays
            // silent while "" persists across recompositions. A null onEmpty is skipped.
            LaunchedEffect(item.source) {
                if (item.source.isEmpty()) {
                    onEmpty?.invoke()
                }
            }
            // Taken from the Row's scope; it shadows the constructor modifier, which is applied to
            // the Row itself.
            val modifier = this.equalSpaceModifier()
            OutlinedTextField(
                modifier = modifier,
                value = item.source,
                readOnly = false,
                enabled = false,
                singleLine = false,
                maxLines = 2,
                onValueChange = remember(onItemChange, item) {
                    { newText: String ->
                        onItemChange(item.copy(source = newText))
                    }
                },
                label = { Text(stringResource(R.string.issue_detail_vin_textfield)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            )
        }
    }
}
