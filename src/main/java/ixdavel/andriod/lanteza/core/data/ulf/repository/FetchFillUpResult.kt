/*
 * Fetches fill-up entries by delegating to the receiver's fetchFillUp and returning its ApiResult
 * unchanged.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Public inline functions may only use public members, so fetchFillUp must stay public.
 */
suspend inline fun TimeULFRepositoryImpl.fetchFillUpResult(scope: CoroutineScope): ApiResult<ULFResponse<FillUpEntity>>
{
    return fetchFillUp()
}
