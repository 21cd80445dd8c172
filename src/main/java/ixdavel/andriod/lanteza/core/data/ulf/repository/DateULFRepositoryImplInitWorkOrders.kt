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

internal suspend fun DateULFRepositoryImpl.initWorkOrders(scope: CoroutineScope): ApiResult<ULFResponseMulti3<WorkOrderEntity, ServiceTaskDetailEntity, PartConsumedEntity>> {
    // The flag true is the only difference from initWorkOrdersAlt, which passes false.
    return fetchWorkOrders(true)
}
