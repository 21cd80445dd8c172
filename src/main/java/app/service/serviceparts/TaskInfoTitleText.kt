/*
 * Shows a fixed title string as plain Text, holding no observable state of its own.
 */
package app.service.serviceparts

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// ─── Composable widgets ──────────────────────────────────────────────────────

class TaskInfoTitleText (private val text: String){
    @Composable
    fun Content() {
        Text(text = text)
    }
}
