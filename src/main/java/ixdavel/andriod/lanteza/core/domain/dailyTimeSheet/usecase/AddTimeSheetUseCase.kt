/*
 * Adds a daily timesheet record by handing it straight to the repository, passing the isModified
 * flag through unchanged and returning the repository's flow as is.
 */
package ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.DTSEntity
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository

class AddTimeSheetUseCase(private val dailyTimeSheetRepository: DailyTimeSheetRepository) {

    suspend operator fun invoke(dtsEntity: DTSEntity,isModified: Boolean): Flow<Any> {
        return dailyTimeSheetRepository.addRecord(dtsEntity,isModified)
    }
}
