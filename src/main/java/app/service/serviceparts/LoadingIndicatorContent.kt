/*
 * Draws a check icon whose tint comes from appBarIconColor. The color is given true when the
 * isLoading flag of the event that getRepoEvent returns for the held state is false.
 */
package app.service.serviceparts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class LoadingIndicatorContent(
    private val state: State<ViewEvent<*>>
) {
    @Composable
    fun renderLoadingIndicator() {
        Icon(Icons.Default.Check,  null, tint = appBarIconColor(getRepoEvent(state).isLoading.not()))
    }
}
