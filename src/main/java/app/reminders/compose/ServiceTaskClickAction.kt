/*
 * Turns a row click into two steps: the item is reported right away, then a coroutine on the main
 * dispatcher hides the sheet and runs onDismiss.
 */
package app.reminders.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem

/** Handle the click action */
@OptIn(ExperimentalMaterial3Api::class)
class ServiceTaskClickAction(
    private val onItemClick: (ServiceTaskListItem) -> Unit,
    private val item: ServiceTaskListItem,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) {
    fun handleClick() {
        onItemClick(item)
        // Hiding suspends for the sheet animation, so it runs in the scope rather than inside the
        // click handler; onItemClick has already returned by then.
        scope.launch(Dispatchers.Main) {
            ServiceTaskUpdateCoroutine(sheetState, onDismiss).invoke()
        }
    }
}
