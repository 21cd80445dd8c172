/*
 * Returns this repository's fetchWorkOrders result unchanged, typed as a three-part response
 * holding work order, service task detail and consumed part entities.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti3
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity

internal suspend fun DateULFRepositoryImpl.initWorkOrdersAlt(scope: CoroutineScope): ApiResult<ULFResponseMulti3<WorkOrderEntity, ServiceTaskDetailEntity, PartConsumedEntity>> {
    // The flag false is the only difference from initWorkOrders, which passes true.
    return fetchWorkOrders(false)
}
