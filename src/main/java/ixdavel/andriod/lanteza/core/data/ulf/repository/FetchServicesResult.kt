/*
 * Fetches services by delegating to the receiver's fetchServices. The response bundles three
 * lists, ServiceEntity, ServiceTaskDetailEntity and PartConsumedEntity, in one ULFResponseMulti3
 * inside an ApiResult.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti3

/**
 * Public inline, so fetchServices must stay public. The task-detail and part types match those in
 * fetchWorkOrdersResult.
 */
suspend inline fun TimeULFRepositoryImpl.fetchServicesResult(scope: CoroutineScope): ApiResult<ULFResponseMulti3<ServiceEntity,ServiceTaskDetailEntity,PartConsumedEntity>>
{
    return fetchServices()
}
