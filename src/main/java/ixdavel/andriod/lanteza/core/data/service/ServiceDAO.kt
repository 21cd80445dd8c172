package ixdavel.andriod.lanteza.core.data.service

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceVehicleOrganisationRef

/**
 * A [ServiceDAO] is a data access object interface for accessing and manipulating [ServiceEntity] data in the database.
 * It provides methods to query, insert, update, and delete service records associated with vehicles.
 *
 */
@Dao
interface ServiceDAO {

    /**
     * Get complete list of services
     */
    @Transaction
    @Query(
        "SELECT " +
            "trim(s.comments) as comments, s.description, s.sync_status, s.package_id, " +
            "s.servicetimestamp, s.id, " +
            "s.outlet, s.serviceId, s.serviceAmount, s.location, s.rating, " +
            "s.work_order_id, s.creation_timestamp, s.service_time_sfti, " +
            "s.service_creation_timestamp_sfti, s.rev_serviceid, s.semid, " +
            "s.user_id, v.vehicle_name, v.Id as v_id, v.service_by_odo_kms as kms, " +
            "v.service_by_odo_days as days, v.renew_service, s.servicetype " +
            "from service s inner join vehicles v on s.Veh_Id = v.Id " +
            "where s.service_id not in ('-1', '-2') " +
            "order by servicetimestamp DESC"
    )
    /**
     * Rows with service_id '-1' or '-2' are left out, and the inner join drops any service whose
     * vehicle row is missing. The result is newest first and is re-emitted whenever the queried
     * tables change.
     */
    fun getAll(): LiveData<List<ServiceEntity>>

    /**
     * Retrieves a specific service record from the database.
     * @param serviceId service_id of service record
     *
     * @return Single [ServiceVehicleOrganisationRef] service record
     */
    @Transaction
    @Query(
        "SELECT " +
            "trim(s.comments) as comments, s.description, s.sync_status, s.package_id, " +
            "s.servicetimestamp, s.id, " +
            "s.outlet, s.serviceId, s.serviceAmount, s.location, s.rating, " +
            "s.work_order_id, s.creation_timestamp, s.service_time_sfti, " +
            "s.service_creation_timestamp_sfti, s.rev_serviceid, s.semid, " +
            "s.user_id, v.vehicle_name, v.Id as v_id, v.service_by_odo_kms as kms, " +
            "v.service_by_odo_days as days, v.renew_service, s.servicetype " +
            "from service s inner join vehicles v on s.Veh_Id = v.Id " +
            "where s.service_id = :serviceId"
    )
    /**
     * Unlike getAll, this does not exclude service_id '-1' or '-2'; a service whose vehicle row is
     * missing is still not found because of the inner join.
     */
    fun getRecord(serviceId: String): ServiceVehicleOrganisationRef

    /**
     * Retrieves service record from the database where work_order_id is provided
     * @param serviceId work_order_id of service record
     *
     * @return Single [ServiceVehicleOrganisationRef] service record
     */
    @Transaction
    @Query(
        "SELECT " +
            "trim(s.comments) as comments, s.description, s.sync_status, s.package_id, " +
            "s.servicetimestamp, s.id, " +
            "s.outlet, s.serviceId, s.serviceAmount, s.location, s.rating, " +
            "s.work_order_id, s.creation_timestamp, s.service_time_sfti, " +
            "s.service_creation_timestamp_sfti, s.rev_serviceid, s.semid, " +
            "s.user_id, v.vehicle_name, v.Id as v_id, v.service_by_odo_kms as kms, " +
            "v.service_by_odo_days as days, v.renew_service, s.servicetype " +
            "from service s inner join vehicles v on s.Veh_Id = v.Id " +
            "where s.work_order_id = :serviceId"
    )
    /**
     * The argument is matched against work_order_id, not service_id. If several rows share it,
     * only the first row returned is used.
     */
    fun getRecordForWorkOrder(serviceId: String): ServiceVehicleOrganisationRef

    /**
     * Inserts a new service record into the database.
     *
     * @param data The service record to insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: ServiceEntity)

    /**
     * Inserts a list of service records into the database.
     *
     * @param data The list of service records to insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(data: List<ServiceEntity>) = data.forEach {
        // Each record is inserted on its own with REPLACE, so an existing row with the same key is
        // overwritten, and one failure does not undo the records already inserted.
        try {
            insert(it)
        } catch (exception: Exception) {
            // A record that fails to insert is skipped; the rest are still inserted
        }
    }

    /**
     * Updates an existing service record in the database.
     *
     * @param data The service record to update.
     */
    @Update
    suspend fun update(data: ServiceEntity)

