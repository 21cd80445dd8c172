package app.service.viewmodel

import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartInfo

/** Takes the parts picked for the task at a position of the task list. */
interface PartsListener {
    fun updateParts(parts: List<ServicePartInfo>, index: Int)
}
