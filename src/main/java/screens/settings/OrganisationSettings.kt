/*
 * Renders the organisation settings screen by feeding state from an organisation view model and a
 * dashboard view model into OrganisationContent. The organisation item lives in the organisation
 * view model: field edits, a picked logo and a cleared logo all replace it through
 * setOrganisationItem. The app bar's Done button sends the current item to updateOrganisation.
 * Save results arrive on idealState, where a collector turns each new result into a snackbar.
 * Editing and saving are offered only to users whose roleId is 1 or 2.
 */
package screens.settings

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable

import androidx.compose.ui.platform.LocalContext

import app.appbar.AppBarConfiguration
import app.appbar.AppBarState

import app.auth.ui.DashboardViewModel

import app.document.source.AttachmentPicker
import app.document.source.ImageSource

import app.document.file.describeFile

import app.ui.main.VisibilityState

import java.io.File

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem

import organisation.OrganisationViewModel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done


import theme.appBarIconColor
import app.format.printLog

@Composable
fun OrganisationSettings(
    mainActivityViewModel: DashboardViewModel,
    organisationViewModel: OrganisationViewModel,
) {
    val context = LocalContext.current
    val organisationItemState = organisationViewModel.organisationItemState.collectAsState()
    val organisation: OrganisationItem = organisationItemState.value
    val franchiseState = mainActivityViewModel.currentUser.collectAsState()
    val baseUrlState = organisationViewModel.baseUrl.collectAsState()
    val idealState = organisationViewModel.idealState.collectAsState()
    val loadingState = mainActivityViewModel.isRefreshing.collectAsState()
    // The dashboard's refresh flag, not a sheet state, is what reaches the content as isSaving.
    val isSheetOpen = loadingState.value
    LaunchedEffect(Unit) {
        // drop(1) skips the value the flow already holds when collection starts, so only results
        // emitted after the screen opens raise a snackbar; collectLatest cancels an unfinished
        // handler when a newer result arrives.
        organisationViewModel.idealState.drop(1).collectLatest {
            it.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }
    AppBarConfiguration(
        appBarState = AppBarState(
            title = context.getString(R.string.title_setting_org),
            actions = {
                if (franchiseState.value?.roleId == 1 || franchiseState.value?.roleId == 2) {

                    IconButton(
                        onClick = {
                            organisationViewModel.updateOrganisation(organisationItemState.value)
                        },
                        enabled = !idealState.value.isLoading(),
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Done,
                            contentDescription = null,
                            tint = appBarIconColor(!idealState.value.isLoading())
                        )
                    }
                }
                Unit
            }
        )
    )
    // The Unit key runs this once on entry rather than on every recomposition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }
    // The picker's state is saved through AttachmentPicker.Saver, so it survives activity
    // recreation while the camera or gallery is open.
    val attachmentPicker = rememberSaveable(
        saver = AttachmentPicker.Saver
    ) {
        AttachmentPicker()
    }
    val attachmentLauncher = attachmentPicker.rememberLauncher(
        transform = {
            printLog(describeFile(it))
        },
        onPicked = { file ->
            // Copy the picked logo into the organisation folder under a unique name
            val path = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ORGANISATION)
            val newFile = File(path, "logo_${System.currentTimeMillis()}.${file.extension}")
            file.copyTo(newFile, overwrite = false)
            organisationViewModel.setOrganisationItem(
                organisationItemState.value.copy(orgImg = newFile.name)
            )
        }
    )
    OrganisationContent(
        organisationItem = organisation,
        isEditable = franchiseState.value?.roleId == 1 || franchiseState.value?.roleId == 2,
        isSaving = isSheetOpen,
        onFabClick = {
            mainActivityViewModel.runTimeUlfWorker(force = true)
        },
        baseUrl = baseUrlState.value,
        imageLoader = organisationViewModel.imageLoader,
        onUpdate = {
            organisationViewModel.setOrganisationItem(it)
        },
        onUploadLogo = {
            attachmentPicker.launch(
                context,
                options = listOf(
                    ImageSource.GALLERY,
                    ImageSource.CAMERA
                ),
                launcher = attachmentLauncher,
            )
        },
        onClearLogo = {
            organisationViewModel.setOrganisationItem(
                organisationItemState.value.copy(orgImg = null)
            )
        }
    )


}
