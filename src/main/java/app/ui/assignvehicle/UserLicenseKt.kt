/*
 * Shows one user's license image and three text fields of license details, and lets the user
 * import, replace, share, save or delete them. UserLicenseCompose reads the user item, the
 * selected vehicle user, a document base path, the license details, an image name and an upload
 * flag from the view models, and builds its whole body only while that flag is true. A remembered
 * UserLicenseFileHelper owns the image files and a load state. The screen asks the helper to load
 * the document on entry and picks its body from that state. Edits in UserLicenseInformationDialog
 * are written straight into the shared LicenseInfo object, which the save action then copies into
 * the user item through UserViewModel.updateUserItem.
 */
package app.ui.assignvehicle

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.format.compressImage
import app.format.dashedBorder
import app.format.zoomable
import app.theme.iconColor
import app.userlist.UserViewModel
import app.userlist.LicenseViewModel
import app.ui.main.VisibilityState
import app.input.FileUtils
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.LicenseLoadState
import ixdavel.andriod.lanteza.core.common.documentHelper.UserLicenseFileHelper
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Edits the three strings in licenseInfo.license inside a dialog that is composed only while show
 * is true. Each keystroke updates the field's own state, then the snapshot list, then assigns that
 * list back to licenseInfo.license, so the caller's LicenseInfo object sees the change at once.
 * The dialog has no confirm button, and dismissing it only calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserLicenseInformationDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    licenseInfo: LicenseInfo
) {
    // Snapshot list that mirrors licenseInfo.license. It is remembered without keys, so a
    // different licenseInfo passed in later does not refill it.
    val licenseInfoStrings = remember { mutableStateListOf<String>() }
    
    // Keyed on Unit, so the copy runs once when the composable enters. The fields below read
    // indexes 0 to 2, so the list is expected to hold at least three entries; the delete action in
    // UserLicenseCompose keeps that count by resetting the list to three blank strings.
    LaunchedEffect(Unit) {
        licenseInfoStrings.clear()
        licenseInfoStrings.addAll(licenseInfo.license!!)
    }
    
    if (show) {
        // usePlatformDefaultWidth is off, so the 0.9 fraction given to fillMaxWidth sets the
        // dialog width instead of the platform's default dialog width.
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.small)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Each field starts from the matching entry of the license list
            var firstLine by rememberSaveable { mutableStateOf(licenseInfoStrings[0]) }
            var secondLine by rememberSaveable { mutableStateOf(licenseInfoStrings[1]) }
            var thirdLine by rememberSaveable { mutableStateOf(licenseInfoStrings[2]) }
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                Text(
                    stringResource(R.string.action_license_info),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Writes index 0 and then reassigns the whole list to licenseInfo.license. The
                // next two fields follow the same pattern for indexes 1 and 2.
                OutlinedTextField(
                    value = firstLine,
                    onValueChange = { newValue ->
                        firstLine = newValue
                        licenseInfoStrings[0] = firstLine
                        licenseInfo.license = licenseInfoStrings
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("License Number") },
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(5.dp))
                OutlinedTextField(
                    value = secondLine,
                    onValueChange = { newValue ->
                        secondLine = newValue
                        licenseInfoStrings[1] = secondLine
                        licenseInfo.license = licenseInfoStrings
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Issue Date") },
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(5.dp))
                OutlinedTextField(
                    value = thirdLine,
                    onValueChange = { newValue ->
                        thirdLine = newValue
                        licenseInfoStrings[2] = thirdLine
                        licenseInfo.license = licenseInfoStrings
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Expiry Date") },
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(5.dp))
            }
        }
    }
}

/**
 * Full-screen license view. Everything here, including the back handler and the app bar setup, is
 * composed only while the uploaded flag from LicenseViewModel is true. When the flag is false the
 * function emits nothing. onDismiss defaults to a no-op, and it is called after save, after
 * delete, and on either way of leaving.
 */
