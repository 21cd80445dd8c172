package validation

/**
 * The submission dialog's check of its tasks (written from InspectionSubmissionComposable's callers): Valid, or
 * Invalid with the task's failing input and the task's page index, which that page marks.
 */
sealed class InspectionValidationState {
    data object Valid : InspectionValidationState()
    data class Invalid(val field: ValidationField, val index: Int) : InspectionValidationState()
}
