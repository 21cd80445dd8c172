/*
 * Builds the navigation drawer's content with Jetpack Compose: an optional user header, a lazy
 * list of menu entries, fixed help, feedback, rate and sign-out actions, and an optional close
 * button at the bottom. drawerBody sends each MenuItem to drawerItemWithoutOptions when it has no
 * subOptions and to drawerItemWithOptions otherwise. It passes each one the current route from
 * selectedItem and forwards clicked routes to itemClick. Both row builders share pickTextColor and
 * selectorBackgroundColor so selected rows look alike, and both call drawMenuItemTag, which reads
 * a stored boolean preference to decide whether to draw a tag. Sign-out goes through
 * promptSignOutConfirmDialog, whose visibility is held in saveable state inside the action list
 * item.
 */
package app.drawer

import android.content.Intent
import android.net.Uri

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import androidx.datastore.preferences.core.booleanPreferencesKey

import app.components.ExpandCollapseIcon
import app.components.UserProfileImageItem

import menu.MenuItem

import theme.newTagBackground

import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.rememberNullPreference
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * Renders a menu entry that has subOptions as a header row that opens and closes an inline list of
 * child rows. Clicking the header only flips expanded and never calls itemClick, so only child
 * rows report a route. The expanded flag is kept per item with rememberSaveable, so it survives
 * recreation such as a configuration change.
 */
@Composable
internal fun LazyItemScope.drawerItemWithOptions(
    item: MenuItem,
    selectedKey: String?,
    itemTextStyle: TextStyle,
    itemClick: (String?) -> Unit,
) {
    val expanded = rememberSaveable { mutableStateOf(false) }
    // The parent is highlighted only while one of its children is selected and the list is closed
    val selected = remember(selectedKey, expanded.value) {
        // Keyed on both selectedKey and expanded so the derived value is rebuilt when either
        // changes. Example: with selectedKey "b" and child routes "a" and "b", the header is
        // highlighted while collapsed, then loses the highlight once expanded, when the child row
        // "b" takes it over.
        derivedStateOf {
            val childNames = item.subOptions.map { it.destinationRoute }
            childNames.contains(selectedKey) && !expanded.value
        }
    }

    // animateContentSize animates the height change when the child rows appear or disappear.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
    ) {
        // Modifier order matters here: clip comes before clickable so the ripple follows the
        // extra-small shape, and the conditional background sits before the inner padding so the
        // highlight covers the padded area.
        Row(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .clip(MaterialTheme.shapes.extraSmall)
                .clickable { expanded.value = !expanded.value }
                .then(
                    if (selected.value) {
                        Modifier.background(selectorBackgroundColor(), MaterialTheme.shapes.extraSmall)
                    } else {
                        Modifier
                    }
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is loaded by Coil from item.defaultImg and tinted with the same colour as
            // the label, so a selection change recolours both together.
            Icon(
                painter = rememberAsyncImagePainter(item.defaultImg),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = pickTextColor(selected.value)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) takes the remaining width and pushes the tag and expand icon to the end;
            // basicMarquee with one iteration scrolls an overflowing label once and then stops.
            Text(
                text = stringResource(item.name),
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee(iterations = 1),
                color = pickTextColor(selected.value),
                fontWeight = if (selected.value) FontWeight.Bold else null,
                style = itemTextStyle
            )
            drawMenuItemTag(item)
            // The icon only reflects the state; the toggle itself is the clickable on the whole
            // row.
            ExpandCollapseIcon(expanded = expanded.value)
        }

        if (expanded.value) {
            // Child rows are composed only while expanded, so their remembered selection state is
            // dropped on collapse and rebuilt on the next expand.
            item.subOptions.forEach { subItem ->
                val isSelected by remember(selectedKey) {
                    derivedStateOf { selectedKey == subItem.destinationRoute }
                }
                // clickable comes before the 25dp start padding, so the full width reacts to taps
                // while the highlight starts 25dp in; the later 10dp start and 12dp end padding
                // then sit inside that highlight.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 2.dp)
                        .clip(MaterialTheme.shapes.extraSmall)
                        .clickable { itemClick(subItem.destinationRoute) }
                        .padding(start = 25.dp)
                        .then(
                            if (isSelected) {
                                Modifier.background(selectorBackgroundColor(), MaterialTheme.shapes.extraSmall)
                            } else {
                                Modifier
                            }
                        )
                        .padding(start = 10.dp, end = 12.dp)
                        .padding(vertical = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Bullet in front of the sub item
                    Box(
                        modifier = Modifier
                            .size(5.dp)
                            .background(pickTextColor(isSelected), CircleShape)
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // Sub item labels take weight(1f) but have no marquee, so long text wraps onto
                    // more lines instead of scrolling.
                    Text(
                        text = stringResource(subItem.name),
                        modifier = Modifier.weight(1f),
                        color = pickTextColor(isSelected),
                        fontWeight = if (isSelected) FontWeight.Bold else null,
                        style = itemTextStyle
                    )
                    drawMenuItemTag(subItem)
                }
            }
        }
    }
}

/**
 * Renders a leaf menu entry as a single row; a tap anywhere on it passes item.destinationRoute to
 * itemClick.
 */
@Composable
internal fun LazyItemScope.drawerItemWithoutOptions(
    item: MenuItem,
    selectedKey: String?,
    itemTextStyle: TextStyle,
    itemClick: (String?) -> Unit,
) {
    // Selected when the current route equals this item's route; keying on selectedKey rebuilds the
    // derived state whenever the route changes.
    val selected = remember(selectedKey) {
        derivedStateOf { selectedKey == item.destinationRoute }
    }

    // The 2dp vertical padding comes before clip and clickable, so it acts as a gap between rows
    // that does not react to taps. The highlight sits on the inner Row.
    Column(
        modifier = Modifier
            .padding(vertical = 2.dp)
            .clip(MaterialTheme.shapes.extraSmall)
            .clickable { itemClick(item.destinationRoute) }
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .then(
                    if (selected.value) {
                        Modifier.background(selectorBackgroundColor(), MaterialTheme.shapes.extraSmall)
                    } else {
                        Modifier
                    }
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = rememberAsyncImagePainter(item.defaultImg),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = pickTextColor(selected.value)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(item.name),
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee(iterations = 1),
                color = pickTextColor(selected.value),
                fontWeight = if (selected.value) FontWeight.Bold else null,
                style = itemTextStyle
            )
            drawMenuItemTag(item)
        }
    }
}

