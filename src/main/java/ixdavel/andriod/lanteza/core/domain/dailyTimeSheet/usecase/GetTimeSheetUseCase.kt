/*
 * Looks up today's timesheet for the given vehicle id through the repository, passing its nullable
 * result on unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.DTSEntity
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository

class GetTimeSheetUseCase(private val dailyTimeSheetRepository: DailyTimeSheetRepository) {

    suspend operator fun invoke(vehId: String): DTSEntity? = dailyTimeSheetRepository.getTodayTimeSheet(vehId)
}
