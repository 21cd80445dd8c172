/*
 * Adds a suspend extension on DateULFRepositoryImpl that loads fill-ups through fetchFillUp.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Passes nothing to fetchFillUp, so it makes the same call as the first and second fill-up
 * loaders.
 */
suspend fun DateULFRepositoryImpl.loadFillUpThird(): ApiResult<ULFResponse<FillUpEntity>> =
    fetchFillUp()
