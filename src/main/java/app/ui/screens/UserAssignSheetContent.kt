/*
 * Renders a user-assignment sheet that animates between two lists: the users picked so far, and a
 * searchable paged list of all users. Both lists build the same row of profile image, name, email
 * and checkbox. Each tap or checkbox change goes to onClick with the item and its new checked
 * value, and the caller updates the selection. Search text is sent to the view model's
 * setSearchQuery, which is expected to refresh the paged users passed in.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import components.SearchBar
import components.UserProfileImage
import components.searchBarModifier
import app.config2.UserSelectionViewModel
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

/**
 * selectedUsers feeds the picked list, while checked marks come from wrapper.data or, for a single
 * choice in the paged list, from selectedUserId.
 */
@Composable
fun UserAssignBottomSheet(
    wrapper: ListWrapper<UserListItem>,
    onClick: (UserListItem, Boolean) -> Unit,
    vm: UserSelectionViewModel,
    users: LazyPagingItems<UserListItem>,
    selectedUsers: SnapshotStateList<UserListItem>,
    selectedUserId: String,
    isMulti: Boolean,
    showSelected: Boolean,
    storageUrlState: State<String>,
    imageLoader: ImageLoader
) {

    // Reading the state by delegation means that a new storage URL recomposes every row with
    // rebuilt image URLs.
    val storageUrl by storageUrlState
    // This list state is remembered outside AnimatedContent, so the paged list keeps its scroll
    // position when the sheet switches to the picked list and back.
    val state = rememberLazyListState()

    // When showSelected is true, the picked list is shown; when it is false, the search bar and
    // the paged list are shown.
    AnimatedContent(targetState = showSelected) { showSelectedList ->
        if (showSelectedList) {
            // Only the users picked so far
            LazyColumn(contentPadding = PaddingValues(12.dp),
                 content = {
                    items(
                        selectedUsers,
                        key = { item ->
                            item.userId
                        },
                        itemContent = { item ->
                            val isChecked by remember(wrapper.data) {
                                // In the picked list, the mark always comes from wrapper.data,
                                // whatever isMulti is. The remember key is the wrapper.data
                                // reference, so a new list instance rebuilds the derived state.
                                // For example, if user "a" is in wrapper.data, the row for "a" is
                                // checked, and a tap calls onClick(a, false).
                                derivedStateOf { wrapper.data.any { it.userId == item.userId } }
                            }
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = {
                                    onClick(item, !isChecked)
                                })
                                .padding(vertical = 10.dp),
                                verticalAlignment = Alignment.CenterVertically) {
                                // The context is needed only to build the local cache path for the
                                // profile image.
                                val context = LocalContext.current
                                // The storage URL template carries "xxx" where the user id goes
                                UserProfileImage(userImg = item.userImg, size = 40.dp, url = storageUrl.replace("xxx", item.userId) + item.userImg, localPath = LocalPathHelper.getUserProfileLocalPathWithFileName(context, item.userId, item.userImg), imageLoader = imageLoader )

                                // The weight gives the text column all the remaining width, which
                                // pushes the checkbox to the end of the row.
                                Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
                                    Text(
                                        text = item.userName,
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                    Text(
                                        text = item.email,
                                        style = MaterialTheme.typography.labelMedium
                                    )                                  }
                                // The checkbox reports its own new value, which matches the
                                // !isChecked that a row tap sends.
                                Checkbox(checked = isChecked, onCheckedChange = {
                                    onClick(item, it)
                                })
                            }
                            HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
                        })
                    item {
                        // This spacer and the next one add 360dp of empty space after the last
                        // picked user.
                        Spacer(modifier = Modifier.height(180.dp))
                    }
                    item {
                        Spacer(modifier = Modifier.height(180.dp))
                    }
                })
        } else {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                //Search view
                SearchBar(modifier = searchBarModifier(), onSearch = {
                    vm.setSearchQuery(it)
                })
                // This list uses the hoisted state, so its scroll position outlives the animation
                // switch.
                LazyColumn(
                    state = state,
                    contentPadding = PaddingValues(12.dp),
                    content = {
                        items(
                            count = users.itemCount,
                            key = users.itemKey { it.userId },
                            contentType = users.itemContentType { it }
                        ) { index ->
                            val item = users[index] ?: return@items
                            // Paging slots that have not loaded yet are null and are skipped by
                            // the line above. For multiple selection, a row is checked when its id
                            // is in wrapper.data. For a single selection, only the row equal to
                            // selectedUserId is checked. For example, with selectedUserId "u1",
                            // only the "u1" row shows a check.
                            val isChecked = if (isMulti) {
                                wrapper.data.any { it.userId == item.userId }
                            } else {
                                item.userId == selectedUserId
                            }
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = {
                                    onClick(item, !isChecked)
                                })
                                .padding(vertical = 10.dp),
                                verticalAlignment = Alignment.CenterVertically) {
                                val context = LocalContext.current
                                // The "xxx" in the template is swapped for the user id, and the
                                // image name is appended. For example, "base/xxx/" with id "42"
                                // and image "p.jpg" gives "base/42/p.jpg". The local path is
                                // passed next to it.
                                UserProfileImage(userImg = item.userImg, size = 40.dp, url = storageUrl.replace("xxx", item.userId) + item.userImg, localPath = LocalPathHelper.getUserProfileLocalPathWithFileName(context, item.userId, item.userImg), imageLoader = imageLoader )

                                Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
                                    Text(
                                        text = item.userName,
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                    Text(
                                        text = item.email,
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                }
                                // Unchecking in single mode still calls onClick with false, so the
                                // caller decides whether the selection can be cleared.
                                Checkbox(checked = isChecked, onCheckedChange = {
                                    onClick(item, it)
                                })
                            }
                            // A divider is drawn under every loaded row, including the last one.
                            HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
                        }
                        item {
                            // A single 180dp spacer ends the paged list, which is half the space
                            // at the end of the picked list.
                            Spacer(modifier = Modifier.height(180.dp))
                        }
                    })
            }
        }
    }
}
