package app.talrevia

import C0.Q_2
import C0.w1_2

import I1.i_2

import O0.c_2

import V0.A0_2

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner

import app.dialogs.ImagePreviewDialog

import g3.j_2

import h3.w_2

import java.io.File

import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.screens.dalsaLor.noRippleClickable

import app.dimension.h_2

import u2.b_2

import y0.G0_2
import y0.a1_2
import y0.f2_2

@Composable
fun CameraX(
    modifier: Modifier = Modifier,
    cameraXState: CameraXState
) {
    val lifecycleOwner: LifecycleOwner = b_2.a().current
    // The key is Unit, which never changes between recompositions.
    Q_2.g(Unit) {
        cameraXState.bindCamera(lifecycleOwner)
    }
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

    val imageFile = remember(fileName) {
        File(LocalPathHelper.getAIImagePath(context), fileName)
    }

    // Despite its name, this holds true only after the image has loaded. It is reset to false
    // whenever a load starts.
    val isError = L0.b_2.e { w1_2.j(false) }
    // Report the loaded state to the caller whenever it changes
    Q_2.g(isError.value) {
        onClear(isError.value)
    }

    Box(
        modifier = modifier,
        contentAlignment = c_2.a.o(),
    ) {
        w_2.a(
            model = r3.g_2.a_2(context).d(imageFile).c(true).o(h_2.d).a(),
            contentDescription = "Receipt",
            modifier = r_2.f(Modifier),
            loading = {
                Box(
                    modifier = r_2.f(Modifier.align(c_2.a.e())),
                    contentAlignment = c_2.a.o(),
                ) {
                    a1_2.c(Modifier.align(c_2.a.e()))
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
    imageLoader: j_2,
    onClear: () -> Unit,
    onClicked: (isDeleted: Boolean) -> Unit = { },
) {
    val context: Context = LocalContext.current

    val error = remember { w1_2.j(false) }
    // True only after onSuccess and reset to false on each new load. Its changes are passed to
    // onClicked.
    val cliceked = L0.b_2.e { w1_2.j(false) }

    Q_2.g(cliceked.value) {
        onClicked(cliceked.value)
    }

    // Keyed on fileName, so a new name points at a new file under the AI image path.
    val imageFile = remember(fileName) {
        File(LocalPathHelper.getAIImagePath(context), fileName)
    }

    // Keyed on imageFile, so the request is rebuilt only when the file changes, not on every
    // recomposition.
    val request = remember(imageFile) {
        r3.g_2.a_2(context).d(imageFile).c(true).o(h_2.d).a()
    }

    // Tapping anywhere on the tile sets error, which shows the preview dialog.
    Box(
        modifier = modifier
            .background(G0_2.a.a().z(), G0_2.a.b().e())
            .noRippleClickable { error.value = true },
        contentAlignment = c_2.a.o(),
    ) {
        w_2.a(
            model = request,
            contentDescription = "Receipt",
            modifier = r_2.f(Modifier),
            loading = {
                Box(
                    modifier = r_2.f(Modifier.align(c_2.a.e())),
                    contentAlignment = c_2.a.o(),
                ) {
                    a1_2.c(Modifier.align(c_2.a.e()))
                }
                // Not loaded while a new image is loading
                cliceked.value = false
            },
            error = { },
            onSuccess = { cliceked.value = true },
        )
        f2_2.b(
            text = q1.j_2.e(2131755618, filterCount.toString()),
            modifier = Modifier
                .align(c_2.a.d())
                .padding(i_2.l(12f))
                .background(A0_2.m(G0_2.a.a().a(), 0.75f), h0.g_2.c(i_2.l(4f)))
                .padding(i_2.l(6f)),
            style = G0_2.a.c().m(),
        )
        // The close icon calls onClear directly, without opening the dialog.
        y0.A0_2.b(
            v0.d_2.a(q0.d_2.b_2.a),
            null,
            Modifier
                .align(c_2.a.n())
                .padding(i_2.l(6f))
                .noRippleClickable { onClear() },
            G0_2.a.a().u(),
        )
    }

    // The dialog stays open while error is true. Tapping the tile sets it, and both dialog
    // callbacks reset it, so either path closes the dialog.
    if (error.value) {
        ImagePreviewDialog(
            imageLoader,
            true,
            imageFile,
            fileName,
            { error.value = false },
            {
                // Close the dialog before calling onClear, so the dialog is gone by the time the
                // caller handles the clear.
                error.value = false
                onClear()
            },
        )
    }
}
