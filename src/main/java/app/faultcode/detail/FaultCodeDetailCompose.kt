/*
 * Renders the fault-code screen for one vehicle: a header with the vehicle image and a fault
 * summary, then a list where faults without an issue can be ticked and grouped into a new issue.
 * FaultCodeDetailCompose reads the view models' flows and switches on the loading state. It passes
 * one SnapshotStateList of selected faults down to FaultCodeLazyColumn and its row items, which
 * add entries to it and remove them. Confirming the dialog hands that list to the view model's
 * createIssue; when the ideal flow then reports success, issues are refreshed and the fault codes
 * reload, and the selection is cleared as soon as loading begins. Back navigation is held off
 * while ideal is loading, and a bottom sheet lists the codes flow whenever it is non-empty.
 */
package app.faultcode.detail

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.domain.integration.model.VehicleFaultItem
import components.GenericModalBottomSheet
import components.HeaderWithContent
import components.LoaderOverlay
import components.SwitchableCard
import components.VehicleImage
import components.GenericDialog
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import androidx.compose.runtime.mutableStateListOf
import faultcodedetail.viewmodel.FaultCodeDetailViewModel

/**
 * Permission checks arrive as lambdas, so they are evaluated at each click or recomposition; the
 * shared createIssueForFault list is read here for the dialog counts and changed by the row items.
 */
@Composable
fun FaultCodeLazyColumn(
	modifier: Modifier = Modifier,
	canCreateIssue: () -> Boolean,
	showCreateIssueButton: () -> Boolean,
	createIssueForFault: SnapshotStateList<VehicleFaultItem.Fault>,
	faults: List<VehicleFaultItem.Fault>,
	createIssue: () -> Unit,
	goToIssue: (VehicleFaultItem.Fault) -> Unit,
) {

	// With no faults, only a centred message fills the modifier's area, and no list, button or
	// dialog is composed.
	if (faults.isEmpty()) {
		Box(
			modifier = modifier
		) {
			Text(
				text = stringResource(2131755481),
				modifier = Modifier.align(Alignment.Center),
				textAlign = TextAlign.Center
			)
		}
	} else {
		Box(
			modifier = modifier
		) {
			val listState = rememberLazyListState()
			LazyColumn(
				state = listState
			) {
				// A fault with an issueId already belongs to an issue and is shown read-only with
				// a link; only faults whose issueId is null can be selected.
				items(faults) { fault ->
					if (fault.issueId != null) {
						ExistingFaultCodeIssueItem(fault = fault, goToIssue = goToIssue)
					} else {
						NewFaultCodeIssueItem(
							canCreateIssue = canCreateIssue,
							createIssueForFault = createIssueForFault,
							fault = fault
						)
					}
				}
				item {
					// Keeps the last item clear of the floating button
					Spacer(modifier = Modifier.height(80.dp))
				}
			}

			// The create button appears only while showCreateIssueButton returns true, which the
			// caller ties to a non-empty selection and a permitted role.
			AnimatedVisibility(
				visible = showCreateIssueButton(),
				modifier = Modifier.align(Alignment.BottomCenter),
				enter = fadeIn(),
				exit = fadeOut()
			) {
				// showDialog lives inside AnimatedVisibility, so once the button has faded out and
				// left composition, the flag starts again as false when the button returns.
				var showDialog by rememberSaveable { mutableStateOf(false) }
				Button(
					onClick = { showDialog = true },
					modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
					shape = MaterialTheme.shapes.small
				) {
					Icon(imageVector = Icons.Default.Add, contentDescription = null)
				}
				// The plural title and message take the selection size, so three selected faults
				// pick the quantity form for 3; confirming calls createIssue, which the caller
				// wires to the view model with the current selection.
				GenericDialog(
					dismissOnBackPress = showDialog,
					title = pluralStringResource(2131623938, createIssueForFault.size),
					message = pluralStringResource(2131623937, createIssueForFault.size),
					onConfirm = createIssue,
					onDismiss = { showDialog = false }
				)
			}
		}
	}
}