/**
 * Draws a small new label after a menu entry when the entry has a newTagKey, and nothing
 * otherwise. The key string becomes a boolean DataStore preference key, which is read through
 * rememberNullPreference with true as its second argument. The tag is drawn when the value read is
 * true or null.
 */
@Composable
internal fun drawMenuItemTag(
    menuItem: MenuItem,
) {
    menuItem.newTagKey?.let { permissionKey ->
        val permissionName = booleanPreferencesKey(permissionKey)
        val hasPermissionState = rememberNullPreference(permissionName, true)

        // The tag stays visible until the stored flag is explicitly false
        if (hasPermissionState.value != false) {
            // In dark theme the tag gets an outline border with no fill; in light theme it gets a
            // filled newTagBackground. The text stays white in both cases.
            val tagBackground = if (isSystemInDarkTheme()) {
                Modifier.border(1.5.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small)
            } else {
                Modifier.background(MaterialTheme.colorScheme.newTagBackground, MaterialTheme.shapes.small)
            }

            Text(
                modifier = Modifier
                    .then(tagBackground)
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                text = stringResource(R.string.new_tag),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall
            )

        }
    }
}

/**
 * Shows a confirmation dialog only while visible is true. The dialog never hides itself; it asks
 * the caller through onDismiss, which also runs on a dismiss request such as a back press or a tap
 * outside.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun promptSignOutConfirmDialog(
    visible: Boolean,
    signOut: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (visible) {
        // usePlatformDefaultWidth = false drops the platform's default dialog width, so
        // fillMaxWidth(0.9f) sets the width to 90% of the available space. The border is drawn
        // before the background and padding, so it outlines the whole surface.
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentSize()
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                    MaterialTheme.shapes.small
                )
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // App logo
                Image(
                    painter = painterResource(id = R.drawable.app_logo_full),
                    contentDescription = "App Logo",
                    modifier = Modifier
                        .size(80.dp),
                )

                Text(
                    text = stringResource(R.string.dialog_logout_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )

                Text(
                    text = stringResource(R.string.dialog_logout_text),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )

                Row(
                    modifier = Modifier.padding(top = 20.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    OutlinedButton(
                        onClick = onDismiss,
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(text = stringResource(R.string.cancel))
                    }
                    Spacer(Modifier.width(12.dp))
                    // onDismiss runs before signOut, so the caller hides the dialog first; in
                    // drawerBody this resets showSignOutDialog before the sign-out callback
                    // starts.
                    Button(
                        onClick = {
                            onDismiss()
                            signOut()
                        },
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(text = stringResource(R.string.label_sign_out))
                    }
                }
            }
        }
    }
}

/**
 * Selected rows use onPrimaryContainer, which pairs with the primaryContainer highlight from
 * selectorBackgroundColor; unselected rows use primary.
 */
