/*
 * Draws one row of a user list inside a lazy list, picking the user by the index passed to invoke.
 * The instance holds the user list, the image loader and a state holding the base image URL. Each
 * row shows a 40 dp profile image, then the user's name and email stacked beside it, then a
 * full-width divider. Because baseUrl.value is read during composition, a change to that state
 * recomposes the rows that use it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import components.UserProfileImage
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class UserListItemContent(
    private val list: List<UserListItem>,
    private val imageLoader: ImageLoader,
    private val baseUrl: State<String>
) {

    /**
     * The index must be within the list bounds, or list[index] throws.
     */
    @Composable private fun renderItem(index: Int) {
                        val thisUser = list[index]
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 10.dp)
                        ) {
                            // The remote URL replaces every "xxx" in the base URL with the user
                            // id, then appends the image file name. For example, base "u/xxx/", id
                            // "7" and image "a.png" give "u/7/a.png". The local path is built from
                            // the same id and file name.
                            UserProfileImage(
                                size = 40.dp,
                                userImg = thisUser.userImg,
                                url = baseUrl.value.replace("xxx", thisUser.userId) + thisUser.userImg,
                                localPath = LocalPathHelper.getUserProfileLocalPathWithFileName(
                                    LocalContext.current,
                                    thisUser.userId,
                                    thisUser.userImg
                                ),
                                imageLoader = imageLoader)
                            // weight(1f) gives the text column all the width left after the image.
                            Column(
                                modifier = Modifier.weight(1f).padding(start = 10.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(thisUser.userName, style = MaterialTheme.typography.bodyLarge)
                                Text(thisUser.email, style = MaterialTheme.typography.bodyMedium)
                            }
                        }
                        // Drawn under every row, the last one included.
                        Divider(thickness = 1.dp, color = MaterialTheme.colorScheme.onSurface)
                    }

    /**
     * The item scope is not used; only the index reaches renderItem.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        renderItem(index)
    }
}