@Composable
fun UserLicenseCompose(
    mainActivityViewModel: DashboardViewModel,
    userViewModel: UserViewModel,
    userLicenseViewModel: LicenseViewModel,
    onDismiss: () -> Unit ={}
) {
    // Scope tied to this composition; only the Retry button launches work in it.
    val coroutineScope = rememberCoroutineScope()
    // Used to build the local document path and to start the import and share intents.
    val context = LocalContext.current


    // User item being edited. Its Boolean currentUser field is what canEditLicense reads.
    val currentUser by  userViewModel.getUserItemFlow().collectAsState()
    val selectedVehicleUser by mainActivityViewModel.currentUser.collectAsState()
    // Base document path holding an xxx placeholder, which is replaced by the user id before each
    // load.
    val documentPath by userViewModel.baseUrl.collectAsState()

    val licenseInfo by userLicenseViewModel.license.collectAsState()
    // Holds the value of imageUrl, which becomes the file name given to the helper.
    val licenseNumber by userLicenseViewModel. imageUrl.collectAsState()
    val uploadingFlag by   userLicenseViewModel.uploaded.collectAsState()
     if (uploadingFlag) {
            // rememberSaveable with UserLicenseFileHelper.Saver keeps the helper, and with it the
            // load state and files, across configuration changes. init runs only the first time,
            // so a later change of currentUser or licenseNumber does not rebuild it. An empty
            // image name falls back to tmp_license.jpg.
            val userLicenseFileHelper = rememberSaveable(
                saver = UserLicenseFileHelper.Saver,
                init = {
                    UserLicenseFileHelper(
                        LocalPathHelper.getUserDocumentLocalPath(
                            context,
                            currentUser.userId
                        ), 
                        licenseNumber .ifEmpty { "tmp_license.jpg" }
                    )
                }
            )
            

            


            // The imported image is compressed in place before it is shown.
            val importLauncher =
                userLicenseFileHelper.getLauncherForImport(interceptResult = { ftmp: File ->
                    ftmp.compressImage()
                     })
            val title = stringResource(R.string.action_license)
            // Saveable, so an open details dialog stays open after the activity is recreated.
            val isEditOpen = rememberSaveable { mutableStateOf(false) }
           
           
            
            // Another user's license cannot be edited when that user's role id is 4
            fun canEditLicense(): Boolean {
                // Example: currentUser.currentUser false and roleId 4 gives false. roleId 3 gives
                // true. A null selectedVehicleUser also gives true, because null == 4 is false.
                // When currentUser.currentUser is true, the role is not checked at all.
                if (!currentUser.currentUser && selectedVehicleUser?.roleId == 4)
                    return false
                 return  true
            }

            // Registers the title, the action buttons and a callback with the app bar. The
            // trailing lambda passed to AppBarState runs the same cleanup as the BackHandler
            // below.
            AppBarConfiguration(
                appBarState = AppBarState(
                    title = title,
                    actions = {
                        val canEdit by remember(currentUser, selectedVehicleUser) {
                            // Keyed on both users, so the derived value is rebuilt when either one
                            // changes. canEditLicense reads them through its closure.
                            derivedStateOf { canEditLicense() }
                        }
                        if (canEdit &&
                            userLicenseFileHelper.licenseLoadState != LicenseLoadState.LicenseLoading &&
                            userLicenseFileHelper.licenseLoadState != LicenseLoadState.LicenseImporting) {
                            // Save runs moveToEditFolder before licenseExists is read, so the
                            // stored image name reflects the helper's state after the move:
                            // license.jpg if a license exists, else empty. The user item is copied
                            // from the flow's current value with the edited licenseInfo, and then
                            // the screen closes.
                            IconButton(onClick = {
                                userLicenseFileHelper.moveToEditFolder()
                                userViewModel.updateUserItem(
                                    userViewModel.getUserItemFlow().value.copy(
                                        licenseInfo = licenseInfo,
                                        licenseImg = if (userLicenseFileHelper.licenseExists) "license.jpg" else ""
                                    )
                                )
                                onDismiss.invoke()
                            }) {
                                Icon(Icons.Default.Check, contentDescription = "Save")
                            }
                            // Delete removes the image through the helper and resets the details
                            // to three blank strings, so the dialog's reads of indexes 0 to 2
                            // still find entries. It then stores an empty licenseImg before
                            // closing.
                            IconButton(onClick = {
                                userLicenseFileHelper.deleteLicense()
                                licenseInfo.license = List(3) { "" }
                                userViewModel.updateUserItem(
                                    userViewModel.getUserItemFlow().value.copy(
                                        licenseInfo = licenseInfo,
                                        licenseImg = ""
                                    )
                                )
                                onDismiss.invoke()
                            }) {
                                Icon(Icons.Default.Delete, contentDescription = "Delete")
                            }
                        }

                    }
                ){
                   // Leaving by the app bar drops the temporary edit file and closes without the
                   // user item update that the save action does.
                   userLicenseFileHelper.licenseEditTempFile.delete()
                   onDismiss.invoke()
                }
            )
            // System back does the same cleanup as the app bar callback, so both exits delete the
            // edit temp file before closing.
            BackHandler{
                userLicenseFileHelper.licenseEditTempFile.delete()
                onDismiss.invoke()
            }

            LaunchedEffect(Unit) {
                // Runs once on entry. Nothing in this screen shows the button again on exit.
                mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
            }

            LaunchedEffect(Unit){
                // Runs on Dispatchers.IO inside the effect's scope, so it is cancelled when the
                // screen leaves composition. runCatching discards any exception here, which leaves
                // error reporting to whatever load state the helper sets.
                launch(Dispatchers.IO) {
                    // Load the image
                    kotlin.runCatching {
                        // Each xxx in the base path is replaced by the user id. For example,
                        // base/xxx/doc with id 7 becomes base/7/doc.
                        val path = documentPath.orEmpty().replace("xxx", currentUser.userId)
                        userLicenseFileHelper.getDocument(path)
                    }
                }
            }
            
            // The when below and the snackbar effect's key both read this value.
            val licenseLoadState = userLicenseFileHelper.licenseLoadState
            // Show snackbar for errors
            LaunchedEffect(licenseLoadState) {
                // The effect is keyed on the state value. A new error value arriving after another
                // state triggers a fresh snackbar, but recomposing with an equal error does not.
                if (licenseLoadState is LicenseLoadState.LicenseError) {
                    val error = licenseLoadState.getErrorMessage
                    // The message is passed through toString, whatever its type.
                    mainActivityViewModel.showSnackBarDefault(error.toString())
                }
            }

            Box(modifier = Modifier.fillMaxSize()) {

                // Each load state picks a full-size body. The dialog after the when is composed in
                // the same Box for every state.
                when (licenseLoadState) {
                    is LicenseLoadState.LicenseError -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Text(
                                stringResource(R.string.error),
                                modifier = Modifier.padding(vertical = 10.dp)
                            )
                            // Retry repeats the same path substitution and load. It runs in the
                            // composition's coroutine scope on that scope's dispatcher, not on
                            // Dispatchers.IO, and without runCatching.
                            Button(onClick = {

                                coroutineScope.launch {
                                    val path = documentPath.orEmpty().replace(
                                        "xxx",
                                        currentUser.userId
                                    )
                                    userLicenseFileHelper.getDocument(path)
                                }

                            }, shape = MaterialTheme.shapes.small) {
                                Text("Retry")
                            }
                        }
                    }

                    LicenseLoadState.LicenseImporting ->{
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator()
                            Text(
                                stringResource(R.string.now_importing_license),
                                modifier = Modifier.padding(vertical = 10.dp)
                            )
                        }
                    }



                    LicenseLoadState.LicenseLoaded -> {

                        // Same derived edit permission as in the app bar, remembered separately
                        // inside this branch.
                        val canEdit by remember(currentUser, selectedVehicleUser) {
                            derivedStateOf { canEditLicense() }
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.Center),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // weight(1f) gives the image area the column height left over after
                            // the edit button.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxSize()
                                    .background(MaterialTheme.colorScheme.primary)
                            ) {
                                val imageModifier = Modifier
                                    .fillMaxSize()
                                    .clip(MaterialTheme.shapes.small)
                                    .zoomable()
                                // The file is decoded again on every recomposition of this branch.
                                // mActualFile is expected to be set whenever the state is
                                // LicenseLoaded.
                                val imageBitmap = userLicenseFileHelper.mActualFile!!.let{
                                    // A blank white bitmap stands in when the file cannot be decoded
                                    val bitmap: Bitmap = BitmapFactory.decodeFile(it.absolutePath)
                                        ?: Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply {
                                            val canvas = Canvas(this)
                                            canvas.drawColor(android.graphics.Color.WHITE)
                                            canvas.drawBitmap(this,0f,0f,null)
                                        }
                                    bitmap.asImageBitmap()

                                }

                                Image(
                                    bitmap = imageBitmap,
                                    contentDescription = "License",
                                    modifier = imageModifier
                                )
                                // Overlay row at the top of the image. The leading weighted Spacer
                                // takes up the free width and pushes the buttons to the right end.
                                Row(
                                    modifier = Modifier
                                        .align(Alignment.TopCenter)
                                        .padding(horizontal = 8.dp, vertical = 12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    val buttonBackground = MaterialTheme.colorScheme.background.copy(alpha = 0.75f)
                                    // Remembered without keys, so the modifier keeps the
                                    // background colour from the first composition even if the
                                    // theme changes later.
                                    val buttonModifier by remember {
                                        mutableStateOf(Modifier.background(buttonBackground, RoundedCornerShape(4.dp)))
                                    }
                                    val iconTint = MaterialTheme.colorScheme.primary
                                    Spacer(modifier = Modifier.weight(1f).fillMaxWidth())
                                    Row {
                                        // Only editors get the replace button. Sharing is offered
                                        // to anyone who sees the image.
                                        if (canEdit) {
                                            IconButton(
                                                onClick = {
                                                    userLicenseFileHelper.launchImportIntent(
                                                        context,
                                                        importLauncher
                                                    )
                                                },
                                                modifier = buttonModifier
                                            ) {
                                                Icon(Icons.Default.Edit, contentDescription = "Change license", tint = iconTint)
                                            }
                                            Spacer(modifier = Modifier.width(5.dp))
                                        }
                                        IconButton(
                                            onClick = {
                                                userLicenseFileHelper.getActualLicense()?.let {
                                                    FileUtils.shareFile(it, context)
                                                }
                                            },
                                            modifier = buttonModifier
                                        ) {
                                            Icon(Icons.Default.Share, contentDescription = "Share", tint = iconTint)
                                        }
                                    }
                                }
                            }
                            // Opens the details dialog. The button is disabled when canEditLicense
                            // is false.
                            OutlinedButton(
                                onClick = { isEditOpen.value = true },
                                modifier = Modifier.padding(vertical = 10.dp),
                                enabled = canEdit,
                                shape = MaterialTheme.shapes.small
                            ) {
                                Text(stringResource(R.string.edit_information))
                            }
                        }
                    }

                    LicenseLoadState.LicenseLoading ->{
                        Column(
                            modifier = Modifier
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator()
                            Text(
                                stringResource(R.string.license_loading),
                                modifier = Modifier.padding(vertical = 10.dp)
                            )
                        }
                    }
                    // No image yet: a dashed box with an add icon starts the same import as the
                    // edit button in the loaded view.
                    LicenseLoadState.NoLicense -> {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(12.dp)
                                    .fillMaxSize()
                                    .dashedBorder(2.dp, MaterialTheme.colorScheme.surfaceContainer, 5.dp)
                            ) {
                                Image(
                                    imageVector = Icons.Default.Add,
                                    contentDescription = "Import License",
                                    modifier = Modifier
                                        .size(100.dp)
                                        .align(Alignment.Center)
                                        .clip(MaterialTheme.shapes.small)
                                        .clickable {
                                            userLicenseFileHelper.launchImportIntent(
                                                context,
                                                importLauncher
                                            )
                                        },
                                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconColor)
                                )
                            }
                            // This button has no enabled flag, so here the details dialog opens
                            // whatever canEditLicense returns.
                            OutlinedButton(
                                onClick = {
                                    isEditOpen.value = true
                                },
                                modifier = Modifier.padding(vertical = 10.dp),
                                shape = MaterialTheme.shapes.small
                            ) {
                                Text(stringResource(R.string.edit_information))
                            }
                        }

                    }
                }

                // Placed after the when inside the Box, so it can open from any load state. It
                // edits the same licenseInfo object that the save action later writes to the user
                // item. Closing it only hides it; the edits stay in licenseInfo whether the screen
                // is then saved, deleted or left.
                UserLicenseInformationDialog(
                    show = isEditOpen.value,
                    onDismiss = {
                        isEditOpen.value = false
                    },
                    licenseInfo = licenseInfo
                )
            }



        }

}
