/*
 * Exposes one repository lookup by id as a cold Flow that emits a single SEMItem and runs on
 * Dispatchers.IO.
 */
package ixdavel.andriod.lanteza.core.domain.sem.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import kotlinx.coroutines.Dispatchers

import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem

class GetSEMRecordUseCase(
    private val semRepository: SEMRepository
) {
    operator fun invoke(semId: String): Flow<SEMItem> {
        return flow {
            // getRecord runs anew for every collector, because a flow builder block is cold.
            emit(semRepository.getRecord(semId)!!)
        }.flowOn(Dispatchers.IO)
    }
}
