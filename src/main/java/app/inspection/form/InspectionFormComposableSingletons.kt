/*
 * Keeps one composable lazy-item lambda in a static field, exposed through @JvmField, so every use
 * shares the same instance rather than creating a new one.
 */
package app.inspection.form

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object InspectionFormComposableSingletons {

    /**
     * Spacer at bottom of Inspection scrollable area
     */
    @JvmField
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
