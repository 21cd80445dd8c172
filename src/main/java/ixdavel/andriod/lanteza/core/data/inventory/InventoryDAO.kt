/*
 * Reads and writes the local Room store for the parts inventory: parts, their batches held at
 * service stations, links between parts and vehicles, and batch transactions. Single parts and
 * batches are written by upsert, and the two bulk helpers call those upserts one row at a time.
 * Part lists are paged with limit and offset and filtered by a substring of the part name or
 * number, optionally narrowed by vehicle, category or both. Task queries return one row per batch
 * that has stock, rather than one row per part. Every vehicle-filtered query joins through
 * parts_vehicles, so it only finds parts whose links were stored with linkVehiclesToPart.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.cancellation.CancellationException
import ixdavel.andriod.lanteza.core.data.inventory.model.BatchTransactionEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsVehicleEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsOrganisationRef
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsVehicleRef
import ixdavel.andriod.lanteza.core.domain.inventory.model.ServicePartListItem

@Dao
interface InventoryDAO {

    /**
     * Inserts the part, or replaces the stored row with the same primary key; insertAllParts calls
     * this once per entity.
     */
    @Upsert
    suspend fun updatePart(partsEntity: PartsEntity)

    /**
     * Inserts or replaces one batch by primary key; insertAllBatches calls this once per entity.
     */
    @Upsert
    suspend fun updateBatch(partsBatchEntity: PartsBatchEntity)

    /**
     * Each part is upserted on its own, and any exception other than cancellation is swallowed, so a bad row is skipped
     * and the rest are still written. Nothing runs in a shared transaction and no error reaches
     * the caller, so rows written before a failure stay.
     */
    suspend fun insertAllParts(data: List<PartsEntity>) {
        data.forEach { entity ->
            try {
                updatePart(entity)
            } catch (e: CancellationException) {
                // CancellationException is an Exception, so without this rethrow the catch below
                // would swallow coroutine cancellation and the loop would keep writing.
                throw e
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Works like insertAllParts, but for batches: each batch is upserted on its own, a failing one
     * is skipped, and earlier writes stay.
     */
    suspend fun insertAllBatches(data: List<PartsBatchEntity>) {
        data.forEach { entity ->
            try {
                updateBatch(entity)
            } catch (e: CancellationException) {
                throw e
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * A part linked to several of the given vehicles matches once per vehicle, so GROUP BY partsId
     * collapses those rows to one. An empty searchQuery turns both LIKE patterns into '%%', which
     * matches any non-null value. With limit 20 and offset 40 the query returns the third page of
     * 20.
     */
    @Query(
        "SELECT p.partsId, p.partName, p.partNumber, p.categoryId FROM parts p " +
                "INNER JOIN parts_vehicles pv ON p.partsId = pv.partsId " +
                "INNER JOIN vehicles v ON v.vehicleId = pv.vehicleId " +
                "WHERE v.vehicleId IN (:vehicleId) " +
                "AND (p.partName LIKE '%' || :searchQuery || '%' OR p.partNumber LIKE '%' || :searchQuery || '%') " +
                "GROUP BY p.partsId " +
                "ORDER BY p.partName ASC " +
                "LIMIT :limit OFFSET :offset"
    )
    suspend fun getListItems(
        limit: Int, offset: Int, searchQuery: String,
        vehicleId: List<String>
    ): MutableList<PartsOrganisationRef>

    @Query(
        "SELECT partsId, partName, partNumber, categoryId FROM parts " +
                "WHERE partName LIKE '%' || :searchQuery || '%' OR partNumber LIKE '%' || :searchQuery || '%' " +
                "ORDER BY partName ASC LIMIT :limit OFFSET :offset"
    )
    /**
     * Reads parts alone with no join, so each part can appear only once and no GROUP BY is needed.
     */
    suspend fun getListItems(
        limit: Int,
        offset: Int,
        searchQuery: String
    ): MutableList<PartsOrganisationRef>

    /**
     * categoryId is compared with LIKE and no wildcards are added, so '%' or '_' inside the
     * argument acts as a pattern. SQLite's LIKE also ignores ASCII case.
     */
    @Query(
        "SELECT p.partsId, p.partName, p.partNumber, p.categoryId FROM parts p " +
                "INNER JOIN parts_vehicles pv ON p.partsId = pv.partsId " +
                "INNER JOIN vehicles v ON v.vehicleId = pv.vehicleId " +
                "WHERE v.vehicleId IN (:vehicleId) " +
                "AND p.categoryId LIKE :categoryId " +
                "AND (p.partName LIKE '%' || :searchQuery || '%' OR p.partNumber LIKE '%' || :searchQuery || '%') " +
                "GROUP BY p.partsId " +
                "ORDER BY p.partName ASC " +
                "LIMIT :limit OFFSET :offset"
    )
    suspend fun getListItemsByVehicleAndCategory(
        limit: Int, offset: Int,
        vehicleId: List<String>, categoryId: String, searchQuery: String
    ): MutableList<PartsOrganisationRef>

    @Query(
        "SELECT partsId, partName, partNumber, categoryId FROM parts " +
                "WHERE categoryId LIKE :categoryId " +
                "AND (partName LIKE '%' || :searchQuery || '%' OR partNumber LIKE '%' || :searchQuery || '%') " +
                "ORDER BY partName ASC " +
                "LIMIT :limit OFFSET :offset"
    )
    /**
     * Applies the same category LIKE as the vehicle and category variant, but needs no join or
     * grouping.
     */
    suspend fun getListItemsByCategory(
        limit: Int,
        offset: Int,
        categoryId: String,
        searchQuery: String
    ): MutableList<PartsOrganisationRef>

    /**
     * Groups by partsBatchId so that each in-stock batch stays its own row, while duplicates from
     * one batch matching several listed vehicles collapse. For example, a part with two stocked
     * batches linked to two listed vehicles produces four joined rows, which grouping reduces to
     * two.
     */
    @Transaction
    @Query(
        "SELECT p.partsId, p.partName, p.partNumber, b.serviceStationId, b.quantity, p.vendorId, b.batchUnitRate, b.availableStock FROM parts p " +
                "INNER JOIN parts_vehicles pv ON p.partsId = pv.partsId " +
                "INNER JOIN vehicles v ON v.vehicleId = pv.vehicleId " +
                "INNER JOIN parts_batches b ON p.partsId = b.partsId " +
                "WHERE v.vehicleId IN (:vehicleId) AND b.availableStock > 0 " +
                "AND (p.partName LIKE '%' || :searchQuery || '%' OR p.partNumber LIKE '%' || :searchQuery || '%') " +
                "GROUP BY p.partsId, p.partName, p.partNumber, b.serviceStationId, b.partsBatchId " +
                "ORDER BY p.partName ASC " + "LIMIT :limit OFFSET :offset"
    )
    suspend fun getPartTaskItems(
        limit: Int,
        offset: Int,
        vehicleId: List<String>,
        searchQuery: String
    ): MutableList<ServicePartListItem>

    /**
     * Without the vehicle join, every batch already produces one row, so this grouping keeps all
     * stocked batches of each matching part.
     */
    @Transaction
    @Query(
        "SELECT p.partsId, p.partName, p.partNumber, b.serviceStationId, b.quantity, p.vendorId, b.batchUnitRate, b.availableStock  FROM parts p " +
                "INNER JOIN parts_batches b ON p.partsId = b.partsId " +
                "WHERE b.availableStock > 0 " +
                "AND (p.partName LIKE '%' || :searchQuery || '%' OR p.partNumber LIKE '%' || :searchQuery || '%') " +
                "GROUP BY p.partsId, p.partName, p.partNumber, b.serviceStationId, b.partsBatchId " +
                "ORDER BY p.partName ASC " + "LIMIT :limit OFFSET :offset"
    )
    suspend fun getPartTaskItems(
        limit: Int,
        offset: Int,
        searchQuery: String
    ): MutableList<ServicePartListItem>

    /**
     * Returns every batch of one part that has availableStock above zero, with no paging or
     * ordering; the list is empty if none does.
     */
    @Transaction
    @Query(
        "SELECT p.partsId, p.partName, p.partNumber, b.serviceStationId, b.quantity, p.vendorId, b.batchUnitRate, b.availableStock  FROM parts p " +
                "INNER JOIN parts_batches b ON p.partsId = b.partsId " +
                "WHERE b.availableStock > 0 AND p.partsId=:partId"
    )
    suspend fun getPartTaskItemsFromPartId(partId: String): MutableList<ServicePartListItem>

    /**
     * Returns null when no part has this ID.
     */
    @Query(
        "SELECT partsId, partName, partNumber, categoryId FROM parts " +
                "WHERE partsId=:partId LIMIT 1"
    )
    suspend fun getPart(partId: String): PartsOrganisationRef?

    @Query("SELECT partName FROM parts WHERE partsId=:partId LIMIT 1")
    suspend fun getPartName(partId: String): String?

    @Query(
        "SELECT DISTINCT partsId FROM parts " +
                "WHERE (partModelId = :barcode OR partNumber = :barcode OR eanCode = :barcode) LIMIT 1"
    )
    suspend fun getPartForBarcode(barcode: String): String?

    @Query("SELECT COUNT(*) FROM parts")
    fun getTotalPartsCount(): Flow<Int>

    /**
     * Returns null when no batch has this ID.
     */
    @Query("SELECT * FROM parts_batches WHERE partsBatchId=:partsBatchId LIMIT 1")
    suspend fun getBatch(partsBatchId: String): PartsBatchEntity?

    @Query(
        "SELECT * FROM parts_batches " +
                "WHERE partsId=:partId AND serviceStationId=:location "
    )
    suspend fun getBatches(
        partId: String,
        location: String
    ): MutableList<PartsBatchEntity>

    /**
     * With IGNORE, a link that breaks a constraint is skipped and the rest of the list is still
     * inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun linkVehiclesToPart(partsVehicles: List<PartsVehicleEntity>)

    /**
     * An empty searchQuery returns every distinct location. Any other value is used as a raw LIKE
     * pattern, so the caller must add its own wildcards for a substring match.
     */
    @Query("SELECT DISTINCT serviceStationId FROM parts_batches " +
            "WHERE :searchQuery = '' OR serviceStationId like :searchQuery")
    suspend fun getAllBatchLocations(searchQuery:String): List<String>

    /**
     * Returns null when no transaction has this ID.
     */
    @Query("SELECT * FROM batch_transactions where id =:transactionId")
    suspend fun getBatchTransaction(transactionId: String): BatchTransactionEntity?

    @Query("SELECT * FROM batch_transactions where partsBatchId =:partsBatchId AND syncStatus=:syncStatus")
    suspend fun getFailedBatchTransaction(partsBatchId: String,syncStatus: SyncStatus): List<BatchTransactionEntity>?

    @Update(entity = BatchTransactionEntity::class)
    suspend fun updateTransaction(batchTransactionEntity: BatchTransactionEntity)

    /**
     * Removes the vehicle links of every part, not just one.
     */
    @Query("DELETE FROM parts_vehicles")
    suspend fun deleteAllPartsVehicles()


    /**
     * Uses an inner join, so a link whose vehicle row is missing from vehicles is left out of the
     * result.
     */
    @Query("""
    SELECT v.vehicleId, v.fleetNumber, v.plateNumber, v.vehicleMakeId, v.vehicleModelId 
    FROM parts_vehicles pv
    INNER JOIN vehicles v ON v.vehicleId = pv.vehicleId
    WHERE pv.partsId = :partId
""")
    suspend fun getLinkedVehiclesForPart(partId: String): List<PartsVehicleRef>

    /**
     * Deletes all vehicle links for a specific part ID.
     * @param partId The ID of the part whose vehicle associations should be removed.
     */
    @Query("DELETE FROM parts_vehicles WHERE partsId = :partId")
    suspend fun deleteLinkedVehiclesForPart(partId: String)

    /**
     * Fetches all parts IDs, other than partId, whose name matches the specified partName.
     * @param partName The name of the part to check for existence.
     * @return A list of parts IDs that have the specified partName (empty list if none found).
     */
    @Query("SELECT DISTINCT partsId FROM parts WHERE UPPER(partName) = UPPER(:partName) AND partsId != :partId")
    suspend fun hasPartWithName(partName: String, partId: String): List<String>

    /**
     * Fetches all parts IDs, other than partId, whose number matches the specified partNumber.
     * @param partNumber The number of the part to check for existence.
     * @return A list of parts IDs that have the specified partNumber (empty list if none found).
     */
    @Query("SELECT DISTINCT partsId FROM parts WHERE (UPPER(partNumber) = UPPER(:partNumber) OR UPPER(partModelId) = UPPER(:partNumber)) AND partsId != :partId")
    suspend fun hasPartWithNumber(partNumber: String, partId: String): List<String>



}
