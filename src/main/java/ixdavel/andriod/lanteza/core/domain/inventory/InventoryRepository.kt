/*
 * Declares the data contract for inventory parts: add, edit and delete reported as RepoEvent
 * flows, lookups by id and barcode, linked vehicles, paged listings, and pushing a part to the
 * server. The paged listing is overloaded by which filter objects are passed (none, vehicle,
 * group, category, or vehicle plus category), each with limit, offset and a search query. These
 * overloads match the dispatch performed by the inventory paging source. A smaller pair of
 * overloads serves the service-part selection list.
 */
package ixdavel.andriod.lanteza.core.domain.inventory

import ixdavel.andriod.lanteza.core.data.RepoEvent
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartListItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.ServicePartListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

interface InventoryRepository {
    /**
     * The vehicle list is linked to the part in the same call.
     */
    fun addPart(
        partItem: PartItem,
        vehiclesForPartList: List<VehicleListItem>
    ): Flow<RepoEvent>

    /**
     * Like addPart, it takes the part's vehicle list in the same call.
     */
    fun editPart(
        partItem: PartItem,
        vehiclesForPartList: List<VehicleListItem>
    ): Flow<RepoEvent>

    fun deletePart(partId: String): Flow<RepoEvent>
    /**
     * The result is nullable, so callers must handle a barcode that matches nothing.
     */
    suspend fun getPartForBarcode(barcode: String): String?
    fun getTotalPartsCount(): Flow<Int>
    /**
     * The result is nullable, so callers must tell a null result apart from an empty list.
     */
    suspend fun getVehiclesForPart(partId: String): List<VehicleListItem>?
    suspend fun getInventorySelectionListForPartId(partId: String): List<ServicePartListItem>
    suspend fun getPart(partId: String): PartItem
    suspend fun getPageInventoryList(
        limit: Int,
        offset: Int,
        searchQuery: String
    ): List<PartListItem>
    suspend fun getPageInventoryList(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<PartListItem>

    suspend fun getPageInventoryList(
        limit: Int,
        offset: Int,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<PartListItem>

    suspend fun getPageInventoryList(
        limit: Int,
        offset: Int,
        partsCategoryItem: PartsCategoryItem,
        searchQuery: String
    ): List<PartListItem>

    /**
     * This is the only overload that takes two filters; it serves the case where both vehicle and
     * category filters are set.
     */
    suspend fun getPageInventoryList(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem,
        partsCategoryItem: PartsCategoryItem,
        searchQuery: String
    ): List<PartListItem>

    /**
     * The selection list returns ServicePartListItem and has only an unfiltered overload and a
     * vehicle overload.
     */
    suspend fun getPageInventorySelectionList(
        limit: Int,
        offset: Int,
        searchQuery: String
    ): List<ServicePartListItem>
    suspend fun getPageInventorySelectionList(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<ServicePartListItem>
    fun getBaseUrl(): Flow<String>
    /**
     * Sends one part by id with the given SyncOperation and auth token, and reports the outcome as
     * a SyncResult.
     */
    suspend fun sendRecordToServer(token: String, partId: String, operation: SyncOperation): SyncResult
}
