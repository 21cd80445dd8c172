/*
 * Holds composable lambdas for the loading and error slots of a Coil subcompose async image.
 * Keeping them in an object gives every caller the same lambda instances.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import ixdavel.andriod.lanteza.R

object VehicleImageSingletons {

    /**
     * Despite its name, this slot is typed for the Loading state. It centers a progress indicator
     * in a box that fills the image area.
     */
    val successContent: @Composable (
        SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit
    ) = {
        Box(
            modifier = Modifier.align(Alignment.Center).fillMaxSize()
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    /**
     * On an error, the vehicle outline drawable is shown in place of the image.
     */
    val errorContent: @Composable (
        SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit
    ) = {
        Image(painterResource(R.drawable.ic_vehicle_outline), "Error Image")
    }
}
