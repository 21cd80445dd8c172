/*
 * Returns this repository's fetchServices result unchanged, typed as a three-part response holding
 * service, service task detail and consumed part entities.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti3

internal suspend fun DateULFRepositoryImpl.initServicesFirst(scope: CoroutineScope): ApiResult<ULFResponseMulti3<ServiceEntity, ServiceTaskDetailEntity, PartConsumedEntity>> {
    // The body is the same as initServicesSecond, so an edit here leaves that function's behaviour
    // as it was.
    return fetchServices()
}
