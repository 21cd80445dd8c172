/*
 * Returns the repository's Flow of today's SEMListItem unchanged; its values are nullable, so
 * collectors must handle null emissions.
 */
package ixdavel.andriod.lanteza.core.domain.sem.usecase

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem

class GetTodayRecordUseCase(
    private val semRepository: SEMRepository
) {
    suspend fun observe(): Flow<SEMListItem?> {
        return semRepository.observeTodayRecord()
    }
}
