/*
 * Success slot for a SubcomposeAsyncImage: a centred Box that fills the available space and draws
 * the loaded image centred inside it.
 */
package components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.SubcomposeAsyncImageContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

@Composable
fun SubcomposeAsyncImageScope.SuccessImage(it: AsyncImagePainter.State.Success) {
    Box(
        modifier = Modifier.align(Alignment.Center).fillMaxSize()
    ) {
        // this@SuccessImage picks the image scope as receiver inside the Box lambda;
        // SubcomposeAsyncImageContent draws what Coil has loaded.
        this@SuccessImage.SubcomposeAsyncImageContent(Modifier.align(Alignment.Center))
    }
}
