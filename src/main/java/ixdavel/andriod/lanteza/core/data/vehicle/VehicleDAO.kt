/*
 * Declares the storage operations for vehicles. It covers paged listings narrowed by name, by a
 * list of vehicle ids and by status codes, and lookups by id, licence, VIN, name and detected
 * odometer. It also tracks a current active vehicle and offers bulk inserts, clearing and updates.
 * Results come back as VehicleEntity rows, VehicleGroupRef or VehicleMaxOdoEntity objects, or
 * plain Strings. Some methods suspend, others return directly on the calling thread, and a few
 * return a Flow for callers that keep collecting.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef

interface VehicleDAO {

    /**
     * Every paged listing takes the same limit and offset pair. The overloads below add name,
     * vehIds and vehicleStatuses filters on top of it.
     */
    fun getAllActive(limit: Int, offset: Int): List<VehicleEntity>

    fun getAllActiveAndActiveOOS(limit: Int, offset: Int): List<VehicleEntity>

    fun getAll(limit: Int, offset: Int): List<VehicleEntity>

    fun getAll(limit: Int, offset: Int, name: String): List<VehicleEntity>

    fun getAll(limit: Int, offset: Int, name: String, vehIds: List<String>): List<VehicleEntity>

    fun getAllByStatus(
        limit: Int,
        offset: Int, name: String,
        vehicleStatuses: List<Int>
    ): List<VehicleEntity>

    fun getAllByStatus(
        limit: Int,
        offset: Int, name: String, vehIds: List<String>,
        vehicleStatuses: List<Int>
    ): List<VehicleEntity>

    fun getAllByStatus(
        limit: Int, offset: Int,
        vehicleStatuses: List<Int>
    ): List<VehicleEntity>

    fun getAllActive(limit: Int, offset: Int, name: String): List<VehicleEntity>

    fun getAllActiveAndActiveOOS(limit: Int, offset: Int, name: String): List<VehicleEntity>

    fun getAllActiveAndActiveOOS(
        limit: Int,
        offset: Int, name: String, vehIds: List<String>
    ): List<VehicleEntity>

    fun getAllActive(limit: Int, offset: Int, name: String, vehIds: List<String>): List<VehicleEntity>

    /**
     * Callers must handle a null result.
     */
    fun getFirstActiveVehicle(): VehicleEntity?

    fun getActiveVehicleCount(): Int

    fun getVeh(vehId: String): VehicleGroupRef?

    fun getVehForServer(vehId: String): VehicleGroupRef?

    fun getCurrentActiveVehicle(): VehicleEntity?

    fun clearCurrentActiveVehicle()

    /**
     * Works together with getCurrentActiveVehicle and clearCurrentActiveVehicle, which share the
     * same current-active-vehicle state.
     */
    fun updateCurrentActiveVehicle(vehicleId: String)

    /**
     * Suspends, unlike getFromMaxOdo, which reads VehicleMaxOdoEntity records with a plain call.
     */
    suspend fun insertAllMaxOdo(data: List<VehicleMaxOdoEntity>)

    fun getFromMaxOdo(vehId: String): VehicleMaxOdoEntity?

    suspend fun insertAll(data: List<VehicleEntity>)

    suspend fun insert(data: VehicleEntity)

    /**
     * Returned as a Flow, so callers collect the count instead of reading it once.
     * observeActiveVehicleCount follows the same pattern.
     */
    fun getAllVehicleCount(): Flow<Int>

    fun getAllVehiclesForTrial(): List<VehicleEntity>

    suspend fun clearTable()

    suspend fun getAllVehicleTypes(): List<String>

    /**
     * This overload takes no paging arguments, suspends and returns Strings, unlike the other
     * getAll methods.
     */
    suspend fun getAll(): List<String>

    suspend fun getAllInGroups(groupIds: List<String>): List<VehicleEntity>

    suspend fun makeVehicleActiveAsOne()

    fun vehicleExistsWithLic(license: String): VehicleEntity?

    fun vehicleExistsWithVIN(vin: String): VehicleEntity?

    fun vehicleExistsWithName(vehName: String): VehicleEntity?

    suspend fun getVehicleFromVIN(vin: String): String?

    suspend fun getVehicleFromLicenseNoSpecial(license: String): String?

    suspend fun getVehicleFromLicense(license: String): String?

    suspend fun getVehicleForDetectedOdo(detectedOdo: BigDecimal): String?

    fun getFirstTwoVehicle(): Flow<List<VehicleEntity>>

    fun observeActiveVehicleCount(): Flow<Int>

    /**
     * A plain call that returns on the caller's thread, unlike the suspending insert and
     * insertAll.
     */
    fun update(vehicle: VehicleEntity)
}
