/*
 * Renders the add/edit user screen as two tabs: a scrollable profile form and a documents list. No
 * user data is held locally. Every edit builds a copy of the UserItem and hands it to
 * changeUserValue, so the caller owns the state and recomposes with the new item; only dialog
 * flags live here. Whether a field can be edited depends on item.currentUser, item.userActive and
 * whether originalUser?.roleId is 1 or 2. Role 4 shows the license card and driver settings and
 * hides the assigned vehicles button. The camera permission is checked before openCamera is
 * called, and choosing role 4 without a paid payment opens a dialog that leads to goToBilling.
 */
package ixdavel.andriod.lanteza.screens.user.addEditUser

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import components.CameraPermissionDialog
import components.DatePickerTextField
import components.DialogSize
import components.GenericDialog
import components.ConfirmationDialog
import components.TabHelper
import components.TitleCardComponent
import ixdavel.andriod.lanteza.screens.components.rowItemModifier
import app.ui.assignvehicle.LicenseItemContent
import app.ui.assignvehicle.RoleTypeDropDown
import app.ui.assignvehicle.UserComposeProfileImage
import app.ui.assignvehicle.UserDocumentItems
import java.util.Locale
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.PermissionUtil
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.uiModel.TabItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import theme.readOnlyFieldColors

/**
 * Tab host for the user screen. TabHelper reports the selected page through onPageChanged and
 * renders the body for that page: page 0 is the profile form, page 1 is the documents list, and
 * any other index renders nothing.
 */
@Composable
fun UserCompose(
    modifier: Modifier = Modifier,
    payment: PaymentItem?,
    goToBilling: () -> Unit,
    item: UserItem,
    originalUser: UserItem?,
    entity: OrganisationEntity? = null,
    assignedVehicles: List<*>,
    isAddUser: Boolean = false,
    openDocumentScreenClicked: (Int, DocumentUser) -> Unit = { _, _ -> },
    closeDialog: () -> Unit = {},
    changeUserValue: (UserItem) -> Unit = {},
    onDriverClick: () -> Unit = {},
    onAssignVehiclesClick: () -> Unit = {},
    isImageUploading: () -> Boolean = { false },
    openCamera: () -> Unit = {},
    userBaseUrl: String,
    imageLoader: ImageLoader,
    onPageChanged: (Int) -> Unit = {}
) {
    // The list is rebuilt on each recomposition, and its order must match the when branches below:
    // the first tab is page 0 and the second is page 1.
    val tabs = listOf(
        TabItem(stringResource(2131756378)),
        TabItem(stringResource(2131756377))
    )
    TabHelper(modifier = modifier, items = tabs, onPageChanged = onPageChanged) { _, page ->
        when (page) {
            0 -> UserProfile(
                item,
                originalUser,
                payment,
                goToBilling,
                entity,
                assignedVehicles,
                isAddUser,
                onDriverClick,
                onAssignVehiclesClick,
                isImageUploading,
                openCamera,
                changeUserValue,
                userBaseUrl,
                imageLoader
            )

            // The documents tab receives only the item, the original user and the two document
            // callbacks; profile-only arguments are not passed to it.
            1 -> UserDocument(item, originalUser, openDocumentScreenClicked, closeDialog)

            else -> {}
        }
    }
}

/**
 * Lazy list whose first row is always the license card, followed by one row per entry in
 * item.additionalDocumentUsers. If that list is empty, only the license card is shown.
 */
@Composable
fun UserDocument(
    item: UserItem,
    originalUser: UserItem?,
    openDocumentScreenClicked: (Int, DocumentUser) -> Unit = { _, _ -> },
    closeDialog: () -> Unit = {}
) {
    LazyColumn {
        // License Card as first item
        item {
            with(LicenseItemContent(item, closeDialog)) { renderLicenseItem() }
        }

        // Additional Documents
        val documents = item.additionalDocumentUsers
        // Each row builds its own UserDocumentItems over the whole documents list and renders the
        // entry at its index, so three documents give indexes 0, 1 and 2.
        items(documents.size) { index ->
            with(UserDocumentItems(documents, originalUser, openDocumentScreenClicked)) { renderIndexedItem(index) }
        }
    }
}

