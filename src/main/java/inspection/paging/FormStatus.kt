package inspection.paging

/**
 * Where an inspection submission stands: its form is picked but not started, or it was started
 * (start time stamped). Written for InspectionViewModel and InspectionSubmissionCompose, which name it.
 */
enum class FormStatus {
    NotStarted,
    Started,
}
