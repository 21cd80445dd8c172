package app.documentrenewal

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import components.CheckableDropdownItem
import components.DueProgressBar
import components.SearchBar
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.UserDropdown
import components.UserProfileImage
import components.searchBarModifier
import coil.ImageLoader
import app.auth.ui.DashboardViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.documentRenewal.model.DocumentRenewalListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import app.ui.main.VisibilityState
import documentrenewal.DocumentRenewalViewModel
import app.config2.UserSelectionViewModel

private fun readBaseUrl(state: State<String>) = state.value

private fun createUserState(): MutableState<UserListItem?> = mutableStateOf(null)

private fun getSelectedUser(state: MutableState<UserListItem?>): UserListItem? = state.value

private fun setSelectedUser(state: MutableState<UserListItem?>, user: UserListItem?) {
    state.value = user
}

private fun getSelectedRenewal(state: MutableState<DocumentRenewalListItem?>): DocumentRenewalListItem? = state.value

private fun setSelectedRenewal(
	state: MutableState<DocumentRenewalListItem?>,
	item: DocumentRenewalListItem?
) {
	state.value = item
}

private fun onRenewalPicked(state: MutableState<DocumentRenewalListItem?>, item: DocumentRenewalListItem) {
	setSelectedRenewal(state, item)
}

private fun onBottomSheetOpened(mainVm: DashboardViewModel) {
	mainVm.setRefreshing(true)
}

private fun onSortChanged(
	vehicleListViewModel: DocumentRenewalViewModel,
	tempHttpSort: Boolean,
	tempLocalSort: Boolean
) {
	vehicleListViewModel.setSortFilter(tempHttpSort, tempLocalSort)
}

private fun onSearchChanged(vehicleListViewModel: DocumentRenewalViewModel, query: String) {
	vehicleListViewModel.setSearchQuery(query)
}

private fun onUserPicked(
	vehicleListViewModel: DocumentRenewalViewModel,
	selectedUserItem: MutableState<UserListItem?>,
	user: UserListItem?
) {
	// The view model filter is set before the local selection, so the dropdown and the list change
	// together.
	vehicleListViewModel.setUserFilter(user)
	setSelectedUser(selectedUserItem, user)
}

private fun clearSelectedRenewal(state: MutableState<DocumentRenewalListItem?>) {
	setSelectedRenewal(state, null)
}

/**
 * One card per renewal, showing the user's image and name, the document, its due date and
 * progress. Its menu has a single entry that opens the document.
 */
