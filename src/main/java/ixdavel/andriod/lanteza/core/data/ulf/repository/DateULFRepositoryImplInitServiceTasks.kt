/*
 * Asks the shared commonULFRepository for service tasks, passing this repository's token, and
 * returns its ApiResult unchanged without any handling of its own.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun DateULFRepositoryImpl.initServiceTasks(scope: CoroutineScope): ApiResult<ULFResponse<ServiceTaskEntity>> {
    return commonULFRepository.fetchServiceTasks(token)
}
