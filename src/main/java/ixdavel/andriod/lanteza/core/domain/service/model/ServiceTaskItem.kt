package ixdavel.andriod.lanteza.core.domain.service.model

import java.math.BigDecimal

/**
 * Domain item for a service task, with its last-service details.
 */
data class ServiceTaskItem(
    val serviceTaskId: String = "",
    val serviceTaskName: String = "",
    val isRecurring: Int = 0,
    val forAllVeh: String = "",
    val comments: String = "",
    var lastServiced: String = "",
    var lastServiceDate: Long? = null,
    var lastServiceOdo: BigDecimal? = null,
    var isChecked: Boolean = false
)
