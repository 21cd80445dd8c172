/*
 * Handles a close request on a task. The stored task info and index reach the selection callback
 * only for an advanced payment; any other case opens the menu.
 */
package app.service.serviceparts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo

class PaymentCheckCloseAction (private val onSelect: (ServiceTaskInfo, Int) -> Unit, private val info: ServiceTaskInfo
    , private val index: Int, private val paymentState: State<PaymentItem?>
    , private val menuOpen: MutableState<Boolean>){
    fun attemptClose() {
        // A null payment counts as not advanced, so it opens the menu.
        if (paymentState.value?.isAdvanced() != true) {
            menuOpen.value = true
        } else onSelect(info, index)
    }
}
