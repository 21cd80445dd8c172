@file:JvmName("PartConsumedEntityKt")

package ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model

import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartInfo

// Mapper to convert domain ServicePartInfo to data PartConsumedEntity
fun List<ServicePartInfo>.toPartConsumedEntities(mAction: Int): List<PartConsumedEntity> =
    map { it.toPartConsumedEntity(mAction) }

// Mapper for a single ServicePartInfo
fun ServicePartInfo.toPartConsumedEntity(mAction: Int): PartConsumedEntity =
    PartConsumedEntity(
        pcId = pcId,
        serviceTaskDetailId = serviceTaskDetailId,
        partId = partId,
        partBatchId = partBatchId,
        quantityConsumed = quantityConsumed,
        // deleted parts always carry action code 3
        mAction = if (this.isDeleted) 3 else mAction
    )