    /**
     * Updates the synchronization status of a service record in the database.
     *
     * @param syncStatus The new synchronization status.
     * @param serviceId The service ID of the record to update.
     */
    @Query("UPDATE Service SET sync_status = :syncStatus WHERE semId IS :serviceId")
    suspend fun updateSyncStatus(syncStatus: SyncStatus, serviceId: String)

    /**
     * Deletes all service records associated with a specific vehicle ID.
     *
     * @param vehId The ID of the vehicle whose service records will be deleted.
     */
    @Query("Delete from Service WHERE Veh_Id IS :vehId")
    fun deleteRecordsForVehicle(vehId: String)

    /**
     * Fetches a paginated list of service records based on a search query.
     *
     * @param limit The maximum number of records to fetch.
     * @param offset The starting point of the records to fetch.
     * @param searchQuery The search term to filter the records.
     *
     * @return A list of [ServiceVehicleOrganisationRef].
     */
    @Transaction
    @Query(
        "SELECT s.comments, s.description, s.sync_status, s.package_id,  " +
            "s.servicetimestamp, s.id,  " +
            "s.outlet, s.serviceId, s.serviceAmount, s.location, s.rating,  " +
            "s.work_order_id, s.creation_timestamp, s.service_time_sfti, s.service_creation_timestamp_sfti, s.rev_serviceid, s.semid, s.user_id, v.vehicle_name, v.Id as v_id, v.service_by_odo_kms as kms,  " +
            "v.service_by_odo_days as days, v.renew_service, s.servicetype from service s " +
            "inner join vehicles v on s.Veh_Id = v.Id  " +
            "where s.service_id not in ('-1','-2') " +
            "AND (s.comments LIKE :searchQuery OR  " +
            "s.description LIKE :searchQuery OR  " +
            "s.location LIKE :searchQuery OR  " +
            "s.rev_serviceid LIKE :searchQuery OR  " +
            "v.vehicle_name LIKE :searchQuery) " +
            "order by servicetimestamp DESC LIMIT :limit OFFSET :offset"
    )
    /**
     * searchQuery is used as a LIKE pattern as given, so the caller must add any % wildcards;
     * without them only whole-value matches are returned. Offset counts rows in
     * timestamp-descending order; with limit 20, the third page uses offset 40.
     */
    fun getListItemsV2(
        limit: Int,
        offset: Int,
        searchQuery: String,
    ): List<ServiceVehicleOrganisationRef>

    /**
     * Fetches a paginated list of service records by vehicle IDs and a search query.
     *
     * @param limit The maximum number of records to fetch.
     * @param offset The starting point of the records to fetch.
     * @param searchQuery The search term to filter the records.
     * @param vehicleId List of vehicle IDs to filter the records.
     *
     * @return A list of [ServiceVehicleOrganisationRef].
     */
    @Transaction
    @Query(
        "SELECT s.comments, s.description, s.sync_status, s.package_id,  " +
            "s.servicetimestamp, s.id,  " +
            "s.outlet, s.serviceId, s.serviceAmount, s.location, s.rating,  " +
            "s.work_order_id, s.creation_timestamp, s.service_time_sfti, s.service_creation_timestamp_sfti, s.rev_serviceid, s.semid, s.user_id, v.vehicle_name, v.Id as v_id, v.service_by_odo_kms as kms,  " +
            "v.service_by_odo_days as days, v.renew_service, s.servicetype from service s " +
            "inner join vehicles v on s.Veh_Id = v.Id  " +
            "where s.service_id not in ('-1','-2') " +
            "AND (s.comments LIKE :searchQuery OR  " +
            "s.description LIKE :searchQuery OR  " +
            "s.location LIKE :searchQuery OR  " +
            "s.rev_serviceid LIKE :searchQuery OR  " +
            "v.vehicle_name LIKE :searchQuery)AND v.Id IN (:vehicleId) " +
            "order by servicetimestamp DESC LIMIT :limit OFFSET :offset"
    )
    /**
     * Room expands vehicleId into one bound value per element; an empty list yields no rows.
     * As in the overload above, searchQuery is not added to the excluded service_id values here.
     */
    fun getListItemsV2(
        limit: Int,
        offset: Int,
        searchQuery: String,
        vehicleId: List<String>,
    ): List<ServiceVehicleOrganisationRef>
}
