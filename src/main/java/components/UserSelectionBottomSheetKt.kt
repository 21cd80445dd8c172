/*
 * Renders a circular user picture and a modal bottom sheet that lists paged users for the caller
 * to pick one. Typed search text goes to the view model through setSearchQuery, and the view
 * model's paging source then feeds the LazyColumn. Each row builds a remote URL and a local file
 * path for its picture and passes both to UserProfileImage, which prefers the local file and loads
 * it through the shared Coil ImageLoader. Picking a row reports the item, then hides the sheet and
 * calls onDismiss.
 */
package components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.config2.VehicleListContract
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import java.io.File

/**
 * Shows a person icon when userImg is null or empty; otherwise it loads the picture at size × size
 * pixels. The outline appears only when enabled is true, and for a real picture only after it has
 * loaded.
 */
@Composable
fun UserProfileImage(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    size: Dp,
    enabled: Boolean = true,
    userImg: String?,
    url: String,
    localPath: String,
    imageLoader: ImageLoader
){
    // Needed by ImageRequest.Builder below.
    val context = LocalContext.current
    // Circular image with an outline border
    val borderedModifier = modifier.border(
        1.dp,
        MaterialTheme.colorScheme.outline,
        CircleShape
    ).padding(4.dp).clip(CircleShape)
        .then(
            if(onClick != null) Modifier.clickable {
                onClick()
            }
            else Modifier
        ).size(size)
    // Circular image without a border
    val plainModifier = modifier.padding(4.dp).clip(CircleShape)
        .then(
            if(onClick != null) Modifier.clickable {
                onClick()
            }
            else Modifier
        ).size(size)
    // The target state is only a Boolean, so the transition runs when the picture switches between
    // missing and present, not when one non-empty name changes to another.
    AnimatedContent(
        userImg.isNullOrEmpty(),
        label = ""
    ) { imgMissing ->
        if(imgMissing) {
            // The icon has nothing to load, so it takes the border as soon as enabled is true.
            Icon(
                Icons.Filled.Person,
                "Profile",
                modifier = Modifier.then(if(enabled) borderedModifier else plainModifier)
            )
        } else {
            // Prefer the locally stored copy when it exists
            val imagePath = remember(localPath) {
                // The existence check is remembered with localPath as its key. A file written
                // later under the same path is not noticed while this stays in composition.
                if(File(localPath).exists()) localPath
                else
                    url
            }
            // rememberSaveable keeps the flag across configuration changes. It has no key, so a
            // later change of imagePath does not reset it to false.
            var imageLoaded by rememberSaveable {
                mutableStateOf(false)
            }
            val density = LocalDensity.current
            // The request is sized in pixels. For example, 40.dp at a density of 2.0 asks for an
            // 80 × 80 image, so the decoded bitmap matches the size on screen.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .crossfade(true)
                    .data(imagePath)
                    .size(
                        Size(
                            with(density) { size.roundToPx() },
                            with(density) { size.roundToPx() }
                        )
                    )
                    .build(),
                imageLoader = imageLoader,
                contentDescription = "User Image",
                contentScale = ContentScale.Fit,
                modifier = Modifier.then(
                    if(imageLoaded) {
                        // While the picture is loading or has failed, the plain modifier is used,
                        // so no outline is drawn around the spinner or the error icon.
                        if(enabled) borderedModifier else plainModifier
                    } else plainModifier
                ),
                loading = {
                    CircularProgressIndicator()
                },
                error = {
                    Icon(Icons.Filled.Person, "Profile")
                },
                onSuccess = {
                    imageLoaded = true
                })
        }
    }
}

/**
 * The paging items and baseUrl are collected on every composition, even while isVisible is false,
 * so the loaded list is kept between openings of the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserSelectionBottomSheet(
    userViewModel: VehicleListContract,
    initialQuery: String = "",
    isVisible: Boolean = false,
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
    onItemSelected: (UserListItem) -> Unit = {}
){
    val scope = rememberCoroutineScope()
    val userListItems = userViewModel.getUserListSource().collectAsLazyPagingItems()
    // remember has no key, so the loader is read once from the first view model and reused for
    // every row.
    val imageLoader = remember { userViewModel.getVehicleSource() }
    // collectAsState without an initial value gives the current base URL at once, and rows
    // recompose when it changes.
    val baseUrl by userViewModel.getBaseUrl().collectAsState()
    val lazyListState = rememberLazyListState()

    if (isVisible) {
        // Dismissing by swipe or by tapping outside also clears the search query, so the next
        // opening starts with an unfiltered list.
        GenericModalBottomSheet(
            onDismissRequest = {
                onDismiss()
                userViewModel.setSearchQuery("")
            },
            sheetState = sheetState
        ){
            Text(
                text = stringResource(R.string.select_users),
                modifier = Modifier
                    .padding(
                        horizontal = 12.dp,
                        vertical = 0.dp
                    ),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Each search pushes its text to the view model, which drives the paging source that
            // userListItems reads.
            SearchBar(
                modifier = searchBarModifier(),
                onSearch = { userViewModel.setSearchQuery(it) }
            )
            LazyColumn(
                state = lazyListState,
                contentPadding = PaddingValues(12.dp)
            ){
                // Rows are keyed by userId, and Compose needs these keys to be unique among the
                // loaded items, or the list throws.
                items(
                    count = userListItems.itemCount,
                    key = userListItems.itemKey { (it as UserListItem).userId },
                    contentType = userListItems.itemContentType { it }
                ){
                    // Indexing userListItems can trigger loading of a page and returns null for a
                    // placeholder that is not loaded yet. A null or skipped entry still counts in
                    // itemCount but draws nothing.
                    index ->
                    val item = userListItems[index] as UserListItem?
                    // The user matching initialQuery is left out of the list
                    if (item != null && item.userId != initialQuery) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .padding(vertical = 10.dp)
                                .clickable {
                                    // The selection is reported before the hide animation starts.
                                    // hide() suspends until the sheet is hidden, and then
                                    // onDismiss runs. This path does not call setSearchQuery(""),
                                    // so the typed query is kept.
                                    onItemSelected(item)
                                    scope.launch(Dispatchers.Main) {
                                        sheetState.hide()
                                        onDismiss()
                                    }
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val context = LocalContext.current
                            UserProfileImage(
                                size = 40.dp,
                                userImg = item.userImg,
                                url = baseUrl.replace("xxx", item.userId) + item.userImg,
                                localPath = LocalPathHelper.getUserProfileLocalPathWithFileName(
                                    context,
                                    item.userId,
                                    item.userImg
                                ),
                                imageLoader = imageLoader
                            )
                            // The weight makes the text column take the width left after the
                            // picture.
                            Column(
                                modifier = Modifier.weight(1f)
                                    .padding(start = 10.dp)
                            ) {
                                val userName = item.userName
                                Text(
                                    userName,
                                    style = MaterialTheme.typography.titleSmall
                                )
                                Text(
                                    item.email,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = MaterialTheme.colorScheme.outlineVariant
                        )
                    }
                }
                // One extra divider is placed after all user rows as the last item.
                item(
                ) {
                   HorizontalDivider(
                            modifier = Modifier.padding(0.dp)
                        )
                }
            }
        }
    }
}
