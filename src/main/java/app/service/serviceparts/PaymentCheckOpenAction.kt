/*
 * Handles an open request on a task. Depending on the current payment, it either opens the menu or
 * passes the stored task info and index to the selection callback.
 */
package app.service.serviceparts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo

class PaymentCheckOpenAction (private val onSelect: (ServiceTaskInfo, Int) -> Unit, private val info: ServiceTaskInfo
    , private val index: Int, private val paymentState: State<PaymentItem?>
    , private val menuOpen:  MutableState<Boolean>){
    fun attemptOpen() {
        // Selection goes through only for an unpaid or an advanced payment item
        if (paymentState.value?.isPaid() != false && paymentState.value?.isAdvanced() != true) {
            // Reached for a paid, non-advanced item and also for a null payment, because both null
            // checks then pass.
            menuOpen.value = true
        } else onSelect(info, index)
    }
}
