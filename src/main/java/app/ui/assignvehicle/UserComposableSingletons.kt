/*
 * Holds fixed Compose UI pieces for the assign-vehicle user screen: image-loading placeholders,
 * mode-dependent titles, empty-list messages, list spacers, and toolbar icons and labels. Each
 * value is a lambda stored once in an object, so callers get the same instance on every
 * recomposition. No lambda shares state with another. The receiver in each type decides where a
 * caller may place it: an image slot, animated content, a lazy list item or a row.
 */
package app.ui.assignvehicle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedContentScope
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

// Composable lambdas of the user screen that capture nothing and are shared as singletons.
object UserComposableSingletons {
    /**
     * Shown while the image request is loading. The box fills the image slot with 5dp of
     * horizontal padding and holds a spinner.
     */
    val lambda_1: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) = {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 5.dp)
                .fillMaxSize()
        ) {
            // Centering is applied again on the indicator itself, so the spinner sits in the
            // middle of the filled box instead of its top-left corner.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
    /**
     * Shown when the image request fails. The error state parameter is not read, and a fixed error
     * icon takes the place of the image.
     */
    val lambda_2: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) =
        { painter: AsyncImagePainter.State.Error ->
            Image(
                imageVector = Icons.Default.Error,
                contentDescription = "Error Image"
            )
        }
    /**
     * Calls user_compose_profile_image at 140dp with null and empty arguments. It also builds a
     * new ImageLoader from the current context each time it composes.
     */
    private val lambda_3: @Composable (() -> Unit) = {
        user_compose_profile_image(
            null,
            140.dp,
            "",
            "",
            "",
            ImageLoader(LocalContext.current),
            null
        )
    }
    /**
     * Receives the target value of an animated content transition. True shows one string resource
     * and false shows another, so the text animates whenever the boolean flips.
     */
    val lambda_4: @Composable (AnimatedContentScope.(Boolean) -> Unit) =
        { isSearchMode: Boolean ->
            if (isSearchMode) {
                Text(stringResource(2131756423))
            } else {
                Text(stringResource(2131756424))
            }
        }
    /**
     * Centered full-width message in a lazy list item, with 60dp of padding above and below.
     * lambda_7 renders the same string with the same layout.
     */
    val lambda_5: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            stringResource(2131756416),
            Modifier
                .padding(vertical = 60.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
    /**
     * A blank 80dp square list item. lambda_8, lambda_9 and lambda_15 are identical.
     */
    val lambda_6: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.size(80.dp))
    }
    val lambda_7: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            stringResource(2131756416),
            Modifier
                .padding(vertical = 60.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
    val lambda_8: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.size(80.dp))
    }
    val lambda_9: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.size(80.dp))
    }
    /**
     * A single string label for row-scoped content.
     */
    val lambda_10: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(2131755292))
    }
    /**
     * An add icon followed by a label, placed side by side by the row scope.
     */
    private val lambda_11: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "Task Add"
        )
        Text(stringResource(2131756396))
    }
    private val lambda_12: @Composable (() -> Unit) = {
        Text(stringResource(2131756422))
    }
    /**
     * A search icon with no receiver. lambda_14 is the matching clear icon.
     */
    private val lambda_13: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search"
        )
    }
    private val lambda_14: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "Clear"
        )
    }
    private val lambda_15: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.size(80.dp))
    }
}
