/*
 * Renders one ServiceTaskInfo entry of a lazy list by index, taking the currency from the
 * organisation held in a shared state. Check and uncheck events go to payment open and close
 * actions that share eventState and flagsState with the caller. Selection and removal go through
 * the view model.
 */
package app.service.serviceparts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.service.viewmodel.ServiceTaskViewModel
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo

class ServiceTaskItemContent(
    private val list: List<ServiceTaskInfo>,
    private val viewModel: ServiceTaskViewModel,
    private val isEnabled: Boolean,
    private val eventState: State<*>,
    private val onOpenPayment: (ServiceTaskInfo, Int) -> Unit,
    private val onClosePayment: (ServiceTaskInfo, Int) -> Unit,
    private val organisationState: State<*>,
    private val flagsState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = list[index]
        // Reading the state's value inside this composable makes the item recompose when the
        // organisation changes.
        val organisation = organisationState.getOrganisation()
        // With no organisation loaded the currency falls back rather than failing.
        val currency = organisation?.currency ?: ""

        ServiceTaskInfoItem(
            serviceTaskInfo = item.copy(),
            currency = currency,
            enabled = isEnabled,
            removeTaskReference = remember(viewModel) { TaskRemoveReference(viewModel)::onTaskRemove2 },
            onTaskStatusChecked = remember(eventState, onOpenPayment, item, index) {
                // The keys include item and index, so a different task shown in this slot gets a
                // fresh action instead of one still bound to the previous task.
                PaymentCheckOpenAction(onOpenPayment, item, index, eventState as State<PaymentItem?>, flagsState)::attemptOpen
            },
            onTaskSelected = remember(viewModel, index) { TaskInfoSelectAction(viewModel, index)::onSelect },
            onTaskStatusUnChecked = remember(eventState, onClosePayment, item, index) {
                PaymentCheckCloseAction(onClosePayment, item, index, eventState as State<PaymentItem?>, flagsState)::attemptClose
            },
        )
    }
}

/** The organisation that the state holds. */
private fun State<*>.getOrganisation(): OrganisationEntity? = value as OrganisationEntity?
