/*
 * Shows an issue's priority dropdown and, for issues whose status is 2, a read-only closing-time
 * field, all in one lazy-list row. The row is wrapped in AnimatedVisibility and is visible only
 * when the user's roleId is 1 or 2. A null user hides it. Priority picks go through
 * onPriorityChanged, which copies item with the new value and passes the copy to onIssueChange. As
 * with the sibling field classes, item is captured at construction, so the caller must rebuild
 * this object to show changes.
 */
package app.issue.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.workorder.compose.WorkOrderPriorityDropDown
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * Renders role-gated fields (priority, closure time) as a lazy-column item.
 *
 * The fields are visible only for users with role id 1 or 2.
 */
internal class IssueRoleGatedContent(
    private val user: UserItem?,
    private val modifier: Modifier,
    private val status: IssueUIStatus,
    private val item: IssueItem,
    private val onIssueChange: (IssueItem) -> Unit
) {
    /**
     * Each pick starts from the constructor's item. Earlier picks are kept only if the caller
     * rebuilt this object in between.
     */
    private val onPriorityChanged: (Int) -> Unit = { newValue ->
        val updatedValue = item.copy(priority = newValue)
        onIssueChange(updatedValue)
    }

    private val onClosureTimeChanged: (String) -> Unit = { newValue ->
        val updatedValue = item.copy(issue = newValue)
        onIssueChange(updatedValue)
    }

    /**
     * Visibility is worked out on every composition. For example, a roleId of 3 or a null user
     * sets visible to false, and the row animates out.
     */
    val render: @Composable LazyItemScope.() -> Unit = {
        val user = user
        val visible = user?.roleId == 1 || user?.roleId == 2
        AnimatedVisibility(visible = visible) {
            Row(modifier = modifier) {
                val priorityEnabled = status.isIssuePriorityEnabled
                // The status flag goes to expandAll. preSelect is a lambda that reads the current
                // item's priority.
                WorkOrderPriorityDropDown(
                    modifier = equalSpaceModifier(),
                    expandAll = priorityEnabled,
                    preSelect = { item.priority },
                    onClick = onPriorityChanged
                )
                // The closing time is shown only for issues with status 2
                if (item.status != 2) {
                    // Fills the second slot with the same modifier the closing-time field would
                    // use, so the row keeps the same layout either way.
                    Spacer(modifier = equalSpaceModifier())
                } else {
                    // A null timeToClose is shown as an empty field.
                    val issueClosureTime = item.timeToClose ?: ""
                    // enabled is false, so the user cannot type here and the value is for display
                    // only.
                    OutlinedTextField(
                        value = issueClosureTime,
                        onValueChange = onClosureTimeChanged,
                        modifier = equalSpaceModifier(),
                        enabled = false,
                        singleLine = true,
                        label = {
                            Text(
                                text = stringResource(R.string.issue_closing_time),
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
    }
}
