/*
 * Defines the service record repository for the domain layer: writes return Flow<RepoEvent>
 * streams and reads suspend. Paging comes in three overloads that all take limit, offset and a
 * search query, optionally scoped to a vehicle or a group. Sending to the server is keyed by id
 * and a SyncOperation and yields a SyncResult.
 */
package ixdavel.andriod.lanteza.core.domain.service

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceListItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

interface ServiceRepository {
    fun addRecord(serviceItem: ServiceItem): Flow<RepoEvent>
    /**
     * A separate entry point from addRecord for records created from an issue.
     */
    fun addRecordForIssue(serviceItem: ServiceItem): Flow<RepoEvent>
    fun editRecord(serviceItem: ServiceItem): Flow<RepoEvent>
    fun deleteRecord(serviceItem: ServiceItem): Flow<RepoEvent>
    suspend fun getRecord(serviceId: String): ServiceItem
    suspend fun getServiceRecordForServer(serviceId: String): ServiceVehicleOrganisationRef
    /**
     * Suspending yet returning a Flow, so callers suspend to obtain the flow and then collect it.
     */
    suspend fun getBaseUrl(): Flow<String>
    suspend fun getPage(limit: Int, offset: Int, searchQuery: String): List<ServiceListItem>
    suspend fun getPage(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<ServiceListItem>

    suspend fun getPage(
        limit: Int,
        offset: Int,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<ServiceListItem>

    /**
     * Validation is synchronous and returns a single RepoEvent, unlike the Flow-returning write
     * methods.
     */
    fun validateRecord(serviceItem: ServiceItem): RepoEvent

    suspend fun sendServiceRecordToServer(
        token: String,
        serviceId: String,
        operation: SyncOperation
    ): SyncResult

    companion object {
        const val TAG = "ServiceRepository"
    }
}
