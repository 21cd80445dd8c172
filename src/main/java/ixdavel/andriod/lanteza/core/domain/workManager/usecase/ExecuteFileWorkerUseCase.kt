/*
 * Starts the file worker through WorkerRepository and returns Unit, so callers get no result.
 */
package ixdavel.andriod.lanteza.core.domain.workManager.usecase

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository

class ExecuteFileWorkerUseCase(
    private val workerRepository: WorkerRepository
) {

    operator fun invoke() = workerRepository.executeFileWorker()
}
