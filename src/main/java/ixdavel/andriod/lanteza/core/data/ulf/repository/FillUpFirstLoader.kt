/*
 * Adds a suspend extension on DateULFRepositoryImpl that loads fill-ups by delegating to
 * fetchFillUp.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Makes the same argument-free fetchFillUp call as the second and third fill-up loaders and
 * returns its ApiResult directly.
 */
suspend fun DateULFRepositoryImpl.loadFillUpFirst(): ApiResult<ULFResponse<FillUpEntity>> =
    fetchFillUp()
