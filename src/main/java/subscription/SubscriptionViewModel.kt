/*
 * Mirrors stored payment data and the vehicle count into read-only state flows for the screen, and
 * turns each billing result into either a subscription send or a one-shot error event. All work
 * starts in init: a billing reconnect when setup is not complete, then three coroutines in
 * viewModelScope on the main dispatcher that run until the view model is cleared.
 */
package subscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.billing.BillingHelper
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.billing.model.onError
import ixdavel.andriod.lanteza.core.domain.billing.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.billing.usecase.GetPaymentUseCase
import ixdavel.andriod.lanteza.core.domain.billing.usecase.SendSubscriptionUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleCountUseCase

class SubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    val billingHelper: BillingHelper,
    getPaymentUseCase: GetPaymentUseCase,
    getVehicleCountUseCase: GetVehicleCountUseCase,
    private val sendSubscriptionUseCase: SendSubscriptionUseCase
) : ViewModel() {

    /**
     * Holds a default PaymentItem() until the first non-null payment is observed.
     */
    private val _paymentState = MutableStateFlow<PaymentItem>(PaymentItem())
    val payment = _paymentState.asStateFlow()

    /**
     * Reads 0 until the count flow emits its first value.
     */
    private val _vehicleCount = MutableStateFlow<Int>(0)
    val vehicleCount = _vehicleCount.asStateFlow()

    /**
     * With no replay, an error emitted while no screen is collecting is dropped, so only active
     * collectors see it.
     */
    private val _errorEvents = MutableSharedFlow<Int>()
    val errorEvents: SharedFlow<Int> = _errorEvents.asSharedFlow()

    init {
        // Retry the billing connection if setup has not completed
        if (billingHelper.isSetupComplete.value == false) {
            billingHelper.retryConnection()
        }

        // Watch payment data
        viewModelScope.launch(Dispatchers.Main) {
            getPaymentUseCase.observePayment().collectLatest {
                // Null payments are skipped, so the last known payment stays visible instead of
                // being cleared.
                if (it != null) {
                    _paymentState.emit(it)
                }
            }
        }

        // Watch vehicle count
        viewModelScope.launch(Dispatchers.Main) {
            getVehicleCountUseCase.invoke().collectLatest {
                _vehicleCount.emit(it)
            }
        }

        // Handle billing results
        viewModelScope.launch(Dispatchers.Main) {
            // collectLatest cancels an unfinished handler when a newer billing result arrives.
            billingHelper.billingResult.collectLatest { result ->
                result.onSuccess { tier, limit, duration ->
                    sendSubscriptionUseCase.invoke(tier, limit, duration)
                    // Runs only after sendSubscriptionUseCase has returned for this result.
                    billingHelper.reset()
                }.onError { error ->
                    _errorEvents.emit(error)
                }
            }
        }
    }
}
