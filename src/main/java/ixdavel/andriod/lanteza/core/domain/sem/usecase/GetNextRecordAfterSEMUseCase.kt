/*
 * Suspending wrapper that asks the repository for the record following the given SEMItem and
 * passes a null result through unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.sem.usecase

import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem

class GetNextRecordAfterSEMUseCase(
    private val semRepository: SEMRepository
) {
    suspend operator fun invoke(semItem: SEMItem): SEMItem? {
        return semRepository.getNextRecordAfterSem(semItem)
    }

}
