/*
 * Mutable domain holder for one inspection form: its flags, tasks, last-inspection data and sync
 * state. Every field has a default, so an empty instance can be built.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.model

import java.math.BigDecimal

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * odoRequired defaults to true and syncStatus to OdoValidated, unlike the other empty or zero
 * defaults.
 */
data class InspectionFormItem(
    var formId: String = "",
    var description: String = "",
    var formName: String = "",
    var orgId: Long = 0,
    var signRequired: Boolean = false,
    var odoRequired: Boolean = true,  // 1 is true, null or else value is false
    var taskInfo: List<InspectionTaskItem> = emptyList(),
    var lastInspected: String = "",
    var lastInspectionDate: Long? = null,
    var lastInspectionOdo: BigDecimal? = null,
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
)
