package app.aiservice

import ixdavel.andriod.lanteza.core.data.service.model.ServiceAiEntity

/** State of an AI service scan (AiCameraViewModel.serviceResultFlow). */
sealed interface AiUiState {
    data object Idle : AiUiState
    /** A plain text answer, such as the result of creating the service. */
    data class Event(val message: String) : AiUiState
    /** The service read from the receipt, with its matched and unmatched tasks. */
    data class Success(val data: ServiceAiEntity) : AiUiState
}
