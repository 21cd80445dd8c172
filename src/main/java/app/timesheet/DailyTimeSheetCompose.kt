/*
 * Builds a daily timesheet screen: a header with a vehicle dropdown and today's date, and under it
 * a document capture area driven by a DocumentPickerLauncher. The capture area measures its space
 * once, starts a capture when it enters composition, and then picks its content from the picker's
 * state: an error message with retry, progress text while loading or ready, the captured pages
 * when done, or a camera icon when idle. Both camera entry points go through the same permission
 * check, which either starts the import at once or shows a dialog whose confirm starts it. Every
 * file coming back through the remembered launcher has its orientation fixed and is then
 * compressed.
 */
package app.timesheet

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.document.source.DocumentPickerLauncher
import app.document.source.PickerState
import app.format.DateTimeUtils
import app.format.compressImage
import app.format.fixOrientation
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.asImageBitmap
import androidx.paging.compose.LazyPagingItems
import app.document.source.PageViewState
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import coil.ImageLoader
import components.CameraPermissionDialog
import components.Header
import components.VehicleDropdown
import components.equalSpaceModifier
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.PermissionUtil
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import theme.palette.getIconColor

/**
 * Vehicle list, active vehicle, image prefix, loader and both callbacks are passed straight to
 * VehicleDropdown; only horizontalVueReaderState drives the capture area, and the same instance is
 * used for the initial capture, retry, import and page list.
 */
@Composable
fun DailyTimeSheetCompose(
    horizontalVueReaderState: DocumentPickerLauncher,
    vehicleList: LazyPagingItems<VehicleListItem>,
    activeVehicleInfo: ActiveVehicleInfo,
    vehicleBaseUrl: String,
    onVehicleSelect: (VehicleListItem) -> Unit,
    searchVehicle: (String) -> Unit,
    imageLoader: ImageLoader
){
    // Used for strings, the permission check, the capture calls and launching the picker.
    val context = LocalContext.current
    Column{
        Header {
            // The weight of 1f lets the dropdown take whatever width the date box beside it
            // leaves.
            VehicleDropdown(
                list = vehicleList,
                modifier = Modifier
                    .weight(1f),
                imagePrefix = vehicleBaseUrl,
                activeVehicleInfo = activeVehicleInfo,
                onSelectionChanged = onVehicleSelect,
                onTextChanged = searchVehicle,
                imageLoader = imageLoader
            )
            Box(
                modifier = equalSpaceModifier()
            ){
                // The date comes from the clock at each recomposition, so it only changes on
                // screen when this part recomposes.
                Text(text = DateTimeUtils.formatDateMedium(System.currentTimeMillis())
                    ,modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
        // weight(1f) gives the capture area all height left under the header, and
        // BoxWithConstraints exposes those bounds for the crop size below.
        BoxWithConstraints(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)) {
                // Capture size is taken once from the space available on first composition
                val size = remember {
                    // remember has no key, so later changes to the constraints don't reach this
                    // value; the first capture and every retry use the same size, for example 1080
                    // by 1700 if that was the first space measured.
                    IntSize(constraints.maxWidth, constraints.maxHeight)
                }


                val coroutineScope = rememberCoroutineScope()
                // Only the orientation is read, turned into the portrait flag passed to capture.
                val configuration = LocalConfiguration.current

                // Remembered so the picker launcher gets the same function on each recomposition;
                // orientation is fixed before compressing, so the compressed file keeps the
                // corrected rotation.
                val onCompressed =
                    remember<suspend (File) -> Unit> { { file -> file.fixOrientation().compressImage() } }

                // This launcher is what startImport hands to launchPicker, so picked files run
                // through onCompressed.
                val vueLauncher = horizontalVueReaderState.rememberPickerLauncher(onCompressed)

                // Keyed on the picker, so it runs once per picker instance and again only if a
                // different instance is passed; its coroutine scope is given to capture and is
                // cancelled when this leaves composition.
                LaunchedEffect(horizontalVueReaderState) {
                    horizontalVueReaderState.capture(context, this, size, configuration.orientation == Configuration.ORIENTATION_PORTRAIT, null)
                }

                // Set to true by requestCameraPermission when the camera permission is missing,
                // and back to false only by the dialog's dismiss.
                val isPermissionDialogShown = remember { mutableStateOf(false) }



                // Shared by the granted path of the permission check and the dialog's confirm, so
                // both start the import the same way.
                val onStartImportFlow: () -> Unit = {
                    startImport(
                        importPerformer = horizontalVueReaderState,
                        context = context,
                        launcher = vueLauncher
                    )
                }

                CameraPermissionDialog(
                    showDialog = isPermissionDialogShown.value,
                    onConfirm = onStartImportFlow,
                    onDismiss = {
                        isPermissionDialogShown.value = false
                    }
                )

                // ErrorState is matched by type while the other cases are single objects; each
                // case fills the whole capture area.
                when (horizontalVueReaderState.state) {
                    is PickerState.ErrorState -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = context.getString(R.string.verycl_failed),
                                modifier = Modifier.padding(vertical = 10.dp)
                            )
                            // Retry runs a new capture in the composition's coroutine scope, with
                            // the size remembered above and the orientation at click time.
                            Button(
                                onClick = {
                                    launchCapture(
                                        scope = coroutineScope,
                                        picker = horizontalVueReaderState,
                                        context = context,
                                        size = size,
                                        configuration = configuration,
                                    )
                                },
                                shape = MaterialTheme.shapes.small,
                            ) {
                                Text(
                                    text = context.getString(R.string.vericl_retry)
                                )
                            }
                        }
                    }

                    // Shown while the picker reports LoadingState, with the camera-processing
                    // text.
                    PickerState.LoadingState -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            CircularProgressIndicator()
                            Text(
                                text = context.getString(R.string.vericl_camera_processing),
                                modifier = Modifier.padding(vertical = 10.dp)
                            )
                        }
                    }

                    PickerState.DoneState -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The page list takes the remaining height of the column; its camera
                            // button runs the same permission check as the idle icon.
                            DocumentPages(
                                modifier = Modifier.weight(1f),
                                horizontalVueReaderState,
                                onCameraClick = {
                                    requestCameraPermission(
                                        context = context,
                                        onGranted = onStartImportFlow,
                                        permissionDialogShown = isPermissionDialogShown,
                                    )
                                }
                            )
                        }
                    }

                    // ReadyState looks like loading but shows the image-processing text.
                    PickerState.ReadyState -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            CircularProgressIndicator()
                            Text(
                                text = context.getString(R.string.vericl_image_processing),
                                modifier = Modifier.padding(vertical = 10.dp)
                            )
                        }
                    }

                    PickerState.IdleState -> {
                        Column(
                            modifier = Modifier
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Tapping the icon checks the camera permission first; with it granted
                            // the import starts, otherwise the dialog is shown.
                            Image(
                                imageVector = Icons.Filled.CameraAlt,
                                contentDescription = "Import Document",
                                modifier = Modifier
                                    .size(100.dp)
                                    .clip(MaterialTheme.shapes.small)
                                    .clickable {
                                        requestCameraPermission(
                                            context = context,
                                            onGranted = onStartImportFlow,
                                            permissionDialogShown = isPermissionDialogShown
                                        )
                                    },
                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconColor())
                            )

                        }
                    }
                }

        }
    }
}

