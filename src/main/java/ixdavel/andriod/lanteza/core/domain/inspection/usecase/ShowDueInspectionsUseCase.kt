/*
 * Passes a record's odometer reading, date and vehicle id to the inspection repository's odometer
 * reminder call, adding no logic of its own.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import java.math.BigDecimal

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository

class ShowDueInspectionsUseCase (
    private val inspectionRepository: InspectionRepository
) {
    suspend operator fun invoke(
        recordOdo : BigDecimal,
        recordDate : Long,
        recordVehId : String
    ){
       inspectionRepository.showOdoInspectionReminder(
           recordOdo, recordDate, recordVehId
       )
    }
}
