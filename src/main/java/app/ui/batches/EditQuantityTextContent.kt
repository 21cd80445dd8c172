/*
 * Displays the String held in a MutableState as Text, redrawing whenever it changes.
 */
package app.ui.batches

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text

class EditQuantityTextContent(
    private val state: MutableState<String>
) {
    @Composable
    fun render() {
        Text(state.value)
    }
}