@Composable
internal fun pickTextColor(isSelected: Boolean): Color {
    return if (isSelected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.primary
}

/**
 * The single source of the highlight colour for both row builders, so a change here affects every
 * selected row and sub row.
 */
@Composable
internal fun selectorBackgroundColor(): Color {
    return MaterialTheme.colorScheme.primaryContainer
}

/**
 * Lays out the drawer as a Box that stacks the scrollable Column under an optional bottom close
 * button. The caller's modifier is applied to the Column, not the Box. selectedItem is passed as a
 * function so each list item reads the current route when it is composed.
 */
@Composable
fun drawerBody(
    modifier: Modifier = Modifier,
    items: List<MenuItem>,
    userItem: UserItem? = null,
    onProfileImageClick: () -> Unit = {},
    onHelpClick: () -> Unit = {},
    onFeedbackClick: () -> Unit = {},
    showOverlay: Boolean = true,
    onDismiss: () -> Unit = {},
    onPickRole: (Int) -> Unit = {},
    userImageUrl: String = "",
    imageLoader: ImageLoader,
    selectedItem: () -> String,
    itemTextStyle: TextStyle = LocalTextStyle.current,
    onSignOutClick: () -> Unit,
    itemClick: (String?) -> Unit,
) {
    val context = LocalContext.current

    Box(modifier = Modifier) {
        Column(
            modifier = modifier
        ) {
            // The profile header appears only when userItem is non-null; otherwise the list starts
            // at the top.
            userItem?.let { user ->
                // User Profile
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .wrapContentSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The remote url is built by replacing only the first "xxx" in
                        // userImageUrl with userId and then appending userImg. For example,
                        // template "users/xxx/", userId "42" and userImg "a.png" give
                        // "users/42/a.png". The local file path is built from the same id and
                        // image name by LocalPathHelper.
                        UserProfileImageItem(
                            onProfileImageClick = onProfileImageClick,
                            size = 70.dp,
                            userImage = user.userImg,
                            // The url template holds "xxx" where the user id belongs
                            url = userImageUrl.replaceFirst(
                                "xxx",
                                user.userId
                            ) + user.userImg,
                            file = LocalPathHelper.getUserProfileLocalPathWithFileName(
                                context,
                                user.userId,
                                user.userImg
                            ),
                            imageLoader = imageLoader
                        )

                        Text(
                            text = user.userName,
                            style = MaterialTheme.typography.titleMedium
                        )

                        // The chip has an empty onClick, so it only displays the role. roleId is
                        // used as a 1-based index into R.array.roles: roleId 1 shows the first
                        // entry and roleId 3 shows the third.
                        SuggestionChip(
                            onClick = {},
                            label = {
                                Text(
                                    text = stringArrayResource(R.array.roles).toList()[user.roleId - 1],
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        )

                        Divider(
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }
            }

            // weight(1f) makes the list fill the space left below the header, so the list scrolls
            // on its own while the header stays fixed.
            LazyColumn(
                modifier = Modifier
                    .padding(NavigationDrawerItemDefaults.ItemPadding)
                    .weight(1f)
            ) {
                // Keys come from item.name, so each name must be unique within items, because
                // Compose lazy lists throw on duplicate keys. The keys also keep each entry's
                // saved expanded state with the right item when the list changes.
                items(
                    items = items,
                    key = { it.name }
                ) { menuItem ->
                    if (menuItem.subOptions.isEmpty()) {
                        // selectedItem() is called here, inside each item, so the route is read
                        // when that item composes rather than once for the whole list.
                        drawerItemWithoutOptions(
                            item = menuItem,
                            selectedKey = selectedItem(),
                            itemTextStyle = itemTextStyle,
                            itemClick = { itemClick(it) }
                        )
                    } else {
                        drawerItemWithOptions(
                            item = menuItem,
                            selectedKey = selectedItem(),
                            itemTextStyle = itemTextStyle,
                            itemClick = { itemClick(it) }
                        )
                    }
                }

                item {
                    Divider()
                }

                // The sign-out flag lives inside this item, next to the button that raises it.
                // rememberSaveable keeps it set across configuration changes, so a dialog that was
                // open shows again.
                item {
                    var showSignOutDialog by rememberSaveable { mutableStateOf(false) }

                    TextButton(
                        onClick = onHelpClick,
                        modifier = Modifier.height(35.dp),
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(text = stringResource(R.string.help))
                    }

                    TextButton(
                        onClick = onFeedbackClick,
                        modifier = Modifier.height(35.dp),
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(text = stringResource(R.string.feedback))
                    }

                    // Opens the rate_app_url string resource with ACTION_VIEW and leaves the
                    // choice of handler to the system; the url comes from resources, not from the
                    // caller.
                    TextButton(
                        onClick = {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(context.getString(R.string.rate_app_url))
                                )
                            )
                        },
                        modifier = Modifier.height(35.dp),
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(text = stringResource(R.string.rate_app))
                    }

                    // This button only raises the flag; the sign-out itself waits for the confirm
                    // button in promptSignOutConfirmDialog.
                    TextButton(
                        onClick = { showSignOutDialog = true },
                        modifier = Modifier.height(35.dp),
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(text = stringResource(R.string.label_sign_out))
                    }

                    promptSignOutConfirmDialog(
                        visible = showSignOutDialog,
                        signOut = onSignOutClick,
                        onDismiss = { showSignOutDialog = false }
                    )
                }

                // This 50dp spacer matches the close button's 50dp height, so the last actions can
                // be scrolled above the overlay when it is shown.
                item {
                    Spacer(modifier = Modifier.height(50.dp))
                }
            }
        }

        // The close button is aligned to the bottom of the Box, on top of the list, and animates
        // in and out as showOverlay changes. Its only action is calling onDismiss.
        AnimatedVisibility(
            visible = showOverlay,
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(0.8f),
                shape = RectangleShape
            ) {
                Text(text = stringResource(R.string.close))
            }
        }
    }
}
