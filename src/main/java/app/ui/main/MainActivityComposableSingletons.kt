/*
 * Holds three shared composable lambdas: a small progress spinner, an add icon, and a body for
 * animated content that switches between the two based on a Boolean. The spinner and icon take
 * their colors from MaterialTheme, so they follow the active theme.
 */
package app.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Add

internal object MainActivityComposableSingletons {

    /**
     * The 24dp spinner plus 2dp padding on each side takes up 28dp in total.
     */
    val lambda1: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(2.dp)
                .size(24.dp),
            color = MaterialTheme.colorScheme.onBackground,
            strokeWidth = 2.dp
        )
    }

    /**
     * With no modifier, the icon uses Icon's default size.
     */
    val lambda2: @Composable () -> Unit = {
        // Icon
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null
        )
    }

    /**
     * The receiver and Boolean parameter match the content lambda of AnimatedContent, which passes
     * the current target state. True shows the 28dp spinner and false shows the 32dp add icon, so
     * the size changes slightly when the state switches.
     */
    val lambda3: @Composable AnimatedContentScope.(Boolean) -> Unit = { expanded ->
        if (expanded) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(2.dp)
                    .size(24.dp),
                color = MaterialTheme.colorScheme.onBackground,
                strokeWidth = 2.dp
            )
        } else {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
            )
        }
    }

}
