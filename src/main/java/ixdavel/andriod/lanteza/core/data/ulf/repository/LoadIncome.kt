/*
 * Fetches income records for a TimeULFRepositoryImpl by passing its token to commonULFRepository
 * and returning the ApiResult unchanged.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.trip.model.IncomeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun TimeULFRepositoryImpl.loadIncome(): ApiResult<ULFResponse<IncomeEntity>> {
    return commonULFRepository.fetchIncome(token)

}
