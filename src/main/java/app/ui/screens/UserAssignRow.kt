/*
 * Draws one row of a paged user list for choosing assignees: profile image, name, email and a
 * checkbox. A user counts as assigned when its userId appears in users.data. The row click and the
 * checkbox both report changes through onToggle, and enabled switches both off together. No row is
 * drawn for unloaded items or for currentUserId.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import components.UserProfileImage
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class UserAssignRow(
    private val list: LazyPagingItems<UserListItem>,
    private val currentUserId: String,
    private val users: ListWrapper<UserListItem>,
    private val enabled: Boolean,
    private val onToggle: (UserListItem, Boolean) -> Unit,
    private val imageLoader: ImageLoader,
    private val baseUrl: State<String>
) {
    /**
     * Matches on userId only, so a different object with the same id still counts as assigned; an
     * empty list means nobody is checked.
     */
    private fun isAssigned(wrapper: ListWrapper<UserListItem>, item: UserListItem): Boolean {
        return wrapper.data.any { assigned -> assigned.userId == item.userId }
    }

    private fun isChecked(checked: State<Boolean>): Boolean {
        return checked.value
    }

    /**
     * Sends the opposite of the current check, e.g. tapping a checked row reports false.
     */
    private fun toggleAssignment(item: UserListItem, checked: State<Boolean>) {
        onToggle(item, !isChecked(checked))
    }

    /**
     * Passes the checkbox's new value through unchanged.
     */
    private fun notifyAssignment(item: UserListItem, value: Boolean) {
        onToggle(item, value)
    }

    @Composable
    fun renderRow(items: LazyItemScope, index: Int) {
        // Missing items and the current user get no row
        val item = list[index] ?: return
        if (item.userId == currentUserId) return
        // Remembered per users.data value, so a new assignment list rebuilds the check; otherwise
        // the earlier result is reused across recompositions.
        val checked = remember(users.data) { derivedStateOf { isAssigned(users, item) } }
        // When not enabled the row gets no click handler, so taps on it do nothing.
        val rowModifier = if (enabled) Modifier.clickable { toggleAssignment(item, checked) } else Modifier
        val context = LocalContext.current
        Row(
            modifier = Modifier.fillMaxWidth().then(rowModifier).padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image URL replaces every "xxx" in the string read from baseUrl with the userId
            // and appends userImg, e.g. base/xxx/ with id 42 and a.png gives base/42/a.png.
            UserProfileImage(
                size = 40.dp,
                upn = item.userImg,
                imageUrl = readSelectedMeter(baseUrl).replace("xxx", item.userId) + item.userImg,
                localFile = LocalPathHelper.getUserProfileLocalPathWithFileName(context, item.userId, item.userImg),
                imageLoader = imageLoader
            )
            Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
                Text(text = item.userName, style = MaterialTheme.typography.bodyLarge)
                Text(text = item.email, style = MaterialTheme.typography.bodySmall)
            }
            // Shows the same derived check that the row click negates, so both paths start from
            // one value.
            Checkbox(
                checked = isChecked(checked),
                onCheckedChange = { notifyAssignment(item, it) },
                enabled = enabled
            )
        }
        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
    }
}
