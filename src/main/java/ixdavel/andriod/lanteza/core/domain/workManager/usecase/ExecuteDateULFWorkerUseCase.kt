/*
 * Forwards date ULF requests to WorkerRepository, narrowing scrollingTable to a non-null String
 * that defaults to empty, and returns its Boolean.
 */
package ixdavel.andriod.lanteza.core.domain.workManager.usecase

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository

class ExecuteDateULFWorkerUseCase(
    private val workerRepository: WorkerRepository
) {

    suspend operator fun invoke(
        isLogin: Boolean = false,
        invalidate: Boolean = false,
        scrollingTable : String = ""
    ) = workerRepository.executeDateULFWorker(isLogin, invalidate, scrollingTable)
}
