/*
 * Fetches SEM entries by delegating to the receiver's fetchSEM and returning its ApiResult
 * unchanged.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sem.model.SEMEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Public inline functions may only use public members, so fetchSEM must stay public.
 */
suspend inline fun TimeULFRepositoryImpl.fetchSEMResult(scope: CoroutineScope): ApiResult<ULFResponse<SEMEntity>>
{
    return fetchSEM()
}
