/*
 * Supplies the body of a full-screen loading overlay as a lambda with AnimatedVisibilityScope as
 * receiver, so it can be passed straight to an AnimatedVisibility call as its content. A
 * translucent surface layer covers the parent while a progress spinner sits in its middle.
 */
package components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object LoaderOverlayComposables {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
                modifier = Modifier
                        .fillMaxSize()
                        // swallows clicks so nothing beneath the overlay reacts while loading
                        .noRippleClickable { }
                        .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.38f)),
        ) {
            // Without a progress argument the spinner is indeterminate, and it fills 70% of the
            // box in each direction.
            CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).fillMaxSize(0.7f),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.secondary,
            )
        }
    }
}
