package app.camera

import app.events.UiEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards only result events to the callback
private class EventCollector(private val onResult: (String) -> Unit) : FlowCollector<UiEvent> {
    /**
     * Any event other than Result is dropped without a callback.
     */
    override suspend fun emit(value: UiEvent) {
        value.takeIf { it is UiEvent.Result }?.let { onResult((it as UiEvent.Result).value) }
    }
}
