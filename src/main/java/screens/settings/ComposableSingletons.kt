/*
 * Holds Compose content lambdas for the organisation settings UI: two slots for Coil's
 * SubcomposeAsyncImage loading and error states, and two one-line texts for the organisation label
 * and its help line. Each lambda is a val of a singleton object, so callers share one stored
 * instance.
 */
package screens.settings

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object ComposableSingletons {
    // Shown while the organisation image is loading
    val successLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        @Composable {
            // SubcomposeAsyncImageScope is a BoxScope, which is what makes align available here;
            // the box is centred in the image area and fills its width less 5dp on each side.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 5.dp)
                    .fillMaxWidth()
            ) {
                LinearProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }

    // Shown when the organisation image fails to load
    val placeholderLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        @Composable {
            Image(
                painter = painterResource(R.drawable.alert_circle),
                contentDescription = "org placeholder"
            )
        }

    val organisationLabelLambda: @Composable () -> Unit =
        @Composable {
            // maxLines 1 with Ellipsis means a long localised string is cut with "…" instead of
            // wrapping onto a second line.
            Text(
                text = stringResource(R.string.organisation),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    val organisationHelpLambda: @Composable () -> Unit =
        @Composable {
            // Same one-line, ellipsised style as the label above.
            Text(
                text = stringResource(R.string.organisation_settings_tv_desc),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
}
