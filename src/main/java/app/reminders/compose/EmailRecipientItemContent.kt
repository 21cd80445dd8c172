/*
 * Renders one paged user as a selectable email recipient row with an avatar, a name, an email, a
 * checkbox and a divider below. The selection flag is a saveable MutableState, seeded from whether
 * the emails list holds the item's email. A row click and a checkbox change both flip that flag
 * and then report the item's email with the new value through onRecipientToggle, so the caller
 * keeps the actual recipient list. A row whose paged item is still null draws nothing.
 */
package app.reminders.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import components.UserProfileImage
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

/**
 * Every row it renders shares these fields; baseUrlState is read during composition, so a new base
 * URL recomposes the avatars.
 */
class EmailRecipientItemContent(
    private val items: LazyPagingItems<UserListItem>,
    private val emails: List<String>,
    private val onRecipientToggle: (String, Boolean) -> Unit,
    private val imageLoader: ImageLoader,
    private val baseUrlState: State<String>
) {
    @Composable
    fun renderRecipient(scope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems records the access, which lets Paging load further pages, and
        // may return null for a not-yet-loaded item.
        val item = items[index]
        if (item != null) {
            // Keyed on emails, so a new list from the caller re-creates the flag from it and drops
            // any local toggle; otherwise the value survives recomposition and saved-state
            // restore.
            val selectedState = rememberSaveable(emails) {
                containsEmailState(emails, item)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            toggleRecipientOnClick(onRecipientToggle, item, selectedState)
                        }
                    )
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val context = LocalContext.current
                val baseUrl = baseUrlState.value

                UserProfileImage(
                    userImg = item.userImg,
                    url = baseUrl.replace("xxx", item.userId) + item.userImg,
                    localPath = LocalPathHelper.getUserProfileLocalPathWithFileName(
                        context,
                        item.userId,
                        item.userImg
                    ),
                    size = 40.dp,
                    imageLoader = imageLoader
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.userName,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = item.email,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                // Reading the state here makes the checkbox recompose whenever either toggle path
                // changes it.
                val checked = isSelected(selectedState)
                Checkbox(
                    checked = checked,
                    onCheckedChange = { newValue ->
                        toggleRecipient(onRecipientToggle, item, selectedState, newValue)
                    }
                )
            }
            Divider(
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.outline
            )
        }
    }

    /**
     * True only when an entry equals the item's email exactly, so the match is case-sensitive, and
     * an empty list gives false.
     */
    private fun containsEmailState(emails: List<String>, item: UserListItem): MutableState<Boolean> =
        mutableStateOf(emails.any { it == item.email })

    private fun isSelected(state: MutableState<Boolean>): Boolean = state.value

    private fun setSelected(state: MutableState<Boolean>, selected: Boolean) {
        state.value = selected
    }

    private fun toggleRecipientOnClick(
        onRecipientToggle: (String, Boolean) -> Unit,
        item: UserListItem,
        state: MutableState<Boolean>
    ) {
        // The flag is flipped before the callback so the callback receives the new value: false
        // becomes true, then onRecipientToggle(email, true) is sent.
        setSelected(state, !isSelected(state))
        onRecipientToggle(item.email, isSelected(state))
    }

    // The checkbox value is not used; the selection is toggled instead.
    private fun toggleRecipient(
        onRecipientToggle: (String, Boolean) -> Unit,
        item: UserListItem,
        state: MutableState<Boolean>,
        newValue: Boolean
    ) {
        setSelected(state, !isSelected(state))
        onRecipientToggle(item.email, isSelected(state))
    }
}
