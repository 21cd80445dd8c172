package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.ImageLoader
import coil.compose.AsyncImage
import ixdavel.andriod.lanteza.R
import java.io.File

/** The arrow at the end of a drawer entry with sub entries: up while open, down while closed. */
@Composable
fun ExpandCollapseIcon(expanded: Boolean) {
    Icon(
        imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
        contentDescription = null
    )
}

/**
 * The user's round profile picture: the local copy when [file] exists, else the image at [url];
 * the user placeholder while there is no image or it fails to load.
 */
@Composable
fun UserProfileImageItem(
    onProfileImageClick: () -> Unit,
    size: Dp,
    userImage: String?,
    url: String,
    file: String,
    imageLoader: ImageLoader,
) {
    val model: Any? = when {
        File(file).exists() -> File(file)
        userImage.isNullOrEmpty() -> null
        else -> url
    }
    AsyncImage(
        model = model,
        contentDescription = "profile image",
        imageLoader = imageLoader,
        placeholder = painterResource(R.drawable.ic_user),
        error = painterResource(R.drawable.ic_user),
        fallback = painterResource(R.drawable.ic_user),
        contentScale = ContentScale.Crop,
        modifier = Modifier.size(size).clip(CircleShape).clickable(onClick = onProfileImageClick)
    )
}
