/*
 * Models the stages of a vehicle's service schedule as sealed states, each carrying the vehicle
 * entity. Two states also carry a task list, and findTasks returns it without the caller checking
 * the state type.
 */
package ui.vehicle.state

import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIServiceTask
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

sealed class VehicleScheduleState(){
    data class VehicleScheduleLoading(
        val vehicleEntity: VehicleEntity
    ) : VehicleScheduleState()
    data class VehicleScheduleLoadingFailed(
        val vehicleEntity: VehicleEntity,
        val message: String?
    ) : VehicleScheduleState()
    data class VehicleScheduleSuccess(
        val vehicleEntity: VehicleEntity
    ) : VehicleScheduleState()
    data class VehicleDismissConfirmPrompt(
        val vehicleEntity: VehicleEntity,
        val tasks: List<AIServiceTask>
    ) : VehicleScheduleState()
    data class VehicleScheduleList(
        val vehicleEntity: VehicleEntity,
        val tasks: List<AIServiceTask>
    ) : VehicleScheduleState()
    /**
     * The when covers every sealed subclass, so adding a state forces a choice here. Null means
     * the state has no task list, not that the list is empty.
     */
    fun findTasks(): List<AIServiceTask>?{
        return when(this){
            is VehicleDismissConfirmPrompt -> this.tasks
            is VehicleScheduleList -> this.tasks
            is VehicleScheduleLoading -> null
            is VehicleScheduleLoadingFailed -> null
            is VehicleScheduleSuccess -> null
        }
    }
}
