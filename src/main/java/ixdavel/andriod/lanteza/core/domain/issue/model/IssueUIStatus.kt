/*
 * Bundles enable flags for issue fields and actions, plus showCloseButtons. Every flag defaults to
 * true, so IssueUIStatus() enables everything and shows the close buttons.
 */
package ixdavel.andriod.lanteza.core.domain.issue.model

data class IssueUIStatus(
	val isDateTimeEnabled: Boolean = true,
	val isOdometerEnabled: Boolean = true,
	val isReportedByEnabled: Boolean = true,
	val isIssueNameEnabled: Boolean = true,
	val isIssueDescEnabled: Boolean = true,
	val isIssuePriorityEnabled: Boolean = true,
	val isVehicleOOSEnabled: Boolean = true,
	val isCommentsEnabled: Boolean = true,
	val isReceiptsEnabled: Boolean = true,
	val isManageIssueEnabled: Boolean = true,
	val showCloseButtons: Boolean = true
)
