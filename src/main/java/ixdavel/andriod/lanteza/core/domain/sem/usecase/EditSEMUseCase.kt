/*
 * Passes an SEMItem straight to the repository's editRecord and returns that call's result
 * unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.sem.usecase

import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem

class EditSEMUseCase(
    private val semRepository: SEMRepository
) {
    operator fun invoke(semItem: SEMItem) = semRepository.editRecord(semItem)
}
