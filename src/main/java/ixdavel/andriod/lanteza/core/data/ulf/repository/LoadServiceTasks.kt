/*
 * Loads service tasks through the common ULF repository, passing the implementation's token, and
 * returns the ApiResult untouched.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun CoroutineScope.loadServiceTasks(
    impl: TimeULFRepositoryImpl
): ApiResult<ULFResponse<ServiceTaskEntity>> {
    // The token is read from impl on every call, so a token changed on impl applies to the next
    // load.
    return impl.commonULFRepository.fetchServiceTasks(impl.token)
}
