/*
 * Wraps a string resource id and draws that string as a Text inside a button's row content.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class RecordByLabel(private val buttonTextRes: Int) {
    @Composable
    fun draw(buttonScope: RowScope) {
        Text(stringResource(buttonTextRes))
    }
}
