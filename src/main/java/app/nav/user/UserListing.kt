/*
 * Shows a searchable, pull-to-refresh list of paged users and connects it to two view models.
 * RootUserListing collects state from DashboardViewModel and UserListViewModel, sets up the app
 * bar and the floating action button, then hands the paging items, image base URL and callbacks to
 * UserListing. UserListing puts a search bar above a LazyColumn, and UserListingItem draws each
 * row. Search text goes back to UserListViewModel.setSearchQuery, pull-to-refresh sets the
 * dashboard's refreshing flag, and a successful ulf result of true invalidates paging so the list
 * reloads.
 */
package app.nav.user

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import components.ConfirmationDialog
import components.UserProfileImage
import components.SearchBar
import components.SwitchableCard
import components.SyncTooltip
import app.ui.main.VisibilityState
import app.userlist.UserListViewModel
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserListing(
    users: LazyPagingItems<UserListItem>,
    userBaseUrl: String,
    imageLoader: ImageLoader,
    onRefresh: () -> Unit,
    refreshing: Boolean = false,
    onItemClick: (UserListItem) -> Unit = {},
    onSearch: (String) -> Unit
) {
    // Remembered here so the scroll position survives recompositions while pages load and the item
    // count changes.
    val listState = rememberLazyListState()

    Column {
        SearchBar(placeholderId = R.string.h_search_user, onSearch = onSearch)

        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = onRefresh) {

            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // While the first or a refreshed load runs, the whole list is replaced by a single
                // spinner item, so rows from earlier pages are not drawn during that time.
                if (users.loadState.refresh == LoadState.Loading) {
                    item {
                        Box {
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    }
                } else {
                    // Keys come from userId, so it must be unique across all loaded pages because
                    // LazyColumn rejects duplicate keys. Stable keys also let rows keep their
                    // identity when pages shift.
                    items(
                        count = users.itemCount,
                        key = users.itemKey { it.userId },
                        contentType = users.itemContentType { it }
                    ) { index ->
                        val item = users[index]
                        // users[index] gives null for placeholders that are not loaded yet, so
                        // such a slot keeps its index but draws nothing.
                        if (item != null) {
                            UserListingItem(
                                item = item,
                                baseUrl = userBaseUrl,
                                imageLoader = imageLoader,
                                onClick = onItemClick)
                        }
                    }
                }

                // The footer follows the append state. A spinner shows while the next page loads,
                // and any other state, including NotLoading and Error, adds a 50dp bottom spacer
                // after the last row.
                when (users.loadState.append) {
                    LoadState.Loading -> {
                        item {
                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp)) {
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.Center)
                                )
                            }
                        }
                    }

                    else -> {
                        item { Spacer(Modifier.padding(bottom = 50.dp)) }
                    }
                }
            }
        }
    }
}

@Composable
fun UserListingItem(
    item: UserListItem,
    baseUrl: String = "",
    imageLoader: ImageLoader,
    onClick: (UserListItem) -> Unit
) {
    // The role names come from a string array. With the 1-based roleId, roleId 2 picks the second
    // entry.
    val roles = stringArrayResource(R.array.roles).toList()
    val isDarkTheme = isSystemInDarkTheme()
    // The system dark-theme flag is passed to the card as enabled, and a click reports the whole
    // item, not just its id.
    SwitchableCard(onClick = {
        onClick(item)
    }, enabled = isDarkTheme, modifier = Modifier.padding(12.dp, 10.dp)) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp, 10.dp)
        ) {
            val context = LocalContext.current

            UserProfileImage(
                size = 80.dp,
                enabled = false,
                userImg = item.userImg,
                url = baseUrl.replace("xxx", item.userId) + item.userImg,
                localPath = LocalPathHelper.getUserProfileLocalPathWithFileName(context, item.userId, item.userImg),
                imageLoader = imageLoader
            )

            // weight(1f) makes the text column take the leftover width, which keeps the role label
            // and sync indicator at the row's right edge.
            Column(modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp)) {
                Text(
                    text = item.userName,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = item.email,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = item.phone,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // roleId is 1-based
            Text(
                text = roles[item.roleId - 1],
                style = MaterialTheme.typography.labelMedium
            )
            // Shows the item's syncStatus beside the role label.
            SyncTooltip(
                modifier = Modifier.padding(horizontal = 4.dp),
                syncStatus = item.syncStatus
            )
        }
    }

}

