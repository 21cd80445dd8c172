/*
 * Starts the time ULF worker, always passing executeRequired as false and exposing only
 * forceRefresh, which defaults to false.
 */
package ixdavel.andriod.lanteza.core.domain.workManager.usecase

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository

class ExecuteTimeULFWorkerUseCase(
    private val workerRepository: WorkerRepository
) {

    suspend operator fun invoke(forceRefresh: Boolean = false) = workerRepository.executeTimeULFWorker(false, forceRefresh)
}
