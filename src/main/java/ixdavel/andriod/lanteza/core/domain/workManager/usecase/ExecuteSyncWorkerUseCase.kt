/*
 * Starts the sync worker through WorkerRepository; this call itself returns no result.
 */
package ixdavel.andriod.lanteza.core.domain.workManager.usecase

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository

class ExecuteSyncWorkerUseCase(
    private val workerRepository: WorkerRepository
) {

    operator fun invoke() = workerRepository.executeSyncWorker()
}