@Composable
fun UserProfile(
    item: UserItem,
    originalUser: UserItem?,
    payment: PaymentItem?,
    goToBilling: () -> Unit,
    entity: OrganisationEntity? = null,
    assignedVehicles: List<*>,
    isAddUser: Boolean = false,
    onDriverClick: () -> Unit = {},
    onAssignVehiclesClick: () -> Unit = {},
    isImageUploading: () -> Boolean = { false },
    openCamera: () -> Unit = {},
    changeUserValue: (UserItem) -> Unit = {},
    userBaseUrl: String,
    imageLoader: ImageLoader
) {
    // The context is captured once so the permission check and the local image path lookup use the
    // same Android context.
    val context = LocalContext.current
    var permissionRequested by remember { mutableStateOf(false) }
    CameraPermissionDialog(
        permissionRequested,
        {
            // Clearing the flag on dismiss lets a later photo click raise the permission dialog
            // again.
            permissionRequested = false
        },
        openCamera)
    // Opens the camera right away when permission is already granted, otherwise asks for it first
    val onChangePhotoClick: () -> Unit = remember {
        {
            // The camera opens only if the permission is already granted; otherwise setting the
            // flag shows CameraPermissionDialog, which receives openCamera as its grant path.
            if (PermissionUtil.isPermissionGranted(context, "android.permission.CAMERA")) {
                openCamera()
            } else {
                permissionRequested = true
            }
        }
    }

    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // Shared row modifier that adds 6dp of top padding and fills the width; several rows and
        // the final spacer reuse it.
        val rowModifier = Modifier.padding(top = 6.dp).fillMaxWidth()

        TitleCardComponent(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), 2131756378) {
            Row(modifier = rowModifier, verticalAlignment = Alignment.Top) {
                Column(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    UserComposeProfileImage(
                        size = 140.dp,
                        title = item.userImg,
                        url = userBaseUrl.replace("xxx", item.userId) + item.userImg,
                        localPath = LocalPathHelper.getUserProfileLocalPathWithFileName(
                            context,
                            item.userId,
                            item.userImg
                        ),
                        imageLoader = imageLoader,
                        onClick = {
                            if (item.currentUser || originalUser?.roleId == 1 || originalUser?.roleId == 2) {
                                // Tapping the image clears userImg, but only when the user is
                                // editing their own profile or the editor's role is 1 or 2. This
                                // is the same rule that enables the photo button.
                                changeUserValue(item.copy(userImg = null))
                            }
                        }
                    )
                    // isImageUploading is a lambda read during composition. While it returns true,
                    // a spinner replaces the photo button so a second upload cannot be started.
                    if (isImageUploading()) {
                        CircularProgressIndicator(modifier = Modifier.size(100.dp).padding(21.dp))
                    } else {
                        Button(
                            onClick = onChangePhotoClick,
                            enabled = item.currentUser || originalUser?.roleId == 1 || originalUser?.roleId == 2,
                            shape = MaterialTheme.shapes.small
                        ) {
                            // The label reads "add" when userImg is null or empty and "change"
                            // otherwise.
                            Text(
                                text = stringResource(
                                    if (item.userImg.isNullOrEmpty()) R.string.add_photo else R.string.change_photo
                                )
                            )
                        }
                    }
                }
                Column(modifier = rowItemModifier()) {
                    // Email is editable only when adding a user. Input is lowercased with
                    // Locale.ROOT, so the result does not depend on the device language; a Turkish
                    // locale, for example, would otherwise map "I" to a dotless i.
                    OutlinedTextField(
                        value = item.email,
                        onValueChange = { changeUserValue(item.copy(email = it.lowercase(Locale.ROOT))) },
                        modifier = rowModifier,
                        enabled = isAddUser,
                        label = { Text(text = stringResource(R.string.email)) },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        singleLine = true
                    )
                    // Name, address, phone and joining date all share one rule: the user must be
                    // active, and the editor must be either that user or hold role 1 or 2.
                    OutlinedTextField(
                        value = item.userName,
                        onValueChange = { changeUserValue(item.copy(userName = it)) },
                        modifier = rowModifier,
                        enabled = item.userActive && (item.currentUser
                                || originalUser?.roleId == 1 || originalUser?.roleId == 2),
                        label = { Text(text = stringResource(R.string.name)) },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.Words,
                            imeAction = ImeAction.Next
                        ),
                        singleLine = true
                    )
                }
            }
            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = item.homeAddress,
                    onValueChange = { changeUserValue(item.copy(homeAddress = it)) },
                    modifier = rowItemModifier(),
                    enabled = item.userActive && (item.currentUser
                            || originalUser?.roleId == 1 || originalUser?.roleId == 2),
                    label = { Text(text = stringResource(R.string.address)) },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences,
                        imeAction = ImeAction.Next
                    ),
                    maxLines = 2
                )
            }
            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = item.phone,
                    onValueChange = { changeUserValue(item.copy(phone = it)) },
                    modifier = rowItemModifier(),
                    enabled = item.userActive && (item.currentUser
                            || originalUser?.roleId == 1 || originalUser?.roleId == 2),
                    label = { Text(text = stringResource(R.string.phone)) },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Next
                    ),
                    singleLine = true
                )
                // The joining date is handled as a Long, and each picked date is written back
                // through changeUserValue as a copy of the item.
                DatePickerTextField(
                    rowItemModifier(),
                    item.userActive && (item.currentUser
                            || originalUser?.roleId == 1 || originalUser?.roleId == 2),
                    item.joiningDate,
                    null,
                    stringResource(2131755768),
                    { date: Long -> changeUserValue(item.copy(joiningDate = date)) }
                )
            }
        }

        TitleCardComponent(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), 2131756128) {
            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // isPaid is recomputed only when a different payment instance arrives. A null
                // payment, or any status other than "paid", counts as unpaid.
                val isPaid by remember(payment) { derivedStateOf { payment?.status == "paid" } }
                // rememberSaveable keeps the upgrade dialog open across configuration changes.
                var showUpgradeDialog by rememberSaveable { mutableStateOf(false) }
                ConfirmationDialog(
                    showDialog = showUpgradeDialog,
                    title = 2131756244,
                    message = 2131756034,
                    confirmText = 2131755581,
                    dismissText = 2131755289,
                    onConfirm = goToBilling,
                    onDismiss = { showUpgradeDialog = false }
                )
                // The role picker is enabled only for other users who are active, and only when
                // the editor's role is 1 or 2. The current role is supplied lazily as a lambda.
                RoleTypeDropDown(
                    rowItemModifier(),
                    !item.currentUser && item.userActive
                            && (originalUser?.roleId == 1 || originalUser?.roleId == 2),
                    { item.roleId }
                ) { roleId ->
                    // Role 4 needs a paid plan
                    if (!isPaid && roleId == 4) {
                        showUpgradeDialog = true
                    } else if (roleId != 1 && roleId != 4) {
                        changeUserValue(
                            item.copy(
                                roleId = roleId,
                                managerId = originalUser?.userId,
                                managerInfo = originalUser?.toUserListItem(),
                                managerName = originalUser?.userName
                            )
                        )
                    } else {
                        changeUserValue(
                            item.copy(
                                roleId = roleId,
                                managerId = "-1",
                                managerInfo = null,
                                managerName = "N/A"
                            )
                        )
                    }
                }
            }
            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // Driver settings appear only for a role 4 user viewed by an editor with role 1 or
                // 2. The button is also disabled until the organisation entity is present and the
                // user is active.
                androidx.compose.animation.AnimatedVisibility(
                    visible = item.roleId == 4 && (originalUser?.roleId == 1 || originalUser?.roleId == 2),
                    modifier = rowItemModifier(),
                    label = ""
                ) {
                    TextButton(
                        onClick = onDriverClick,
                        enabled = item.userActive && entity != null
                    ) {
                        Text(text = stringResource(R.string.driver_settings))
                    }
                }
                var showDeactivateDialog by rememberSaveable { mutableStateOf(false) }
                // The status field is disabled and read-only, showing one of two strings based on
                // userActive; only its trailing Switch reacts to input.
                OutlinedTextField(
                    value = stringResource(if (item.userActive) 2131755039 else 2131755625),
                    onValueChange = { },
                    modifier = rowItemModifier(),
                    enabled = false,
                    readOnly = true,
                    label = { Text(text = stringResource(R.string.status)) },
                    trailingIcon = {
                        Switch(
                            checked = item.userActive,
                            onCheckedChange = { checked ->
                                if (checked) {
                                    changeUserValue(item.copy(userActive = true))
                                } else {
                                    showDeactivateDialog = true
                                }
                            },
                            enabled = !isAddUser && !item.currentUser
                                    && (originalUser?.roleId == 1 || originalUser?.roleId == 2)
                        )
                    },
                    colors = readOnlyFieldColors(
                        item.currentUser || originalUser?.roleId == 1 || originalUser?.roleId == 2
                    )
                )
                // Confirming this dialog writes userActive = false through changeUserValue, and
                // dismissing it clears showDeactivateDialog.
                GenericDialog(
                    title = stringResource(2131755299),
                    message = stringResource(2131756371),
                    dialogSize = DialogSize.MEDIUM,
                    dismissOnBackPress = showDeactivateDialog,
                    onDismiss = { showDeactivateDialog = false },
                    onConfirm = { changeUserValue(item.copy(userActive = false)) }
                )
            }
        }

        // The license card uses the same visibility rule as the driver settings button. tween(300,
        // 150) means a 300ms animation after a 150ms delay, so the card scales in after the fade
        // has started; the exit scales for 200ms after the same delay.
        AnimatedVisibility(
            visible = item.roleId == 4 && (originalUser?.roleId == 1 || originalUser?.roleId == 2),
            enter = fadeIn() + scaleIn(tween(300, 150)),
            exit = scaleOut(tween(200, 150)) + fadeOut()
        ) {
            TitleCardComponent(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), 2131756262) {
                Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = item.licenseInfo.license?.getOrNull(0).orEmpty(),
                        onValueChange = { changeUserValue(item.copy(licenseInfo = LicenseInfo(
                            (item.licenseInfo.license ?: List(3) { "" }).toMutableList().also { l -> l[0] = it }))) },
                        modifier = rowItemModifier(),
                        enabled = item.userActive && (originalUser?.roleId == 1 || originalUser?.roleId == 2),
                        label = { Text(text = stringResource(R.string.license_number)) },
                        singleLine = true
                    )
                }
            }
        }

        TitleCardComponent(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), 2131755216) {
            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // The comments field sets no enabled condition, so it stays editable whatever the
                // role or active state.
                OutlinedTextField(
                    value = item.comments,
                    onValueChange = { changeUserValue(item.copy(comments = it)) },
                    modifier = rowItemModifier(),
                    label = { Text(text = stringResource(R.string.comments)) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 2
                )
            }
        }

        // The assigned vehicles button is shown only when editing a user whose role is not 4. Its
        // label formats the number of entries in assignedVehicles, so two vehicles pass 2 to the
        // string resource.
        AnimatedVisibility(
            visible = item.roleId != 4 && !isAddUser,
            enter = fadeIn() + scaleIn(tween(300, 150)),
            exit = scaleOut(tween(200, 150)) + fadeOut()
        ) {
            Button(
                onClick = onAssignVehiclesClick,
                modifier = Modifier.padding(top = 12.dp),
                enabled = item.userActive && (originalUser?.roleId == 1 || originalUser?.roleId == 2),
                shape = MaterialTheme.shapes.small
            ) {
                Text(text = stringResource(R.string.assigned_vehicles, assignedVehicles.size))
            }
        }

        // The trailing spacer reuses rowModifier, leaving 6dp below the last element of the
        // scrolling column.
        Spacer(modifier = rowModifier)
    }
}