@Composable
fun renderItemCard(
	item: DocumentRenewalListItem,
	userBaseUrl: String,
	onItemDocumentClick: (DocumentRenewalListItem) -> Unit = { },
	imageLoader: ImageLoader,
) {
	val context = LocalContext.current
	SwitchableCard(colors = SwitchableCardDefaults.defaultCardColors()) {
		Row(
			modifier = Modifier.padding(horizontal = 3.dp, vertical = 4.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// For example, a base of ".../xxx/" with userId "42" and userImg "p.png" gives
			// ".../42/p.png". Without a user, the placeholder becomes an empty string.
			val userImgFile = item.userListItem?.userImg
			// The base URL carries an "xxx" placeholder for the user's id
			val onlineProfileImageUrl =
				userBaseUrl.replace("xxx", item.userListItem?.userId ?: "") + item.userListItem?.userImg
			val localProfileImageUrl = LocalPathHelper.getUserProfileLocalPathWithFileName(
				context,
				item.userListItem?.userId ?: "",
				item.userListItem?.userImg
			)
			UserProfileImage(
				modifier = Modifier
					.padding(vertical = 12.dp)
					.padding(start = 6.dp, end = 8.dp),
				size = 38.dp,
				userImg = userImgFile,
				url = onlineProfileImageUrl,
				localPath = localProfileImageUrl,
				imageLoader = imageLoader,
			)
			Column(
				modifier = Modifier
					.weight(1f)
					.padding(vertical = 4.dp)
			) {
				Row {
					Column(
						modifier = Modifier
							.weight(1f)
							.padding(end = 4.dp)
					) {
						Text(
							text = item.userListItem?.userName ?: "",
							modifier = Modifier.padding(bottom = 3.dp),
							fontWeight = FontWeight.Bold,
							style = MaterialTheme.typography.titleMedium,
						)
						Text(
							text = item.documentName,
							modifier = Modifier.padding(bottom = 3.dp),
							overflow = TextOverflow.Ellipsis,
							maxLines = 1,
							style = MaterialTheme.typography.bodyMedium,
						)
						Text(
							text = item.dueDate,
							modifier = Modifier.padding(bottom = 3.dp),
							overflow = TextOverflow.Ellipsis,
							maxLines = 1,
							style = MaterialTheme.typography.labelMedium,
						)
						DueProgressBar(Modifier.padding(bottom = 3.dp), item.progress)
					}
					Box {
						// Saved per card, so an open menu stays open across recreation for the
						// card with the same key.
						var enableMap by rememberSaveable {
							mutableStateOf(false)
						}
						IconButton(
							onClick = { enableMap = true }
						) {
							Icon(Icons.Default.MoreVert, null)
						}
						DropdownMenu(
							expanded = enableMap,
							onDismissRequest = { enableMap = false }
						) {
							DropdownMenuItem(
								text = { Text(item.documentName) },
								onClick = {
									enableMap = false
									onItemDocumentClick(item)
								}
							)
						}
					}
				}
			}
		}
	}

}

/**
 * Stateless listing with a user filter, a search bar with sort controls, and a paged list. All
 * changes are reported through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderListing(
	items: LazyPagingItems<DocumentRenewalListItem>,
	userViewModel: UserSelectionViewModel,
	selectedUser: UserListItem?,
	userBaseUrl: String,
	onRenewalSelected: (DocumentRenewalListItem) -> Unit = {},
	imageLoader: ImageLoader,
	onRefresh: () -> Unit,
	isRefreshing: Boolean = false,
	onSortChanged: (Boolean, Boolean) -> Unit = { _, _ -> },
	onSearchChange: (String) -> Unit = {},
	onUserSelected: (UserListItem?) -> Unit,
) {
	val listState = rememberLazyListState()
	Column(modifier = Modifier
		.background(MaterialTheme.colorScheme.surface)) {
		UserDropdown(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 12.dp, vertical = 12.dp),
			userViewModel = userViewModel,
			userItem = selectedUser,
			onUserSelected = onUserSelected
		)
		SwitchableCard(
			modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
			colors = SwitchableCardDefaults.defaultCardColors()
		) {
			SearchBar(
				searchBarModifier()
					.padding(top = 4.dp, bottom = 6.dp),
				2131756155,
				onSearch = onSearchChange,
			) {
				// Defaults are httpSort off and localSort on. Both are saved, so the choice
				// survives recreation. The icon is rotated 180 degrees while httpSort is off.
				var httpSort by rememberSaveable { mutableStateOf(false) }
				var localSort by rememberSaveable { mutableStateOf(true) }
				val rotation by animateFloatAsState(
					targetValue = if (!httpSort) 180f else 0f,
					label = "DropdownAnimation"
				)
				// The flag is flipped before the callback, so the view model receives the new
				// value together with the unchanged local flag.
				IconButton(
					onClick = {
						httpSort = !httpSort
						onSortChanged(httpSort, localSort)
					}
				) {
					Icon(
						Icons.AutoMirrored.Filled.Sort,
						"Sort",
						Modifier.graphicsLayer { rotationZ = rotation }
					)
				}
				// Plain remember here, so the sort menu always starts closed after recreation.
				var expanded by remember { mutableStateOf(false) }
				IconButton(
					onClick = { expanded = !expanded }
				) {
					Icon(Icons.Default.MoreVert, null)
				}
				DropdownMenu(
					expanded = expanded,
					onDismissRequest = { expanded = false }
				) {
					CheckableDropdownItem(
						text = stringResource(2131755307),
						selected = localSort,
						onClick = {
							localSort = true
							expanded = false
							onSortChanged(httpSort, localSort)
						}
					)
					CheckableDropdownItem(
						text = stringResource(2131755308),
						selected = !localSort,
						onClick = {
							localSort = false
							expanded = false
							onSortChanged(httpSort, localSort)
						}
					)
				}
			}
		}
		PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh) {
			LazyColumn(
				modifier = Modifier.fillMaxSize(),
				state = listState,
				contentPadding = PaddingValues(start = 12.dp, top = 12.dp, end = 12.dp),
				verticalArrangement = Arrangement.spacedBy(12.dp)
			) {
				// During a refresh the rows are replaced by a single spinner rather than shown
				// under it.
				if (items.loadState.refresh == LoadState.Loading) {
					item { CircularProgressIndicator() }
				} else {
					// Keys must be unique per docRenewalId, since LazyColumn rejects duplicate
					// keys. Keying by id keeps scroll position and each card's saved menu state
					// tied to its document when pages insert rows. A null entry is a placeholder
					// not yet loaded and draws nothing.
					items(
						count = items.itemCount,
						key = items.itemKey { it.docRenewalId },
						contentType = items.itemContentType { it }
					) { index ->
						items[index]?.let { renewal ->
							renderItemCard(
								item = renewal,
								userBaseUrl = userBaseUrl,
								onItemDocumentClick = onRenewalSelected,
								imageLoader = imageLoader,
							)
						}
					}
				}
				// A second spinner marks a page being appended. Otherwise an empty trailing item
				// stands in its place.
				if (items.loadState.append == LoadState.Loading) {
					item { CircularProgressIndicator() }
				} else {
					item { Spacer(Modifier) }
				}
			}
		}
	}
}

/**
 * Wires the listing to the view models and shows the viewer for the picked renewal.
 */
@Composable
fun renderRootListing(
	documentRenewalViewModel: DocumentRenewalViewModel,
	userSelectionViewModel: UserSelectionViewModel,
	mainActivityViewModel: DashboardViewModel,
) {
	val context = LocalContext.current
	val activeUser = mainActivityViewModel.currentUser.collectAsState()
	val title = context.getString(R.string.title_renewal_documents)
	AppBarConfiguration(AppBarState(title = title))
	// Runs only when the signed-in user changes, not on every recomposition. Each run hides the
	// app bar and reinstalls this screen's hidden FAB state.
	LaunchedEffect(readUserItem(activeUser)) {
		mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
		mainActivityViewModel.setFabState(null)
	}

	val currentUlfStatus = mainActivityViewModel.ulf.collectAsState()
	val refreshing = mainActivityViewModel.isRefreshing.collectAsState()
	LaunchedEffect(readUlfStatusValue(currentUlfStatus)) {
		// Reloads only for a successful status carrying true. Any other status, or a false result,
		// leaves the list as is. Keying on the status value stops a repeated equal status from
		// reloading twice.
		readUlfStatusValue(currentUlfStatus).onSuccess { success ->
			if (success) {
				documentRenewalViewModel.invalidatePagingSource()
			}
		}
	}
	@Suppress("UNCHECKED_CAST")
	val items = documentRenewalViewModel.list.collectAsLazyPagingItems() as LazyPagingItems<DocumentRenewalListItem>
	val baseUrl = userSelectionViewModel.getBaseUrl().collectAsState()
	// The user filter is saved through UserListItem.saver, so it survives recreation. The open
	// renewal below uses plain remember and is not restored.
	val selectedUserItem = rememberSaveable(saver = UserListItem.Saver) { createUserState() }
	val selectedRenewal = remember { mutableStateOf<DocumentRenewalListItem?>(null) }

	// Pull-to-refresh opens the shared sheet through the main view model instead of reloading
	// here. The indicator follows that view model's refreshing flag.
	renderListing(
		items = items,
		userViewModel = userSelectionViewModel,
		selectedUser = getSelectedUser(selectedUserItem),
		userBaseUrl = readBaseUrl(baseUrl),
		imageLoader = documentRenewalViewModel.coilImageLoader,
		isRefreshing = readRefreshingFlag(refreshing),
		onRenewalSelected = { onRenewalPicked(selectedRenewal, it) },
		onRefresh = { onBottomSheetOpened(mainActivityViewModel) },
		onSortChanged = { tempHttpSort, tempLocalSort ->
			onSortChanged(documentRenewalViewModel, tempHttpSort, tempLocalSort)
		},
		onSearchChange = { query ->
			onSearchChanged(documentRenewalViewModel, query)
		},
		onUserSelected = { onUserPicked(documentRenewalViewModel, selectedUserItem, it) }
	)

	val renewal = getSelectedRenewal(selectedRenewal)
	// The viewer is composed only while a renewal is picked. Dismissing it clears the selection
	// and removes it.
	if (renewal != null) {
		DocumentRenewalViewer(
			documentRenewalListItem = renewal,
			onDismiss = { clearSelectedRenewal(selectedRenewal) }
		)
	}
}

private fun readUserItem(state: State<UserItem?>): UserItem? = state.value

private fun readUlfStatusValue(state: State<ULFStatus>): ULFStatus = state.value

private fun readRefreshingFlag(state: State<Boolean>): Boolean = state.value
