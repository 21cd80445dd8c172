/*
 * Exposes the timesheet base URL as the repository's flow of strings, with no caching or
 * transformation of its own.
 */
package ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository

class GetTimeSheetBaseUrlUseCase (private val dailyTimeSheetRepository: DailyTimeSheetRepository){
    suspend operator fun invoke(): Flow<String> {
        return dailyTimeSheetRepository.getBaseUrl()
    }
}
