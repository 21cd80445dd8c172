/*
 * Renders an organisation setup form during sign-up and submits it through SignUpViewModel. The
 * form shows the sign-up view model's organisation flow, and every edit or logo change is written
 * back through updateOrganisationItem. The Done action checks the current item before calling
 * signUp. One loading flow disables Done, shows the loader overlay and blocks toolbar and system
 * back while sign-up runs.
 */
package app.organisationsetup

import android.content.Context
import androidx.activity.compose.BackHandler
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
import theme.appBarIconColor
import app.format.compressImage
import app.format.fixOrientation
import app.ui.main.VisibilityState
import components.LoaderOverlay
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import screens.settings.OrganisationContent
import signup.SignUpViewModel
import java.io.File

@Composable
fun OrganisationSetupScreen(
    mainActivityViewModel: DashboardViewModel,
    signUpViewModel: SignUpViewModel,
    popBack: () -> Unit,
) {
    val context = LocalContext.current
    val organisationItemState = signUpViewModel.organisationItemFlow.collectAsState()

    val baseUrlState = signUpViewModel.baseUrl.collectAsState()
    // This holds the loading flag. It starts as false, so Done is enabled before the first
    // emission, and the helpers below all read this same value.
    val isNextBtnEnabledState = signUpViewModel.loading.collectAsState(false)



    val title = context.getString(R.string.org_setup_title)

    //region AppBar configuration
    AppBarConfiguration(
        AppBarState(
            title = title,
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = {
                        onNextClick(mainActivityViewModel, context, signUpViewModel, organisationItemState)
                    },
                    enabled = !isNextEnabled(isNextBtnEnabledState),
                ) {
                    // The tint uses the same inverted loading flag as enabled, so the icon colour
                    // follows the button's enabled state.
                    Icon(
                        imageVector = Icons.Filled.Done,
                        contentDescription = null,
                        tint = appBarIconColor(!isNextEnabled(isNextBtnEnabledState)),
                    )
                }
            },
            onBackPress = { onBackIfIncomplete(popBack, isNextBtnEnabledState) },
        ),
    )
    //endregion

    // Intercept system back
    BackHandler(onBack = { onSkipIfIncomplete(popBack, isNextBtnEnabledState) })

    // Hide FAB
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once when the screen enters composition, not on each
        // recomposition.
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    // Image picker
    val imagePicker = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }
    // Picked images are turned upright and compressed before onPicked runs. The copy goes under
    // the organisation receipt path as logo_<millis>.<extension>, so photo.jpg picked at 12345 ms
    // becomes logo_12345.jpg. Only that file name, not the full path, goes into orgImg.
    val launcher = imagePicker.rememberLauncher(
        transform = { file -> file.fixOrientation().compressImage() },
        onPicked = { file ->
            val logoDest = File(
                LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ORGANISATION),
                "logo_${System.currentTimeMillis()}.${file.extension}",
            )
            file.copyTo(logoDest)
            signUpViewModel.updateOrganisationItem(
                organisationItemState.getOrganisation().copy(orgImg = logoDest.name),
            )
        },
    )

    // Organisation form, editable
    OrganisationContent(
        organisationItem = organisationItemState.getOrganisation(),
        isEditable = true,
        isSaving = isLoading(mainActivityViewModel.isRefreshing.collectAsState()),
        onFabClick = { },
        baseUrl = baseUrlState.getBaseUrlText(),
        imageLoader = signUpViewModel.imageLoader,
        onUpdate = { updatedItem -> signUpViewModel.updateOrganisationItem(updatedItem) },
        onUploadLogo = {
            imagePicker.launch(
                context,
                listOf(ImageSource.GALLERY, ImageSource.CAMERA),
                launcher,
            )
        },
        onClearLogo = {
            signUpViewModel.updateOrganisationItem(
                organisationItemState.getOrganisation().copy(orgImg = null),
            )
        },
    )

    // Loading overlay
    LoaderOverlay(isFormComplete(isNextBtnEnabledState))
}

private fun onNextClick(
    dashboardViewModel: DashboardViewModel,
    context: Context,
    signUpViewModel: SignUpViewModel,
    organisationItemState: androidx.compose.runtime.State<OrganisationItem?>,
) {
    // Checks stop at the first failing rule and show one snackbar; signUp is reached only when
    // every check passes.
    val item = organisationItemState.getOrganisation()
    // orgName is checked with isEmpty, so it must be non-null, while a null address1 counts as
    // empty.
    if (item.orgName.isEmpty() || item.address1.isNullOrEmpty()) {
        dashboardViewModel.showSnackBarDefault(context.getString(R.string.mandatory_fields))
        return
    }
    // Hourly consumption is required only when hourlyMachinesPresent is exactly 1. With 1 and
    // consumption "", the hourly snackbar shows and the function returns; with 0 and "", sign-up
    // goes ahead.
    if (item.hourlyMachinesPresent == 1) {
        if (item.hourlyConsumption.isNullOrEmpty()) {
            dashboardViewModel.showSnackBarDefault(context.getString(R.string.hourly_consumption))
            return
        }
    }
    signUpViewModel.signUp()
}

/**
 * Needs the organisation flow to have emitted a non-null item, since a null value makes the cast
 * throw.
 */
private fun androidx.compose.runtime.State<OrganisationItem?>.getOrganisation(): OrganisationItem {
    return this.value as OrganisationItem
}

/**
 * Returns the raw loading flag; callers negate it, so true here means the action is disabled.
 */
private fun isNextEnabled(state: androidx.compose.runtime.State<Boolean?>): Boolean {
    return state.value as Boolean
}

private fun isLoading(state: androidx.compose.runtime.State<Boolean?>): Boolean {
    return state.value as Boolean
}

/**
 * Reads the same loading flag: while it is true the overlay shows and back is blocked.
 */
private fun isFormComplete(state: androidx.compose.runtime.State<Boolean?>): Boolean {
    return state.value as Boolean
}

/**
 * A null base URL makes this cast throw, so a value must be present before the form renders.
 */
private fun androidx.compose.runtime.State<String?>.getBaseUrlText(): String {
    return this.value as String
}

private fun onBackIfIncomplete(
    popBack: () -> Unit,
    isFormCompleteState: androidx.compose.runtime.State<Boolean?>,
) {
    // Back leaves the screen only when not loading; a press during sign-up is ignored.
    if (!isFormComplete(isFormCompleteState)) {
        popBack()
    }
}

private fun onSkipIfIncomplete(
    popBack: () -> Unit,
    isFormCompleteState: androidx.compose.runtime.State<Boolean?>,
) {
    // Same rule as the toolbar back action, applied to system back via BackHandler.
    if (!isFormComplete(isFormCompleteState)) {
        popBack()
    }
}
