package validation

/**
 * The input of an inspection task that fails its check (InspectionSubmissionItem.getInvalidTaskDetail,
 * InspectionSubmissionTaskItem.invalidTaskDetail); the submission screen marks that field.
 */
enum class ValidationField {
    PASS_FAIL,
    PHOTO,
    ODO,
    COMMENTS
}
