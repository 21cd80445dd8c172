package components

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Card color sets read from the theme. Each getter is composable, so it can only be called
 * inside a composition.
 */
object SwitchableCardDefaults {

    /**
     * Returns the default card colors unchanged.
     */
    @Composable
    fun defaultCardColors(): CardColors = CardDefaults.cardColors()

    /**
     * Starts from the default card colors and puts the theme's surfaceVariant in as the container
     * color. whiteCardColors does the same with background.
     */
    @Composable
    fun surfaceVariantCardColors(): CardColors =
        CardDefaults.cardColors().copy(containerColor = MaterialTheme.colorScheme.surfaceVariant)

    @Composable
    fun whiteCardColors(): CardColors =
        CardDefaults.cardColors().copy(containerColor = MaterialTheme.colorScheme.background)
}
