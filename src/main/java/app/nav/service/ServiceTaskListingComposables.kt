/*
 * Provides one shared composable lambda for service-task lists.
 */
package app.nav.service

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ServiceTaskListingComposables {

    /**
     * Adds 80dp of blank space as a lazy item, the same as dividerSpacer in
     * ServiceListingComposables.
     */
    val serviceTaskSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
