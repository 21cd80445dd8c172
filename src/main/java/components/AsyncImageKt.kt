/*
 * Both composables choose an image source and render it with Coil's SubcomposeAsyncImage. The
 * source is the fallback drawable when the id is empty, a file under localPath when it exists, and
 * otherwise the url with the id appended. Each chosen model is reported once through
 * onModelChanged and wrapped in a crossfading ImageRequest. A centred progress spinner shows while
 * the image loads, and a drawable shows on error. sizedAsyncImage also converts its Dp width and
 * height to pixels and passes them as the request size.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Size
import java.io.File

/**
 * Here fallbackRes may be null, so an empty imageId with no fallback gives a null model. The error
 * drawable is chosen as errorRes, then fallbackRes, then the platform's stat_notify_error icon.
 */
@Composable
fun asyncImage(
    modifier: Modifier,
    imageLoader: ImageLoader,
    @DrawableRes fallbackRes: Int?,
    @DrawableRes errorRes: Int? = null,
    url: String,
    localPath: String,
    imageId: String,
    colorFilter: ColorFilter? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    onClick: (() -> Unit)? = null,
    onModelChanged: (Any?) -> Unit = {},
) {
    val context = LocalContext.current

    // Prefer the locally stored file, else load from the remote url; without an id show the fallback drawable
    val imageModel = remember(url, localPath, imageId) {
        // The file name is imageId resolved under localPath. For example, localPath "/data/img"
        // and imageId "a.png" give "/data/img/a.png".
        val file = File(localPath, imageId)
        when {
            // The empty-id case must come first: File(localPath, "") names localPath itself, which
            // would usually exist and be passed on as if it were the image.
            imageId.isEmpty() -> fallbackRes
            file.exists() -> file.path
            else -> "$url$imageId"
        }
    }

    // The effect is keyed on the model, so the callback runs after composition once per distinct
    // model rather than on every recomposition.
    LaunchedEffect(imageModel) {
        onModelChanged(imageModel)
    }

    val isLoaded = rememberSaveable { mutableStateOf(false) }

    val request = ImageRequest.Builder(context)
        .data(imageModel)
        .crossfade(true)
        .build()

    // The click handler is appended after the caller's modifier, so the clickable area follows the
    // size and padding the caller already set.
    val clickable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    val modified = modifier.then(clickable)
    // The loading, success and error slots replace the image while the request is pending or has
    // failed. onError still receives the failure state alongside the error drawable.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = "image",
        modifier = modified,
        imageLoader = imageLoader,
        colorFilter = colorFilter,
        contentScale = contentScale,
        loading = {
            isLoaded.value = false
            Box(modifier = Modifier.align(Alignment.Center).fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .align(Alignment.Center)
                )
            }
        },
        onSuccess = {
            isLoaded.value = true
            onSuccess?.invoke(it)
        },
        error = {
            Image(
                painter = painterResource(errorRes ?: fallbackRes ?: android.R.drawable.stat_notify_error),
                contentDescription = "Error Image"
            )
        },
        onError = onError,
    )
}

/**
 * fallbackRes is non-null here, so the error drawable is errorRes when given and fallbackRes
 * otherwise.
 */
@Composable
fun sizedAsyncImage(
    modifier: Modifier,
    imageLoader: ImageLoader,
    width: Dp,
    height: Dp,
    @DrawableRes fallbackRes: Int,
    @DrawableRes errorRes: Int? = null,
    url: String,
    localPath: String,
    imageId: String,
    colorFilter: ColorFilter? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    onClick: (() -> Unit)? = null,
    onModelChanged: (Any?) -> Unit = {},
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Keyed on width, height and density, so the pixel size is recomputed when any of them
    // changes. At density 2.0, 48.dp becomes 96 px.
    val imageSize = remember(width, height, density) {
        // roundToPx rounds the scaled value to whole pixels. For example, 20.dp at density 1.5 is
        // 30 px.
        with(density) {
            Size(
                width.roundToPx(),
                height.roundToPx(),
            )
        }
    }
    val isLoaded = rememberSaveable { mutableStateOf(false) }
    // Prefer the locally stored file, else load from the remote url; without an id show the fallback drawable
    val imageModel = remember(url, localPath, imageId) {
        val file = File(localPath, imageId)
        when {
            imageId.isEmpty() -> fallbackRes
            file.exists() -> file.path
            else -> "$url$imageId"
        }
    }
    LaunchedEffect(imageModel) {
       onModelChanged(imageModel)
    }
    // Unlike asyncImage, this request carries the pixel size, so Coil targets that size when it
    // decodes rather than the layout's measured size.
    val request = ImageRequest.Builder(context)
        .data(imageModel)
        .crossfade(true)
        .size(imageSize)
        .build()

    val clickable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    val modified = modifier.then(clickable)
    SubcomposeAsyncImage(
        model = request,
        contentDescription = "image",
        modifier = modified,
        imageLoader = imageLoader,
        colorFilter = colorFilter,
        contentScale = contentScale,
        loading = {
            isLoaded.value = false

            Box(modifier = Modifier.align(Alignment.Center).fillMaxSize()) {
                // The spinner sits in a Box that fills the image's bounds and is centred. Its
                // horizontal padding keeps it off the edges when the image is narrow.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .align(Alignment.Center)
                )
            }
        },
        onSuccess = {
            isLoaded.value = true
            onSuccess?.invoke(it)
        },
        error = {
            Image(
                painter = painterResource(errorRes ?: fallbackRes),
                contentDescription = "Error Image"
            )
        },
        onError = onError,
    )
}
