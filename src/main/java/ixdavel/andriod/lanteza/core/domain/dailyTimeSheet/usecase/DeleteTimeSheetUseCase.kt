/*
 * Deletes a daily timesheet record by handing it to the repository and returning the repository's
 * result flow unchanged; the use case adds no logic.
 */
package ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.DTSEntity
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository

class DeleteTimeSheetUseCase(private val dailyTimeSheetRepository: DailyTimeSheetRepository) {

    suspend operator fun invoke(dtsEntity: DTSEntity): Flow<Any> {
        return dailyTimeSheetRepository.deleteRecord(dtsEntity)
    }
}
