/*
 * Fetches the DTS result for a TimeULFRepositoryImpl by passing its token to
 * commonULFRepository.fetchDTS and returning that ApiResult unchanged.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.DTSResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Being internal and inline, its body is copied into callers, so commonULFRepository and token
 * must be visible at internal level or wider.
 */
internal suspend inline fun TimeULFRepositoryImpl.fetchDTSResult(scope: CoroutineScope): ApiResult<ULFResponse<DTSResponse>>
{
    return commonULFRepository.fetchDTS(token)
}