/**
 * Both the card click and the checkbox flip this fault's membership in the shared selection; the
 * card goes through toggleFaultSelection, which checks permission itself, while the checkbox is
 * disabled when canCreateIssue is false.
 */
@Composable
fun NewFaultCodeIssueItem(
	modifier: Modifier = Modifier,
	canCreateIssue: () -> Boolean,
	createIssueForFault: SnapshotStateList<VehicleFaultItem.Fault>,
	fault: VehicleFaultItem.Fault,
) {
	SwitchableCard(
		onClick = { toggleFaultSelection(canCreateIssue, createIssueForFault, fault) },
		enabled = isSystemInDarkTheme(),
		modifier = modifier
	) {
		Row(verticalAlignment = Alignment.CenterVertically) {
			// checked is recomputed from the list on each recomposition, so the tick follows the
			// SnapshotStateList rather than local state; membership is decided by contains, that
			// is, by the fault's equals.
			Checkbox(
				checked = createIssueForFault.contains(fault),
				onCheckedChange = {
					if (createIssueForFault.contains(fault))
						createIssueForFault.remove(fault)
					else
						createIssueForFault.add(fault)
				},
				enabled = canCreateIssue()
			)
			Text(
				text = "${fault.dtcShortCode} - ${fault.dtcDescription}",
				modifier = Modifier.padding(end = 4.dp)
			)
		}
	}
}

/**
 * Does nothing when creation is not permitted; otherwise it removes the fault if present or
 * appends it, so this path never adds the same fault twice. Example: from an empty list, one click
 * gives [fault] and a second click gives [] again.
 */
private fun toggleFaultSelection(
	canCreateIssue: () -> Boolean,
	createIssueForFault: SnapshotStateList<VehicleFaultItem.Fault>,
	fault: VehicleFaultItem.Fault,
) {
	if (canCreateIssue()) {
		if (createIssueForFault.contains(fault))
			createIssueForFault.remove(fault)
		else
			createIssueForFault.add(fault)
	}
}

/**
 * Builds a one-row vehicle summary from VehicleFaultItem (image, name, fault count and the joined
 * codes), with all text dimmed to half alpha when the vehicle is inactive.
 */
