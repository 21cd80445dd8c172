/*
 * Collects composable lambdas for loading and error states around images. A circular spinner
 * serves an animated-visibility region. While Coil's SubcomposeAsyncImage is loading, a linear bar
 * is centered in a full-size box. When loading fails, a drawable resource is shown instead. Each
 * state lambda receives Coil's painter state as a parameter but never reads it.
 */
package components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object ReceiptComposableSingletons {
  val receiptLambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator()
  }

  /**
   * Modifier.align here comes from the SubcomposeAsyncImageScope box scope. fillMaxSize stretches
   * the box over the image area, so the inner bar is centered in that area rather than at its
   * top-left corner.
   */
  val receiptLambda2:
      @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
      {
    Box(
      modifier = Modifier.align(Alignment.Center).fillMaxSize(),
      content = {
        LinearProgressIndicator(modifier = Modifier.align(Alignment.Center))
      }
    )
  }

  val receiptLambda3:
      @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
      {
    Box(
      modifier = Modifier.align(Alignment.Center).fillMaxSize(),
      content = {
        LinearProgressIndicator(modifier = Modifier.align(Alignment.Center))
      }
    )
  }

  /**
   * Shows a drawable in place of the image when Coil reports an error. The hard-coded content
   * description reads the same in every locale.
   */
  val receiptLambda4:
      @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    Image(painter = painterResource(2131230961), contentDescription = "Error Image"
    )
  }
}