/**
 * Starts a capture with the same arguments as the first one in LaunchedEffect, except that it runs
 * in a new coroutine of the given scope and passes that coroutine's scope on to capture.
 */
private fun launchCapture(
    scope: CoroutineScope,
    picker: DocumentPickerLauncher,
    context: Context,
    size: IntSize,
    configuration: Configuration,
) {
    scope.launch {
        // The portrait flag is taken from the configuration passed in, so a retry after rotation
        // uses the orientation of that moment while the crop size stays the first one measured.
        picker.capture(
            context = context,
            coroutineScope = this,
            cropSize = size,
            isP = configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
            null
        )
    }
}


/**
 * Hands the remembered result launcher to the picker so the picked file goes through the compress
 * step set up when the launcher was remembered.
 */
private fun startImport(
    importPerformer: DocumentPickerLauncher,
    context: Context,
    launcher: ActivityResultLauncher<Intent>
) {
    importPerformer.launchPicker(
        context = context,
        launchDocPicker = launcher
    )
}

// Runs the import right away when the camera permission is already granted, otherwise asks for it
private fun requestCameraPermission(
    context: Context,
    onGranted: () -> Unit,
    permissionDialogShown: MutableState<Boolean>,
) {
    // This only sets the dialog flag; the request itself happens when the dialog's confirm calls
    // onGranted.
    if (PermissionUtil.isPermissionGranted(context = context, permission = Manifest.permission.CAMERA)) {
        onGranted()
    } else {
        permissionDialogShown.value = true
    }
}


/** The pages of the picked document, one under another, with the camera button that adds a page. */
@Composable
private fun DocumentPages(modifier: Modifier, picker: DocumentPickerLauncher, onCameraClick: () -> Unit) {
    // The list and the camera button share one Box so the button can sit over the list.
    Box(modifier = modifier.fillMaxWidth()) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Pages in any state other than LoadedState still get a list slot but draw nothing, so
            // they take no space until loaded.
            items(picker.pages) { page ->
                if (page is PageViewState.LoadedState) {
                    // Each loaded page's content is converted to an ImageBitmap on every
                    // composition of its item and drawn at full width.
                    Image(bitmap = page.content.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth().padding(4.dp))
                }
            }
        }
        // Aligned to the top end of the Box, so it stays over the first visible pages while the
        // list scrolls under it.
        IconButton(onClick = onCameraClick, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Filled.CameraAlt, contentDescription = "Add Page")
        }
    }
}
