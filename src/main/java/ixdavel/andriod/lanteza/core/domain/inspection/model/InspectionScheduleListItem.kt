/*
 * Holds one inspection schedule row ready for display, with odometer and date values already
 * formatted as text and the vehicle's active and out-of-service flags copied alongside.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class InspectionScheduleListItem(
    val inspectionScheduleId: String = "",
    var inspectionFormName: String = "",
    var vehId: String = "",
    var vehName: String = "",
    var vehImg: String? = "",
    var vehActive: Boolean = true,
    var vehOOS: Boolean = false,
    var userId: String? = "",
    val progress: Int = 0,
    val isOneTimeInspection: Boolean = false,
    val lastInspectionOdo: String = "",
    val lastInspectionDate: String = "",
    val nextInspectionOdo: String = "",
    val nextInspectionDate: String = "",

    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
)
