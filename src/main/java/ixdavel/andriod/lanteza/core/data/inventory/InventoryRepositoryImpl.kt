/*
 * Stores inventory parts on the device and pushes them to the server. addPart, editPart and
 * deletePart each return a flow that runs on the IO dispatcher. Each flow emits RepoLoading,
 * writes the part row and its vehicle links through inventoryDAO, queues a PARTS sync entry with
 * the matching SyncOperation, then emits success (or, for add and edit, a validation error) and
 * closes. sendRecordToServer reads a stored row and its links back, then sends or deletes it on
 * the server and returns whatever result its handlers record. The other methods are paged reads
 * that filter parts by search text, vehicle, group or category and map the rows to list items.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import app.format.NextMillisHelper
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsVehicleEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.toPartEntity
import ixdavel.andriod.lanteza.core.data.inventory.remote.request.toPartRequest
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartListItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.ServicePartListItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.toListItems
import ixdavel.andriod.lanteza.core.domain.inventory.model.toPartItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

/**
 * Writes always hit the local DAO before anything is queued, so the row that sendRecordToServer
 * later reads is already present when the sync entry exists.
 */
class InventoryRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    internal val inventoryDAO: InventoryDAO,
    internal val partsCategoryDAO: PartsCategoryDAO,
    private val partsCategoryRepository: PartsCategoryRepository,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    internal val fileQueueRepository: FileQueueRepository,
    private val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    private val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase
) : InventoryRepository {
    override fun addPart(
        partItem: PartItem,
        vehiclesForPartList: List<VehicleListItem>
    ): Flow<RepoEvent> {
        // channelFlow lets the block call suspending DAO and use-case functions between sends, and
        // flowOn moves all of that to Dispatchers.IO without changing the collector's context.
        return channelFlow {
            send(RepoLoading)
            //First validate the record
            val valResponse = validateRecord(partItem)
            if(valResponse is RepoError){
                send(valResponse)
            }else {
                // Added parts are marked with mAction 1, edited ones with 2 and deleted ones with
                // 3, all OdoValidatedNotSynced until a successful send marks them OdoValidated.
                // Changes go to a copy, so the caller's partItem keeps its original fields.
                var mPart = partItem.copy(mAction = 1, syncStatus = SyncStatus.OdoValidatedNotSynced)

                // Add and edit both require an organisation to be present, since the !! throws
                // inside the flow if the use case returns null.
                val organisation = getOrganisationUseCase()!!

                //Generate part id if required
                if(mPart.partId.isEmpty())
                    // A caller-supplied id is kept, so only brand-new parts get a generated key.
                    mPart.partId = generatePrimaryKeyUseCase.fromUserId()

                //Add the organisation id
                mPart.orgId = organisation.orgId

                //Create a category if required
                if(mPart.categoryId.isEmpty() && mPart.hasCategory())
                    // This runs before toPartEntity so the stored row carries the new categoryId.
                    // It only runs for a part that has a category name but no id yet.
                    mPart = mPart.copy(categoryId = partsCategoryRepository.createCategoryIfNeeded(
                        mPart.categoryName, organisation.orgId))

                //Add the part to database
                val part = mPart.toPartEntity()
                // The part row is written before the links that reference its partId.
                inventoryDAO.updatePart(part)

                // One calendar instance is shared by every key call in the loop rather than a
                // fresh one per vehicle. For example, two vehicles give two PartsVehicleEntity
                // rows, each keyed from fromUserId applied to plusOneMillis on that same calendar.
                val calendar = Calendar.getInstance()
                val list = vehiclesForPartList.map{
                    PartsVehicleEntity(generatePrimaryKeyUseCase.fromUserId(NextMillisHelper.plusOneMillis(calendar)),part.partId, it.vehId)
                }
                // An empty vehiclesForPartList produces an empty list here, so the part is saved
                // with no vehicle links.
                inventoryDAO.linkVehiclesToPart(list)

                //Now that the record has been saved, call the enqueue job
                enqueueToSyncQueueUseCase("PARTS",SyncOperation.ADD,part.partId)


                // The success event carries the part id, including a freshly generated one, so the
                // caller can open the saved part.
                send(RepoSuccessWithData(context.getString(2131755982),mPart.partId))
            }
            // After the last event the flow waits 100 ms, and close() then ends the channel so
            // collectors complete.
            delay(100L)
            close()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * partId must name an existing row, because the !! below throws otherwise. Unlike add and
     * edit, no validation happens and no error event is emitted.
     */
    override fun deletePart(partId: String): Flow<RepoEvent> {
        return channelFlow {
            send(RepoLoading)
            // The part row is kept and only marked with mAction 3 so the sync step can still read
            // it. Vehicle links are dropped right away.
            var part = inventoryDAO.getPart(partId)!!.entity
            part = part.copy(mAction = 3, syncStatus = SyncStatus.OdoValidatedNotSynced)
            inventoryDAO.updatePart(part)
            inventoryDAO.deleteLinkedVehiclesForPart(part.partId)
            enqueueToSyncQueueUseCase("PARTS",SyncOperation.DELETE,part.partId)
            send(RepoSuccess(context.getString(R.string.operation_deleted)))
            delay(100L)
            close()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same sequence as addPart but keeps the given partId as is and marks the row with
     * mAction 2.
     */
    override fun editPart(
        partItem: PartItem,
        vehiclesForPartList: List<VehicleListItem>
    ): Flow<RepoEvent> {
        return channelFlow {
            send(RepoLoading)
            //First validate the record
            val valResponse = validateRecord(partItem)
            if(valResponse is RepoError){
                send(valResponse)
            }else {
                var mPart = partItem.copy(mAction = 2, syncStatus = SyncStatus.OdoValidatedNotSynced)

                val organisation = getOrganisationUseCase()!!

                //Add the organisation id
                mPart.orgId = organisation.orgId

                //Create a category if required
                if(mPart.categoryId.isEmpty() && mPart.hasCategory())
                    mPart = mPart.copy(categoryId= partsCategoryRepository.createCategoryIfNeeded(
                        mPart.categoryName,organisation.orgId))


                //Add the part to database
                val part = mPart.toPartEntity()
                inventoryDAO.updatePart(part)

                // The old links are removed before the new ones are inserted, so the stored links
                // end up exactly equal to vehiclesForPartList. An empty list leaves the part with
                // no vehicles.
                inventoryDAO.deleteLinkedVehiclesForPart(part.partId)
                val calendar = Calendar.getInstance()
                val list = vehiclesForPartList.map{
                    PartsVehicleEntity(generatePrimaryKeyUseCase.fromUserId(NextMillisHelper.plusOneMillis(calendar)), mPart.partId, it.vehId)
                }
                inventoryDAO.linkVehiclesToPart(list)

                //Now that the record has been saved, call the enqueue job
                enqueueToSyncQueueUseCase("PARTS",SyncOperation.EDIT,part.partId)

                // Edit emits plain RepoSuccess with no data, unlike addPart, which returns the id.
                send(RepoSuccess(context.getString(2131755985)))
            }
            delay(100L)
            close()
        }.flowOn(Dispatchers.IO)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getBaseUrl() = BaseUrlMappedFlow(getRootImageURLUseCase(), this) as Flow<String>

    override suspend fun getInventorySelectionListForPartId(partId: String) = inventoryDAO.getPartTaskItemsFromPartId(partId)

    override suspend fun getPageInventoryList(
        limit: Int,
        offset: Int,
        searchQuery: String
    ): List<PartListItem> {
        // This is the unfiltered page. It applies only limit, offset and the search text, then
        // converts the rows with vehicleList2() and categoryName3().
        return inventoryDAO.getListItems(limit,offset, searchQuery).toListItems(context,
            vehicleList2(), categoryName3())
    }

    override suspend fun getPageInventorySelectionList(
        limit: Int,
        offset: Int,
        searchQuery: String
    ) = inventoryDAO.getPartTaskItems(limit,offset, searchQuery)

    override suspend fun getPart(partId: String): PartItem {
        // No row for the id (a part deleted meanwhile): an empty item, not an uncaught NPE that ends the app
        return inventoryDAO.getPart(partId)?.toPartItem() ?: PartItem()
    }

    /**
     * Returns null when the DAO finds no part for the barcode.
     */
    override suspend fun getPartForBarcode(barcode: String): String? {
        return inventoryDAO.getPartForBarcode(barcode)
    }

    /**
     * The count comes straight from the DAO flow, so collectors see the value change as parts are
     * written.
     */
    override fun getTotalPartsCount(): Flow<Int> = inventoryDAO.getTotalPartsCount()

    /**
     * Each link row produces one list item, so the result has as many entries as there are links
     * for the part.
     */
    override suspend fun getVehiclesForPart(partId: String): List<VehicleListItem> {
        val list = inventoryDAO.getLinkedVehiclesForPart(partId)
        return list.map {
            when(val vehicle = it.vehicleInfo){
                // A link whose vehicle row is missing still appears, as a placeholder that keeps
                // the link's vehId.
                null -> VehicleListItem(it.entity.vehId, vehName = "Unassigned Vehicle")
                else -> vehicle.toVehicleListItem()
            }
        }
    }

    /**
     * The part must exist locally and a user with an email must be signed in, because both !!
     * operators throw otherwise.
     */
    override suspend fun sendRecordToServer(
        token: String,
        partId: String,
        operation: SyncOperation
    ): SyncResult {
        val record = inventoryDAO.getPart(partId)!!
        val vehicles = inventoryDAO.getLinkedVehiclesForPart(partId)
        // The request is built from the stored row plus its current links, so it reflects the
        // latest local edit rather than the values at enqueue time.
        val partToAddRequest = record.toPartRequest(operation, vehicles)
        partToAddRequest.email = firebaseAuth.currentUser?.email!!
        // This stays a RecordSyncError unless one of the handlers below sets it.
        val recordSyncError = Ref.ObjectRef<SyncResult>().apply { element = RecordSyncError() }
        // ADD and EDIT send the full part request. DELETE sends only the table name, email and
        // partId.
        val result = if(operation != SyncOperation.DELETE)
            syncServiceV2.sendInventoryPartsToServer(token,partToAddRequest)
        else
            syncServiceV2.deleteRecordFromServer(token,
                DeleteRequest("PARTS", firebaseAuth.currentUser?.email, partToAddRequest.partId)
            )
        // Each handler receives the shared recordSyncError reference and may replace its element.
        // The returned value is whatever the last handler to run stored there.
        result
            .onSuccess(SendResponseHandler(this, record, recordSyncError, result, operation)::invoke)
            .onError { code, message ->
                SendErrorHandler(recordSyncError, this, record, result)(code, message.toString())
            }
            .onException(SendExceptionHandler(recordSyncError, this, record, result)::invoke)
        // If no handler sets a result, the caller receives the initial RecordSyncError.
        return recordSyncError.element
    }

    /**
     * Checks names and part numbers for clashes with other parts. Passing the part's own id lets
     * an edit keep its unchanged name and number.
     */
    suspend fun validateRecord(partItem: PartItem):RepoEvent{
        val nameExistingForId = inventoryDAO.hasPartWithName(partItem.partName,partItem.partId)

        // A name clash returns at once, so the part number is not checked. For example, a second
        // part named "Brake pad" yields the name error even if its number is also taken.
        if(nameExistingForId.isNotEmpty())
            return RepoError(context.getString(R.string.error_already_existing_with_name))

        // The number is trimmed first, so a value of "  " counts as empty and skips the number
        // check. Two parts may therefore both have no number.
        val number = partItem.partNumber.trim()

        if(number.isNotEmpty()){
            val numberExistingForId =
                inventoryDAO.hasPartWithNumber(number,partItem.partId)

            if(numberExistingForId.isNotEmpty())
                return RepoError(context.getString(R.string.error_already_existing_with_part_no))
        }

        // The check passes, and the callers only look at whether the result is a RepoError.
        return RepoSuccess()
    }

    override suspend fun getPageInventorySelectionList(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<ServicePartListItem> {
        // The single vehicle is wrapped in a one-element list so the multi-vehicle DAO query can
        // be reused.
        return inventoryDAO.getPartTaskItems(limit,offset, listOf(vehicleListItem.vehId),searchQuery)
    }

    override suspend fun getPageInventoryList(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<PartListItem> = withContext(Dispatchers.IO){
        // This variant switches to Dispatchers.IO itself, whereas the sibling page readers run on
        // the caller's context.
        return@withContext inventoryDAO.getListItems(limit,offset, searchQuery, listOf(vehicleListItem.vehId)).toListItems(context,
            vehicleList5(), categoryName5())
    }

    override suspend fun getPageInventoryList(
        limit: Int,
        offset: Int,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<PartListItem> {
        // The group is expanded to the vehicle ids of the group and all its subgroups. A group
        // with no vehicles passes an empty id list to the query.
        val vehiclesInGroup = getVehiclesInGroupAndSubGroupsUseCase(groupListItem).map { vehItem -> vehItem.vehId }
        return inventoryDAO.getListItems(limit,offset, searchQuery, vehiclesInGroup).toListItems(context,
            vehicleList8(), CategoryNameLookup(this)::invoke)
    }

    override suspend fun getPageInventoryList(
        limit: Int,
        offset: Int,
        partsCategoryItem: PartsCategoryItem,
        searchQuery: String
    ): List<PartListItem> {
        // The filter is by category id only, combined with the search text.
        return inventoryDAO.getListItemsByCategory(limit, offset,partsCategoryItem.categoryId,searchQuery).toListItems(context,
            vehicleList11(), categoryName12())
    }

    override suspend fun getPageInventoryList(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem,
        partsCategoryItem: PartsCategoryItem,
        searchQuery: String
    ): List<PartListItem> {
        // Both filters apply together: one vehicle, wrapped in a list, and one category id.
        return inventoryDAO.getListItemsByVehicleAndCategory(limit, offset, listOf(vehicleListItem.vehId),partsCategoryItem.categoryId,searchQuery).toListItems(context,
            vehicleList14(), categoryName15())
    }

}
