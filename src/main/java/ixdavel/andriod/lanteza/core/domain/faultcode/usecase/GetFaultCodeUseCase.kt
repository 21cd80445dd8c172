/*
 * Exposes two fault-code reads as plain functions, one for a single vehicle and one for many, each
 * returning the repository's RepoEvent flow unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.faultcode.usecase

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.domain.faultcode.FaultCodeRepository

class GetFaultCodeUseCase(
    private val faultCodeRepository: FaultCodeRepository
) {
    fun getFaultCodesForVehicle(vehId: String): Flow<RepoEvent> =
        faultCodeRepository.fetchSingleFaultCodeForVehicle(vehId)

    fun getMultiFaultCodes(): Flow<RepoEvent> = faultCodeRepository.fetchMultipleFaultCodes()

}
