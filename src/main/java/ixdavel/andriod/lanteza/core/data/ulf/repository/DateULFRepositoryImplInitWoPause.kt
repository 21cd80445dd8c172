/*
 * Asks the shared commonULFRepository for work order pauses, passing this repository's token, and
 * returns its ApiResult unchanged without any handling of its own.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity

internal suspend fun DateULFRepositoryImpl.initWoPause(scope: CoroutineScope): ApiResult<ULFResponse<WOPauseEntity>> {
    return commonULFRepository.fetchWorkOrderPause(token)
}
