/*
 * Loads one fill-up by id from the repository, either through invoke via getRecord or through
 * getRawRecord via the repository's getRawRecord.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository

class GetFillupRecordUseCase(private val fillupRepository: FillupRepository) {

    suspend operator fun invoke(fillupId: String) = fillupRepository.getRecord(fillupId)

    suspend fun getRawRecord(fillupId: String) = fillupRepository.getRawRecord(fillupId)
}
