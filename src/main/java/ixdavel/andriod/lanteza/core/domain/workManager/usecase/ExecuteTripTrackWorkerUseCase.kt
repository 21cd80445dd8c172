/*
 * Invoking starts the trip tracking worker and stopWorker stops it, both through WorkerRepository.
 */
package ixdavel.andriod.lanteza.core.domain.workManager.usecase

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository

class ExecuteTripTrackWorkerUseCase(
    private val workerRepository: WorkerRepository
) {

    operator fun invoke() = workerRepository.executeTripTrackWorker()

    fun stopWorker() = workerRepository.stopTripWorker()
}
