/*
 * Adds a suspend extension on DateULFRepositoryImpl that loads fill-ups through fetchFillUp.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Returns fetchFillUp's ApiResult unmapped, exactly as the first and third fill-up loaders do.
 */
suspend fun DateULFRepositoryImpl.loadFillUpSecond(): ApiResult<ULFResponse<FillUpEntity>> =
    fetchFillUp()
