/*
 * Shows an editable description field for an issue as one lazy-list item, and reports each edit
 * upward as a new IssueItem instead of keeping any state of its own. The render lambda reads the
 * enabled flag from status and the text from item, and sends every change to onDescChanged, which
 * copies item with the new description and hands the copy to onIssueChange. Because item is fixed
 * at construction, the caller must rebuild this object with the updated item before the field can
 * show the new text.
 */
package app.issue.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus

/**
 * Renders the Issue Description text field as a lazy-column item.
 */
internal class IssueDescFieldContent(
    private val modifier: Modifier,
    private val status: IssueUIStatus,
    private val item: IssueItem,
    private val onIssueChange: (IssueItem) -> Unit
) {
    /**
     * Always copies the constructor's item, so two edits made without a rebuild would both start
     * from the same old item.
     */
    private val onDescChanged: (String) -> Unit = { newValue ->
        val updatedValue = item.copy(issueDesc = newValue)
        onIssueChange(updatedValue)
    }

    val render: @Composable LazyItemScope.() -> Unit = {
        Row(modifier = modifier) {
            val descEnabled = status.isIssueDescEnabled
            val issueDesc = item.issueDesc
            // Allows up to two visible lines, unlike the single-line name field.
            OutlinedTextField(
                value = issueDesc,
                onValueChange = onDescChanged,
                modifier = equalSpaceModifier(),
                enabled = descEnabled,
                maxLines = 2,
                label = {
                    Text(
                        text = stringResource(R.string.issue_desc_cap),
                        fontWeight = FontWeight.Bold
                    )
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences
                )
            )
        }
    }
}
