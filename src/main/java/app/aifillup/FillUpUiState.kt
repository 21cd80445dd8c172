package app.aifillup

/** State of an AI fill-up receipt scan (AiCameraViewModel.fillReceiptFlow). */
sealed interface FillUpUiState {
    data object Idle : FillUpUiState
    /** The receipt as read, in the JSON text the repository returns. */
    data class Receipt(val json: String) : FillUpUiState
}
