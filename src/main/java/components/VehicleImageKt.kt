/*
 * Loads a vehicle picture with Coil into a square of size dp, taking a placeholder resource, a
 * local file or a URL as the source, and overlays an error-tinted icon when the vehicle is out of
 * service. A saveable loaded flag, set by the request's success callback, chooses the modifier:
 * only after a successful load with an image key is the picture clipped to a circle. Before that
 * it is just padded and sized. Turning color off draws the picture in grayscale.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Size
import java.io.File
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build

@Composable
internal fun VehicleImage(
    size: Float,
    imageKey: String?,
    colorEnabled: Boolean = true,
    outOfService: Boolean = false,
    url: String,
    localPath: String,
    imageLoader: ImageLoader,
) {
    val context = LocalContext.current
    val modifier = Modifier
        .padding(horizontal = 8.dp)
        .clip(CircleShape)
        .size(size.dp)
    val imageModifierWithPadding = Modifier
        .padding(horizontal = 8.dp)
        .size(size.dp)
    // Kept through recreation by rememberSaveable, and nothing here sets it back to false, so
    // later source changes keep the post-load modifier.
    var loaded by rememberSaveable { mutableStateOf(false) }

    val density = LocalDensity.current
    // Pixel size sent with the request so the image is decoded at display size; for example, size
    // 48 at density 2.0 gives a 96 x 96 request.
    val imageSizeInPixels = with(density) { size.dp.roundToPx() }
    val imageSize = remember(imageSizeInPixels) {
        Size(
            imageSizeInPixels,
            imageSizeInPixels,
        )
    }

    // Recomputed only when the key, url or path change. A null or empty key selects the
    // placeholder drawable; otherwise an existing file at localPath wins over the url.
    val imageData = remember(imageKey, url, localPath) {
        when {
            // drawable resource id of the placeholder image
            imageKey.isNullOrEmpty() -> 2131230843
            File(localPath).exists() -> localPath
            else -> url
        }
    }

    val imageModifier = when {
        // The circular clip applies only to a loaded real image, never to the placeholder.
        loaded && !imageKey.isNullOrEmpty() -> modifier
        loaded -> imageModifierWithPadding
        else -> Modifier
            .padding(horizontal = 8.dp)
            .size(size.dp)
    }

    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageData)
                .crossfade(true)
                .size(imageSize)
                .build(),
            contentDescription = "Vehicle Image",
            imageLoader = imageLoader,
            modifier = Modifier.then(imageModifier).align(Alignment.Center),
            contentScale = ContentScale.Crop,
            colorFilter = when {
                // Saturation 0 removes all color, so the image is drawn in grayscale.
                !colorEnabled -> ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
                else -> null
            },
            loading = VehicleImageSingletons.successContent,
            error = VehicleImageSingletons.errorContent,
            onSuccess = {
                loaded = true
            },
        )

        // The badge sits in the bottom-right corner of the wrapping Box, drawn over the picture.
        if (outOfService) {
            Icon(
                imageVector = Icons.Filled.Build,
                contentDescription = "OOS",
                tint = MaterialTheme.colorScheme.error,
                modifier = Modifier.size(20.dp).align(Alignment.BottomEnd),
            )
        }
    }
}
