/*
 * Error slot for a SubcomposeAsyncImage that shows the outlined Person icon, with "Error Image" as
 * its content description.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import androidx.compose.runtime.Composable

@Composable
fun SubcomposeAsyncImageScope.ErrorImage(it: AsyncImagePainter.State.Error) {
    Image(
        Icons.Outlined.Person,
        "Error Image"
    )
}
