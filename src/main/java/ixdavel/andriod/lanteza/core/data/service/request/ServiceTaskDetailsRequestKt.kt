/*
 * Converts stored service task detail entities into one request, copying each field across one to
 * one and taking action from mAction. The sync version, operation, query string and email keep
 * their constructor defaults.
 */
@file:JvmName("ServiceTaskDetailsRequestKt")

package ixdavel.andriod.lanteza.core.data.service.request

import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity

fun List<ServiceTaskDetailEntity>.toServiceTaskDetailRequest() : ServiceTaskDetailsRequest {
    val serviceTaskDetailRequest =  this.map {
        ServiceTaskDetailsRequest.ServiceTaskDetail(it.serviceTaskDetailId,
                                                    it.serviceId,
                                                    it.woId,
                                                    it.serviceTaskId,
                                                    it.laborCost,
                                                    it.partsCost,
                                                    it.totalCost,
                                                    it.mAction)

    }
    // An empty entity list still produces a request, with an empty details list.
    return ServiceTaskDetailsRequest(serviceTaskDetails = serviceTaskDetailRequest)
}
