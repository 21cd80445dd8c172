/*
 * Shows a fixed subtitle string as plain Text with default styling.
 */
package app.service.serviceparts

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class TaskInfoSubtitleText (private val text: String) {
    @Composable
    fun Content() {
        Text(text = text)
    }
}
