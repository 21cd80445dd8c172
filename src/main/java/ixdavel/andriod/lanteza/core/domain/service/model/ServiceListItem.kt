package ixdavel.andriod.lanteza.core.domain.service.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * Display model for a service list row.
 */
data class ServiceListItem(
    var serviceId: String = "",
    var vehId: String = "",
    var vehName: String = "",
    var vehImg: String? = "",
    var vehActive: Boolean = true,
    var vehOOS: Boolean = false,
    var serviceDate: String = "",
    var serviceStation: String = "",
    var odo: String = "",
    var serviceTaskName: List<String> = emptyList<String>(),
    var totalCost: String = "",
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
)
