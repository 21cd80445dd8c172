/*
 * Declares operations that take a vehicle, captured image strings, a receipt file name or selected
 * tasks, and each answers with a Flow of Any.
 */
package ixdavel.andriod.lanteza.core.domain.sfAI

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.service.model.ServiceAiEntity
import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIServiceTask
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

interface AIRepository {

    fun getVehicleScheduleGPT(vehicleEntity: VehicleEntity): Flow<Any>

    fun getServiceReceiptGPT(capturedImages: List<String>): Flow<Any>

    fun getFillUpReceiptGPT(fileName: String): Flow<Any>

    fun createServiceGPT(
        serviceAiEntity: ServiceAiEntity,
        selectedTasks: List<AIServiceTask>
    ): Flow<Any>

    /**
     * Unlike its siblings this is suspend, so the flow itself can only be obtained inside a
     * coroutine.
     */
    suspend fun getRemainingCredits(): Flow<Any>
}
