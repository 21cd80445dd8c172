/*
 * Adds a suspend extension on DateULFRepositoryImpl that fetches the DTS response through the
 * shared commonULFRepository.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.DTSResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Passes the repository's own token, so callers supply nothing, and returns the ApiResult
 * unchanged, success or failure alike.
 */
suspend fun DateULFRepositoryImpl.loadDts(): ApiResult<ULFResponse<DTSResponse>> {
    return commonULFRepository.fetchDTS(token)
}
