/*
 * Shows an indeterminate linear progress bar while something loads. The first overload reads
 * loading state from a RepoEvent and animates in a full-size translucent scrim that swallows taps,
 * with the bar and an optional string-resource message centered at 70% width. The second overload
 * takes a plain boolean and shows only a centered bar with default styling and no scrim.
 */
package components

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.data.RepoEvent

@Composable
fun LoaderOverlay(
    repoEvent: RepoEvent,
    @StringRes messageRes: Int? = null
) {
    // Keyed on repoEvent, so passing a different event instance rebuilds the derived value. For
    // the same instance it updates only if isLoading() reads Compose snapshot state.
    val isLoading by remember(repoEvent) { derivedStateOf { repoEvent.isLoading() } }
    AnimatedVisibility(visible = isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .composed {
                    // An empty handler with no indication makes the scrim absorb every tap without
                    // a ripple, so content underneath cannot be pressed while loading. Wrapping it
                    // in composed gives each use its own remembered interaction source.
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) { /* consume clicks */ }
                }
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.38f))
        ) {
            // Loader and optional message, centered
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.7f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Indeterminate line loading indicator
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp),
                    trackColor = MaterialTheme.colorScheme.outline,
                    color = MaterialTheme.colorScheme.onBackground
                )
                // A null messageRes shows the bar alone; otherwise the id is resolved through
                // stringResource.
                messageRes?.let {
                    Text(
                        text = stringResource(it),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Overload driven by a plain visibility flag.
 */
@Composable
fun LoaderOverlay(
    isVisible: Boolean,
) {
    // Unlike the RepoEvent overload, there is no scrim or click capture here, so content
    // underneath stays touchable while the bar shows.
    AnimatedVisibility(visible = isVisible) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LinearProgressIndicator()
        }
    }
}
