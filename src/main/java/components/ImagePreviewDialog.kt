package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import ixdavel.andriod.lanteza.R

/**
 * Shows the image at [imagePath] (a local file or a URL) under its [imageName], with Delete
 * ([onDelete]) and Close ([onDismiss]) buttons (written from its caller, the vehicle form's
 * profile image).
 */
@Composable
fun ImagePreviewDialog(
    imageLoader: ImageLoader,
    imagePath: String,
    imageName: String,
    onDismiss: () -> Unit,
    onDelete: () -> Unit,
    confirmRes: Int = R.string.DELETE
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(imageName) },
        text = {
            AsyncImage(
                model = imagePath,
                contentDescription = imageName,
                imageLoader = imageLoader,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxWidth().height(300.dp)
            )
        },
        confirmButton = { TextButton(onClick = onDelete) { Text(stringResource(confirmRes)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } }
    )
}
