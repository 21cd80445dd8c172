/*
 * Shows a live camera preview or a stored image loaded with Coil. CameraX checks for a camera,
 * binds CameraXState to the current lifecycle owner once, and hosts its previewView. The two image
 * composables build a File from LocalPathHelper.getAIImagePath and the given name, show a spinner
 * while loading, and report load success through a saveable flag and an effect. The grid variant
 * adds a count label and a close icon that calls onClear, and opens ReceiptDialogImage when
 * tapped.
 */
package app.camera

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Size




import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner

import components.ReceiptDialogImage



import java.io.File

import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import components.noRippleClickable




@Composable
fun CameraX(
    modifier: Modifier = Modifier,
    cameraXState: CameraXState
) {
    if (!hasCamera(LocalContext.current)) {
        ScannerCameraStandIn(modifier)
        return
    }
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so binding runs once each time this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        cameraXState.bindCamera(lifecycleOwner)
    }
    // The factory runs only when the view is created and returns the previewView held by the
    // state, so the same view instance is shown.
    AndroidView(
        factory = { cameraXState.previewView },
        modifier = modifier
    )
}

@Composable
fun CameraXImagePreview(
    modifier: Modifier = Modifier,
    fileName: String,
    onClear: Function1<Boolean, Unit> = { },
) {
    val context: Context = LocalContext.current

    // Keyed on fileName, so a new File is built only when the name changes.
    val imageFile = remember(fileName) {
        File(LocalPathHelper.getAIImagePath(context), fileName)
    }

    // True only after a successful load: the loading slot resets it to false, onSuccess sets it to
    // true, and the empty error slot leaves it unchanged. A new fileName therefore reports false,
    // then true once the image decodes.
    val isError = rememberSaveable { mutableStateOf(false) }
    // Report the loaded state to the caller whenever it changes
    LaunchedEffect(isError.value) {
        onClear(isError.value)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Size.ORIGINAL loads the full pixel size rather than the layout size. On failure, nothing
        // is drawn.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(context).data(imageFile).crossfade(true).size(Size.ORIGINAL).build(),
            contentDescription = "Receipt",
            modifier = Modifier.fillMaxSize(),
            loading = {
                Box(
                    modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
                // Not loaded while a new image is loading
                isError.value = false
            },
            error = { },
            onSuccess = { isError.value = true },
        )
    }
}

/**
 * CameraXImagePreviewGrid renders a stored image as a grid item with a label
 * and a close icon; tapping the image opens a preview dialog.
 *
 * @param modifier Layout modifier for the preview.
 * @param fileName Name of the image file to be loaded.
 * @param filterCount Number shown in the label over the image.
 * @param imageLoader Image loader passed to the preview dialog.
 * @param onClear Callback when the user taps the close icon or clears the image in the dialog.
 * @param onClicked Called with whether the image has loaded, whenever that changes.
 */
@Composable
fun CameraXImagePreviewGrid(
    modifier: Modifier = Modifier,
    fileName: String,
    filterCount: Int,
    imageLoader: ImageLoader,
    onClear: () -> Unit,
    onClicked: (isDeleted: Boolean) -> Unit = { },
) {
    val context: Context = LocalContext.current

    // Plain remember, so it is not restored after recreation. True means the dialog below is
    // shown.
    val error = remember { mutableStateOf(false) }
    // A saveable load flag that works like isError in CameraXImagePreview and drives onClicked
    // through the effect below.
    val cliceked = rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(cliceked.value) {
        onClicked(cliceked.value)
    }

    val imageFile = remember(fileName) {
        File(LocalPathHelper.getAIImagePath(context), fileName)
    }

    // Keyed on imageFile, so Coil receives the same request object across recompositions.
    val request = remember(imageFile) {
        ImageRequest.Builder(context).data(imageFile).crossfade(true).size(Size.ORIGINAL).build()
    }

    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.onBackground, MaterialTheme.shapes.small)
            .noRippleClickable { error.value = true },
        contentAlignment = Alignment.TopStart,
    ) {
        SubcomposeAsyncImage(
            model = request,
            contentDescription = "Receipt",
            modifier = Modifier.fillMaxSize(),
            loading = {
                Box(
                    modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
                // Not loaded while a new image is loading
                cliceked.value = false
            },
            error = { },
            onSuccess = { cliceked.value = true },
        )
        // Padding before the background gives a 12dp outer margin, and padding after it gives 6dp
        // inside the translucent backdrop.
        Text(
            text = stringResource(2131755618, filterCount.toString()),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(Dp(12f))
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.75f), RoundedCornerShape(Dp(4f)))
                .padding(Dp(6f)),
            style = MaterialTheme.typography.titleLarge,
        )
        // The close icon calls onClear directly without opening the dialog.
        Icon(
            Icons.Outlined.Close,
            null,
            Modifier
                .align(Alignment.TopEnd)
                .padding(Dp(6f))
                .noRippleClickable { onClear() },
            MaterialTheme.colorScheme.error,
        )
    }

    // The dialog is placed outside the Box and stays composed while the flag is true.
    if (error.value) {
        ReceiptDialogImage(
            imageLoader,
            true,
            imageFile,
            fileName,
            { error.value = false },
            {
                // The dialog is dismissed before onClear runs, so clearing from the dialog also
                // closes it.
                error.value = false
                onClear()
            },
        )
    }
}
