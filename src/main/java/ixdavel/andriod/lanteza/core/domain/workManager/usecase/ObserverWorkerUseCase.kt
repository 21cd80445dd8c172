package ixdavel.andriod.lanteza.core.domain.workManager.usecase

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository

/**
 * Passes the repository's worker status flows through unchanged, one for each worker type.
 */
class ObserverWorkerUseCase(private val workerRepository: WorkerRepository) {

    fun observeTimeULFWorker() = workerRepository.observeTimeULFWorker()

    fun observeDateULFWorker() = workerRepository.observeDateULFWorker()

    fun observeSyncWorker() =  workerRepository.observeSyncWorker()
}
