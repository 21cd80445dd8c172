package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.weldeTra.model.BelveTraEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Sends the repository's own token and returns the fetchWeldeTra result without any
 * mapping.
 */
suspend fun DateULFRepositoryImpl.loadWeldeTra(): ApiResult<ULFResponse<BelveTraEntity>> {
    return commonULFRepository.fetchWeldeTra(token)
}
