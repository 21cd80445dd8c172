package screens.inspection.inspectionForm

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Draws the spacer item at the end of the inspection form list.
 */
internal object SpacerItemLambda {
    /**
     * Adds a fixed 80dp gap after the last form. The scope is only brought into reach by with()
     * and is not used by the spacer.
     */
    @Composable
    fun drawSpacerItem(scope: LazyItemScope) {
        with(scope) {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
