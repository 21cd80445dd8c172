/*
 * Holds fault-code results for several vehicles in a StateFlow of repository events that starts as
 * loading and is filled by a fetch begun at construction and repeated on each retry. Next to it
 * sits a Boolean read from whether the telematics provider offers the fault-code service, kept hot
 * from the start.
 */
package app.faultcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.integration.model.INTEGRATION_PROVIDER_TYPES
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationServiceType
import ixdavel.andriod.lanteza.core.domain.faultcode.usecase.GetFaultCodeUseCase
import ixdavel.andriod.lanteza.core.domain.integration.usecase.IntegrationProviderAndTypeUseCase

/**
 * Fault list of all vehicles (FaultCodeCompose): events holds the latest fetch result, loading is
 * true while a telematics provider with the fault-code service is enabled, and retry fetches again.
 */
class FaultCodeViewModel(
    private val getFaultCodeUseCase: GetFaultCodeUseCase,
    integrationProviderAndTypeUseCase: IntegrationProviderAndTypeUseCase,
) : ViewModel() {

    /**
     * Starts at RepoLoading, so a screen that collects before the first fetch answers shows the
     * loading state.
     */
    private val _events = MutableStateFlow<RepoEvent>(RepoLoading)
    val events: StateFlow<RepoEvent> = _events.asStateFlow()

    /**
     * With SharingStarted.Eagerly, collection begins at construction, and the value is true until
     * the provider flow first emits.
     */
    val loading: StateFlow<Boolean> = integrationProviderAndTypeUseCase
        .isProviderWithServiceEnabledFlow(INTEGRATION_PROVIDER_TYPES.TELEMATICS, IntegrationServiceType.FAULT_CODE)
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    init {
        retry()
    }

    /**
     * Each call launches its own collection on the Default dispatcher, and every one of them
     * writes into the same _events.
     */
    fun retry() {
        viewModelScope.launch(Dispatchers.Default) {
            // If a newer value arrives while emit is still running, collectLatest cancels that
            // emit, so the latest result is the one that stays.
            getFaultCodeUseCase.getMultiFaultCodes().collectLatest {
                _events.emit(it)
            }
        }
    }
}
