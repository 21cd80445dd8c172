/*
 * Holds one issue record as a mutable data class with a default for every property, so a bare
 * IssueItem() is valid and can be filled in field by field.
 */
package ixdavel.andriod.lanteza.core.domain.issue.model

import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

/**
 * Defaults are set at construction: reportedDate is the current clock time, odo is 0.00 with scale
 * 2, vehicleOOS starts true and syncStatus starts as OdoValidated; copy() is shallow, so copies
 * share receiptsList and reportedByInfo.
 */
data class IssueItem(
    var issueId: String = "",
    var issue: String = "",
    var issueDesc: String = "",
    var receiptsList: List<String> = emptyList(),
    var odo: BigDecimal = BigDecimal("0.00"),
    var odoDisp: String = "",
    var orgId: Long = 0L,
    var reportedBy: String? = null,
    var reportedByInfo: UserListItem? = null,
    var reportedDate: Long = System.currentTimeMillis(),
    var closeDate: Long? = null,
    var priority: Int = 0,
    var status: Int = 0,
    var source: String = "",
    var timeToClose: String? = null,
    var comments: String = "",
    var vehId: String = "",
    var primaryMeter: String = "",
    var vehicleOOS: Boolean = true,
    var inspectionId: String? = null,
    var serviceId: String? = null,
    var workOrderId: String? = null,
    var faultCode: String? = null,
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
)
