/*
 * Fetches work orders by delegating to the receiver's fetchWorkOrders. The response bundles
 * WorkOrderEntity, ServiceTaskDetailEntity and PartConsumedEntity lists in one ULFResponseMulti3
 * inside an ApiResult.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti3
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity

/**
 * Public inline, so fetchWorkOrders must stay public. Its second and third type arguments match
 * those in fetchServicesResult, so task details and consumed parts share entity types.
 */
suspend inline fun TimeULFRepositoryImpl.fetchWorkOrdersResult(scope: CoroutineScope): ApiResult<ULFResponseMulti3<WorkOrderEntity,ServiceTaskDetailEntity,PartConsumedEntity>>
{
    return fetchWorkOrders()
}
