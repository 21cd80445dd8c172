/*
 * Passes an SEMItem straight to the repository's deleteRecord and returns that call's result
 * unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.sem.usecase

import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem

class DeleteSEMUseCase(
    private val semRepository: SEMRepository
) {
    operator fun invoke(semItem: SEMItem) = semRepository.deleteRecord(semItem)
}
