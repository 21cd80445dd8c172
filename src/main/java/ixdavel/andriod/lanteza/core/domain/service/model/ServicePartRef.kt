/*
 * Pairs one ServiceTaskDetailEntity with the PartInfoRef list carried alongside it.
 */
package ixdavel.andriod.lanteza.core.domain.service.model

import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity

data class ServicePartRef(
    val serviceTaskDetails: ServiceTaskDetailEntity,
    val partsConsumedInfo : List<PartInfoRef>
)
