package ixdavel.andriod.lanteza.core.domain.faultcode.usecase

import B6.h_2
import ixdavel.andriod.lanteza.core.domain.faultcode.FaultCodeRepository

/**
 * Unlike the other use cases, this one exposes named methods instead of operator invoke.
 */
class GetMivoNoUseCase(
    private val faultCodeRepository: FaultCodeRepository
) {
    fun getMivoNoForVehicle(vehId: String): h_2 =
        faultCodeRepository.fetchSingleFaultCodeForVehicle(vehId)

    fun getMultiMivoNo(): h_2 = faultCodeRepository.fetchMultipleMivoNo()

}
