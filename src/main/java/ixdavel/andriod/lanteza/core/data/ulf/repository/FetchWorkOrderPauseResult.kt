/*
 * Fetches work-order pause records by passing the receiver's token to
 * commonULFRepository.fetchWorkOrderPause and returning that ApiResult unchanged.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity

/**
 * Internal inline, so commonULFRepository and token must be visible at internal level or wider.
 */
internal suspend inline fun TimeULFRepositoryImpl.fetchWorkOrderPauseResult(scope: CoroutineScope): ApiResult<ULFResponse<WOPauseEntity>>
{
    return commonULFRepository.fetchWorkOrderPause(token)
}
