package ixdavel.andriod.lanteza.core.domain.service.model

import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity

/**
 * ServiceTaskListItem
 * contains Service task information for added Tasks to a Service
 */
data class ServiceTaskListItem(
    val serviceTaskId: String = "",
    val serviceTaskName: String = "",
    val isRecurring: Int = 0,
    val forAllVeh: String = "",
    val comments: String = "",
    var lastServiced: String = "",
    var lastServiceDate: Long? =null,
    var lastServiceOdo: BigDecimal? = null,
    var isChecked: Boolean = false
)

/**
 * Maps a ServiceTaskEntity to a list item; missing comments become an empty string
 */
fun ServiceTaskEntity.toServiceTaskItem(): ServiceTaskListItem {
    /**
     * Only task fields are copied; lastServiced, lastServiceDate, lastServiceOdo and isChecked
     * keep their defaults (empty, null, null, false) until set later, and vehId is stored as
     * forAllVeh.
     */
    return ServiceTaskListItem(
        serviceTaskId = this.serviceTaskId,
        serviceTaskName = this.serviceTaskName,
        isRecurring = this.recurring,
        forAllVeh = this.vehId,
        comments = this.comments ?: "")
}
