/*
 * Shows a card-styled picker with the selected user's name, or the fallback "All users" when none
 * is selected. Tapping the row toggles a local expanded flag, and that flag alone drives the
 * visibility of UserSelectionBottomSheet. The trailing icon switches between a clear button when a
 * user is set and DropdownTrailingIcon otherwise. The selected user lives with the caller and
 * comes back in as userItem, so this composable only owns expanded.
 */
package components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.config2.UserSelectionViewModel
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserDropdown(
    modifier: Modifier = Modifier,
    userViewModel: UserSelectionViewModel,
    userItem: UserListItem?,
    onUserSelected: (UserListItem?) -> Unit
) {

    // Only a row tap or the sheet's onDismiss changes this flag. Picking an item does not reset it
    // here.
    var expanded by remember { mutableStateOf(false) }
    SwitchableCard(
        modifier = modifier,
        colors = SwitchableCardDefaults.whiteCardColors(),
    ) {
        Row(
            modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp)
                // Clickable without ripple
                .composed {
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }) {
                        // Toggling rather than setting true means a second tap on the row closes
                        // the sheet again.
                        expanded = !expanded
                    }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = userItem?.userName ?: "All users",
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The target state is only whether a user is selected. Swapping one user for another
            // therefore does not animate the icon, only null to non-null changes do.
            AnimatedContent(userItem != null, label = "") {
                if (it) {
                    Icon(imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        modifier = Modifier.composed {
                            clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() }) {
                                // Reports null upward; the label falls back to "All users" only
                                // once the caller passes a null userItem back in.
                                onUserSelected(null)
                            }
                        })
                } else {
                    DropdownTrailingIcon(
                        expanded = expanded
                    )
                }
            }
            // Remembered so the sheet keeps the same state object across recompositions of this
            // Row.
            val bottomSheetState = rememberModalBottomSheetState()

            // The caller's onUserSelected is passed straight through, so a pick from the sheet
            // reaches the parent unchanged. The sheet's visibility follows expanded.
            UserSelectionBottomSheet(
                userViewModel = userViewModel,
                initialQuery = "",
                isVisible = expanded,
                sheetState = bottomSheetState,
                onDismiss = { expanded = false },
                onItemSelected = onUserSelected,
            )
        }
    }
}
