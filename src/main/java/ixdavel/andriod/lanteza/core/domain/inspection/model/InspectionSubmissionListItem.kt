package ixdavel.andriod.lanteza.core.domain.inspection.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * List row for one inspection submission. Every field has a default, so an instance can be built
 * with no arguments; odo is null when there is no reading.
 */
@Immutable
@Stable
data class InspectionSubmissionListItem(
    val inspectionSubmissionId: String = "",
    var inspectionFormName: String = "",
    var vehId: String = "",
    var vehName: String = "",
    var vehImg: String? = "",
    var vehActive: Boolean = true,
    var vehOOS: Boolean = false,
    var inspectionDate: String = "",
    var odo: String? = null,
    var inspectionBy: String = "",
    var failedTasks: List<String> = emptyList(),
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
)
