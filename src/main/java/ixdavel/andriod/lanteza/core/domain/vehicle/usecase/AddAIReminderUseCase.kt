/*
 * Forwards a vehicle entity and a list of AI-produced service tasks to the repository so it can
 * create a schedule for that vehicle.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIServiceTask
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository

class AddAIReminderUseCase(private val vehicleRepository: VehicleRepository) {

    suspend operator fun invoke(vehicleEntity: VehicleEntity, aiServiceTasks: List<AIServiceTask>) =
        vehicleRepository.createScheduleForVehicle(vehicleEntity, aiServiceTasks)
}
