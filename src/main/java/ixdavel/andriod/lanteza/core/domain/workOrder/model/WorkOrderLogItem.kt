/*
 * Holds one work-order log entry; only userName, formattedTimeStamp and logType must be supplied,
 * and the other fields default to empty strings, an empty list or 0.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.model

import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE

data class WorkOrderLogItem(
    val logId: String = "",
    val userName: String,
    val userId: String = "",
    val formattedTimeStamp: String,
    val timeStamp: Long = 0L,
    val message: String = "",
    val linkedIssues: List<String> = emptyList(),
    val logType: WO_LOG_TYPE
)
