/*
 * Holds the display-ready fields of one issue row, with the reported date already formatted as
 * text. Every field has a default, so an instance can be built with no arguments.
 */
package ixdavel.andriod.lanteza.core.domain.issue.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

data class IssueListItem(
    var issueId: String = "",
    var issueName: String = "",
    var issueDesc: String = "",
    var vehId: String = "",
    var vehName: String = "",
    var vehImg: String? = "",
    var vehActive: Boolean = true,
    var vehOOS: Boolean = false,
    var issueReportedBy: String = "",
    var issueReportedDate: String = "",
    var issuePriority: Int = 0,
    var issueStatus: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
)
