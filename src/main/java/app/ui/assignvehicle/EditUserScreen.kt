package app.ui.assignvehicle

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.UserSelectionViewModel
import app.userlist.UserViewModel
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import dalsaLor.GenericDialog
import dalsaLor.LoaderOverlay
import dalsaLor.UserSelectionBottomSheet
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import kotlinx.coroutines.flow.collectLatest
import theme.appBarIconColor

/**
 * The edit-user screen (own profile or another user's), written from the user graph's calls: the
 * user's name, e-mail and phone, role and manager, assigned vehicles, licence and documents, and
 * Save (UserViewModel.editUser), which leaves with true on success. The fuller tabbed screen of
 * another version (EditUserCompose.kt) stays out of the build.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun editUserCompose(
    dashboardViewModel: DashboardViewModel,
    vehicleViewModel: VehicleViewModel,
    vehicleListViewModel: VehicleListViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    userViewModel: UserViewModel,
    onDocumentClick: (Int, DocumentUser) -> Unit,
    onLicenseClick: () -> Unit,
    onAddDocClick: () -> Unit,
    onBilling: () -> Unit,
    onBack: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val loggedUser by dashboardViewModel.currentUser.collectAsState()
    val payment by dashboardViewModel.paymentItem.collectAsState()
    val user by userViewModel.getUserItemFlow().collectAsState()
    val vehicles by userViewModel.getVehicleListFlow().collectAsState()
    val pendingVehicle by userViewModel.getSelectedVehicleFlow().collectAsState()
    val repoEvent by userViewModel.getIdealFlowState().collectAsState()
    val isPaid = payment?.status == "paid"
    // Technicians may only save their own profile
    val canSave = user.currentUser || loggedUser?.roleId != 4

    var showBillingDialog by rememberSaveable { mutableStateOf(false) }
    var showManagerSheet by rememberSaveable { mutableStateOf(false) }
    var showVehicleSheet by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        userViewModel.getIdealFlowState().collectLatest { event ->
            event.onSuccess { message ->
                dashboardViewModel.showSnackBarDefault(message)
                onBack(true)
            }.onError { error ->
                dashboardViewModel.showSnackBarDefault(error)
            }
        }
    }

    // Managers pick from admins; drivers and technicians from admins and managers
    LaunchedEffect(user.roleId) {
        when (user.roleId) {
            1, 2 -> userSelectionViewModel.showVehicles(listOf(1))
            3, 4 -> userSelectionViewModel.showVehicles(listOf(1, 2))
        }
    }

    val save = { if (canSave) userViewModel.editUser(user) }
    AppBarConfiguration(
        appBarState = AppBarState(
            title = context.getString(R.string.edit_user_title),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                if (canSave) {
                    IconButton(onClick = save, enabled = !repoEvent.isLoading()) {
                        Icon(Icons.Filled.Check, contentDescription = stringResource(R.string.save),
                            tint = appBarIconColor(!repoEvent.isLoading()))
                    }
                }
            },
            onBackPress = { onBack(false) }
        )
    )
    BackHandler { onBack(false) }

    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        OutlinedTextField(value = user.userName, onValueChange = { userViewModel.updateUserItem(user.copy(userName = it)) },
            label = { Text(stringResource(R.string.name)) }, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(value = user.email, onValueChange = { userViewModel.updateUserItem(user.copy(email = it)) },
            label = { Text(stringResource(R.string.email)) }, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(value = user.phone, onValueChange = { userViewModel.updateUserItem(user.copy(phone = it)) },
            label = { Text(stringResource(R.string.phone)) }, modifier = Modifier.fillMaxWidth())
        // Nobody changes his own role; managers may not make admins or managers
        RoleTypeDropDown(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            enabled = !user.currentUser,
            selectedIndex = { user.roleId },
            onSelect = { role ->
                if (loggedUser?.roleId == 2 && (role == 1 || role == 2)) {
                    dashboardViewModel.showSnackBarDefault(context.getString(
                        R.string.role_high_level_exception_add_user_exception, if (role == 1) "Admin" else "Manager"))
                } else if (role == 4 && !isPaid) {
                    showBillingDialog = true
                } else {
                    userViewModel.updateUserItem(user.copy(roleId = role))
                }
            }
        )
        if (user.roleId != 1) {
            OutlinedButton(onClick = { showManagerSheet = true }, modifier = Modifier.padding(top = 8.dp)) {
                Text(stringResource(R.string.manager) + ": " + (user.managerName ?: ""))
            }
        }
        OutlinedButton(onClick = { showVehicleSheet = true }, modifier = Modifier.padding(top = 8.dp)) {
            Text(stringResource(R.string.assign_vehicles) + " (" + vehicles.data.size + ")")
        }
        UserLicenseItem(item = user.licenseInfo, onClick = onLicenseClick)
        user.additionalDocumentUsers.forEachIndexed { index, document ->
            UserDocumentItem(item = document, onClick = { onDocumentClick(index, document) })
        }
        OutlinedButton(onClick = { if (isPaid) onAddDocClick() else showBillingDialog = true }) {
            Text(stringResource(R.string.upload_document))
        }
    }

    GenericDialog(
        dismissOnBackPress = showBillingDialog,
        title = context.getString(R.string.premium_required),
        message = context.getString(R.string.premium_feature, context.getString(R.string.plan_name_premium)),
        buttonRes = R.string.start_free_trial,
        dismissRes = R.string.cancel,
        onConfirm = {
            showBillingDialog = false
            onBilling()
        },
        onDismiss = { showBillingDialog = false }
    )
    // A manager removing the last operator of a vehicle confirms it first
    GenericDialog(
        dismissOnBackPress = pendingVehicle != null,
        titleRes = R.string.assign_vehicles,
        message = context.getString(R.string.vehicle_last_operator),
        onConfirm = {
            userViewModel.removeSelectedVehicle()
            userViewModel.clearSelectedVehicle()
        },
        onDismiss = { userViewModel.clearSelectedVehicle() }
    )
    UserSelectionBottomSheet(
        userViewModel = userSelectionViewModel,
        isVisible = showManagerSheet,
        sheetState = rememberModalBottomSheetState(),
        onDismiss = { showManagerSheet = false },
        onItemSelected = {
            userViewModel.updateUserItem(user.copy(managerId = it.userId, managerInfo = it, managerName = it.userName))
        }
    )
    AssignVehicleBottomSheet(
        vehicleGroupListingViewModel = vehicleListViewModel,
        assignedVehicles = vehicles,
        onVehicleSelect = userViewModel::selectVehicle,
        showSheet = showVehicleSheet,
        sheetState = rememberModalBottomSheetState(),
        onDismiss = { showVehicleSheet = false },
    )
    LoaderOverlay(repoEvent)
}