@Composable
fun RootUserListing(
    mainActivityViewModel: DashboardViewModel,
    userViewModel: UserListViewModel,
    onItemClick : (UserListItem) -> Unit,
    goToBilling : () -> Unit,
    onBackPress: () -> Unit = {}) {

    val context = LocalContext.current

    val userCount by userViewModel.userCount.collectAsState()
    val paymentItem by mainActivityViewModel.paymentItem.collectAsState()
    // rememberSaveable keeps the dialog open across configuration changes such as rotation.
    val showPaymentDialog = rememberSaveable { mutableStateOf(false) }

    // The dialog is visible while the flag is true. Dismissing clears the flag, and confirming
    // calls goToBilling.
    ConfirmationDialog(
        showPaymentDialog.value,
        title = 2131756244,
        message = 2131755187,
        confirmText = 2131755581,
        dismissText = 2131755289,
        onConfirm = goToBilling,
        onDismiss = {
            showPaymentDialog.value = false
        }
    )

    // Rebuilt when userCount or paymentItem changes so the click listener sees current values.
    // Example: userCount 3 with a null paymentItem gives a null status that is not "paid", so the
    // dialog opens. userCount 2 always calls onBackPress.
    val fabItem = remember(userCount, paymentItem) {
        FabItem.IconItem().apply {
            // From three users on, an unpaid plan shows the payment dialog instead
            setClickListener {
                if (userCount >= 3) {
                    if (paymentItem?.status != "paid") {
                        showPaymentDialog.value = true
                    } else {
                        onBackPress()
                    }
                } else {
                    onBackPress()
                }
            }
        }
    }

    val currentUser by mainActivityViewModel.currentUser.collectAsState()

    // Re-runs when the user or the rebuilt fabItem changes, so the view model always holds the
    // latest listener. roleId 1 or 2 shows the button, and any other role or a null user hides it.
    LaunchedEffect(currentUser, fabItem) {
        if (currentUser?.roleId == 1) {
            mainActivityViewModel.setFabVisible(VisibilityState.Visible)
            mainActivityViewModel.setFabState(fabItem)
        } else if (currentUser?.roleId == 2) {
            mainActivityViewModel.setFabVisible(VisibilityState.Visible)
            mainActivityViewModel.setFabState(fabItem)
        } else {
            mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
        }
    }

    val appTitle = context.getString(R.string.app_name)
    // Sets the app bar to show the app name as its title.
    AppBarConfiguration(AppBarState(title = appTitle))
    val ulfStatus by mainActivityViewModel.ulf.collectAsState()
    val refreshing by mainActivityViewModel.isRefreshing.collectAsState()
    // Re-runs each time ulf emits a new value. Only a success carrying true invalidates paging,
    // which makes userList reload its pages.
    LaunchedEffect(ulfStatus) {
        ulfStatus.onSuccess {
            if(it){
                userViewModel.invalidatePaging()
            }
        }
    }
    val users = userViewModel.userList.collectAsLazyPagingItems()
    val userBaseUrl by userViewModel.baseUrl.collectAsState()
    // onRefresh only sets the refreshing flag. The pull indicator then follows isRefreshing, which
    // is collected from the dashboard view model.
    UserListing(
        users,
        userBaseUrl,
        userViewModel.imageLoader,
        onRefresh = {
            mainActivityViewModel.setRefreshing(true)
        },
        refreshing = refreshing,
        onItemClick = onItemClick) {
            // This trailing lambda is onSearch, so every query from the search bar goes to the
            // user view model.
            userViewModel.setSearchQuery(it)
    }

}
