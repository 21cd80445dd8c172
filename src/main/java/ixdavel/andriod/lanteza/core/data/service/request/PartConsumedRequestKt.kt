/*
 * Maps stored PartConsumedEntity rows one to one into ServicePartDetail entries and wraps them in
 * a PartConsumedRequest that keeps its default sync_version, operation, querystring and email.
 */
@file:JvmName("PartConsumedRequestKt")

package ixdavel.andriod.lanteza.core.data.service.request

import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity

/**
 * An empty list yields a request whose parts_consumption_details list is empty.
 */
fun List<PartConsumedEntity>.toPartConsumedRequest(): PartConsumedRequest {
    return PartConsumedRequest(
        servicePartDetails = this.map {
            PartConsumedRequest.ServicePartDetail(
                pcId = it.pcId,
                serviceTaskDetailId = it.serviceTaskDetailId,
                partId = it.partId,
                partBatchId = it.partBatchId,
                quantityConsumed = it.quantityConsumed,
                mAction = it.mAction
            )
        }
    )
}
