/*
 * Renders an issue's comments as a text field of up to five lines inside a lazy list item, and
 * status.isCommentsEnabled decides whether it can be edited. Each keystroke goes to onItemChange
 * as a copy of the item with the new comments. The caller owns the state and must pass the updated
 * item back in before the field shows the edit.
 */
package app.issue.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus

internal class CommentsBlock(
    private val modifier: Modifier,
    private val status: IssueUIStatus,
    private val item: IssueItem,
    private val onItemChange: (IssueItem) -> Unit
) {
    @Composable
    fun LazyItemScope.commentsField() {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This modifier comes from the Row's scope and shadows the constructor modifier, which
            // is already applied to the Row itself.
            val modifier = this.equalSpaceModifier()
            OutlinedTextField(
                modifier = modifier,
                value = item.comments,
                readOnly = false,
                enabled = status.isCommentsEnabled,
                singleLine = false,
                maxLines = 5,
                onValueChange = remember(onItemChange, item) {
                    { newText: String ->
                        onItemChange(item.copy(comments = newText))
                    }
                },
                label = { Text(stringResource(R.string.issue_comments_title)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            )
        }
    }
}
