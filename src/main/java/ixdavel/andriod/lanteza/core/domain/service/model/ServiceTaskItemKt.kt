@file:JvmName("ServiceTaskItemKt")

package ixdavel.andriod.lanteza.core.domain.service.model

import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity

/**
 * Maps a [ServiceTaskEntity] directly to the domain [ServiceTaskItem].
 */
fun ServiceTaskEntity.toServiceTaskItem()= ServiceTaskItem(
    serviceTaskId = this.serviceTaskId,
    serviceTaskName = this.serviceTaskName,
    comments = this.comments ?: "",
    isRecurring = this.recurring,
    forAllVeh = this.vehId
)