@Composable
fun VehicleFaultHeader(
	item: VehicleFaultItem,
	vehicleBaseUrl: String,
	imageLoader: ImageLoader,
) {
	val context = LocalContext.current

	Row(
		modifier = Modifier.fillMaxWidth().padding(horizontal = 3.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// The remote URL is plain concatenation with no separator inserted after the base: base
		// "B/", vehId 7 and vehImg "a.png" give "B/7/a.png". The local path is derived from the
		// same id and file name.
		VehicleImage(
			size = 45f,
			imageKey = item.vehImg,
			colorEnabled = item.vehActive,
			outOfService = item.vehOOS,
			url = "$vehicleBaseUrl${item.vehId}/${item.vehImg}",
			localPath = LocalPathHelper.getVehicleProfileLocalPathWithFileName(
				context,
				item.vehId,
				item.vehImg
			),
			imageLoader = imageLoader
		)
		Column(modifier = Modifier.weight(1f).padding(vertical = 4.dp)) {
			Row(
				modifier = Modifier.padding(bottom = 3.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				Text(
					text = item.vehName,
					modifier = Modifier.weight(1f),
					// Inactive vehicles are shown dimmed
					color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
					else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
					fontWeight = FontWeight.Bold,
					style = MaterialTheme.typography.titleSmall
				)
			}
			Row(modifier = Modifier.padding(bottom = 3.dp)) {
				// The count is used both as the format argument and to pick the plural word, so 2
				// faults select the quantity-2 form.
				Text(
					text = stringResource(
						2131755485,
						item.faults.size,
						pluralStringResource(2131623943, item.faults.size)
					),
					modifier = Modifier.weight(1f),
					color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
					else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
					overflow = TextOverflow.Ellipsis,
					maxLines = 1
				)
			}
			Row(modifier = Modifier.padding(bottom = 3.dp)) {
				// Codes are joined as, for example, "P0101, P0300"; an empty faults list joins to
				// an empty string, which is replaced by a fixed message.
				var allFaultCodes = item.faults.joinToString(", ") { fault -> fault.dtcShortCode }
				if (allFaultCodes.isEmpty()) {
					allFaultCodes = context.getString(2131755480)
				}
				Text(
					text = allFaultCodes,
					modifier = Modifier.weight(1f),
					color = if (item.vehActive) MaterialTheme.colorScheme.onSurface
					else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
					overflow = TextOverflow.Ellipsis
				)
			}
		}
	}
}

/**
 * Shows a fault that already has an issue: a permanently ticked, disabled checkbox whose change
 * handler does nothing, and an underlined clickable label that passes the fault to goToIssue.
 */
@Composable
fun ExistingFaultCodeIssueItem(
	modifier: Modifier = Modifier,
	fault: VehicleFaultItem.Fault,
	goToIssue: (VehicleFaultItem.Fault) -> Unit,
) {
	SwitchableCard(enabled = isSystemInDarkTheme(), modifier = modifier) {
		Row(verticalAlignment = Alignment.CenterVertically) {
			Checkbox(checked = true, onCheckedChange = {}, enabled = false)
			Text(
				text = "${fault.dtcShortCode} - ${fault.dtcDescription}",
				modifier = Modifier.padding(end = 4.dp)
			)
		}
		Text(
			text = stringResource(2131755486), modifier = Modifier.composed {
				clickable {
					goToIssue(fault)
				}
			}.padding(horizontal = 12.dp).padding(bottom = 6.dp),
			color = MaterialTheme.colorScheme.primary,
			textDecoration = TextDecoration.Underline
		)
	}
}
/**
 * Screen entry point. It collects the user, the loading state of the fault list, the ideal state
 * of issue creation and the image base URL. The selected faults are kept in a remembered list that
 * lasts across recompositions but not beyond leaving composition.
 */
@Composable
fun FaultCodeDetailCompose(
	mainActivityViewModel: DashboardViewModel,
	faultCodeDetailViewModel: FaultCodeDetailViewModel,
	vehicleGroupListingViewModel: VehicleListViewModel,
	goToIssue: (VehicleFaultItem.Fault) -> Unit,
	popBack: () -> Unit,
) {
	val context = LocalContext.current
	val user by mainActivityViewModel.userState.collectAsState()
	val isLoading by faultCodeDetailViewModel.loading.collectAsState()
	val fault by faultCodeDetailViewModel.ideal.collectAsState()
	val vehicleBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
	val createIssueForFault = remember { mutableStateListOf<VehicleFaultItem.Fault>() }
	// Leaving the screen is blocked while an issue is being created
	val canGoBack by remember(fault) {
		derivedStateOf {
			!fault.isLoading()
		}
	}
	val title = context.getString(R.string.fault_detail_title)
	// The app bar back action and the system BackHandler below both check canGoBack, so neither
	// path pops the screen while ideal reports loading.
	AppBarConfiguration(
		AppBarState(
			title = title,
			isDrawerEnabled = false,
			isTopDestination = false,
			onBackPress = {
				if (canGoBack) popBack()
			}
		)
	)
	BackHandler {
		if (canGoBack) popBack()
	}

	// Keyed on Unit, so the FAB is hidden once when the screen enters composition, not on every
	// recomposition.
	LaunchedEffect(Unit) {
		mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
	}

	// Reruns on every change of the loading state and empties the selection whenever a new load
	// begins, so ticks from before a reload never carry over to the refreshed list.
	LaunchedEffect(isLoading) {
		if (isLoading.isLoading()) {
			createIssueForFault.clear()
		}
	}

	// Collects ideal for the life of the screen; each success, such as a created issue, refreshes
	// issues and reloads the fault codes, and if that reload enters loading, the effect above
	// clears the selection.
	LaunchedEffect(Unit) {
		faultCodeDetailViewModel.ideal.collectLatest { event ->
			if (event is RepoSuccessWithData<*>) {
				mainActivityViewModel.refreshIssues()
				faultCodeDetailViewModel.loadFaultCodes()
			}
		}
	}
	// Cross-fades between the error, loading and loaded views, keyed on the loading state; any
	// other state renders nothing.
	AnimatedContent(targetState = isLoading) { isLoading ->
		when {
			isLoading is RepoError -> {
				Box(modifier = Modifier.fillMaxSize()) {
					Column(
						modifier = Modifier.align(Alignment.Center),
						verticalArrangement = Arrangement.spacedBy(4.dp),
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						Text(
							text = stringResource(2131755416),
							modifier = Modifier.padding(horizontal = 8.dp),
							textAlign = TextAlign.Center
						)
						// Retry simply calls loadFaultCodes again.
						Button(
							onClick = { faultCodeDetailViewModel.loadFaultCodes() },
							shape = MaterialTheme.shapes.small
						) {
							Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
						}
					}
				}
			}

			isLoading is RepoLoading -> {
				Box(modifier = Modifier.fillMaxSize()) {
					Column(
						modifier = Modifier.align(Alignment.Center),
						verticalArrangement = Arrangement.spacedBy(4.dp),
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						CircularProgressIndicator()
						Text(
							text = stringResource(2131755483),
							modifier = Modifier.padding(horizontal = 8.dp)
						)
					}
				}
			}

			isLoading is RepoSuccessWithData<*> -> {
				// The success payload is expected to be a VehicleFaultItem; a payload of any other
				// type throws ClassCastException at this cast.
				val item = isLoading.data as VehicleFaultItem
				Column {
					HeaderWithContent {
						VehicleFaultHeader(
							item = item,
							vehicleBaseUrl = vehicleBaseUrl,
							imageLoader = vehicleGroupListingViewModel.coilImageLoader
						)
					}
					// The list takes the remaining height through weight. Both role checks are
					// lambdas over the collected user, and a null user matches neither role, so
					// selection and the create button stay unavailable until a user is present.
					FaultCodeLazyColumn(
						modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp).weight(1.2f),
						// Users with role 1 or 2 may create issues
						canCreateIssue = { user?.roleId == 1 || user?.roleId == 2 },
						showCreateIssueButton = {
							createIssueForFault.isNotEmpty() && (user?.roleId == 1 || user?.roleId == 2)
						},
						createIssueForFault = createIssueForFault,
						faults = item.faults,
						createIssue = {
							faultCodeDetailViewModel.createIssue(item.vehId, createIssueForFault)
						},
						goToIssue = goToIssue
					)
				}
			}

			else -> {}
		}
	}
	// The bottom sheet depends only on the codes flow: it shows while the list is non-empty, and
	// dismissing it sets the codes to an empty list, which removes the sheet.
	val faultCodes by faultCodeDetailViewModel.codes.collectAsState()
	if (faultCodes.isNotEmpty()) {
		GenericModalBottomSheet(
			onDismissRequest = { faultCodeDetailViewModel.setCodes(emptyList()) },
			content = {
				Text(
					text = pluralStringResource(2131623942, faultCodes.size),
					modifier = Modifier.padding(horizontal = 12.dp),
					fontWeight = FontWeight.Bold,
					style = MaterialTheme.typography.titleMedium
				)
				LazyColumn(
					state = rememberLazyListState(),
					contentPadding = PaddingValues(12.dp)
				) {
					items(faultCodes) { faultCode ->
						Text(text = "${faultCode.dtcShortCode} - ${faultCode.dtcDescription}")
					}
					item {
						Spacer(modifier = Modifier.height(80.dp))
					}
				}
			}
		)
	}

	// LoaderOverlay receives the ideal state, the same state that blocks back navigation.
	LoaderOverlay(fault)
}
