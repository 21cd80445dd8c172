/*
 * Tests ServiceRepositoryImpl.addRecord and editRecord on a repository whose collaborators are
 * built with fake, which is given method names paired with handlers. The DAO and sync-queue
 * handlers made by write each append one line per call to the shared writes list. The odometer
 * validator answers with whatever odoResult holds at the moment it is called. Each test sets
 * odoResult, collects a flow to its end, checks the last event, then compares writes with the
 * calls expected, in order. JUnit creates a new instance for each test, so writes and odoResult
 * start fresh every time.
 */
package ixdavel.andriod.lanteza.core.data.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.common.CommonRepository
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.service.ServicePartRepository
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskDetailRepository
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.testing.fake
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * addRecord checks the record, then the odometer against the vehicle's other records
 * (ValidateOdoUseCase), before anything is written or queued for sync.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceRepositoryImplTest {

    /**
     * Robolectric's application context, used both by the repository and to read the expected
     * string resources in the assertions.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every recorded call, as "name [args]", in call order. An empty list after a flow means that
     * no DAO write and no enqueue happened.
     */
    private val writes = mutableListOf<String>()
    /**
     * The validateOdo handler reads this on each call rather than capturing it once, so a test can
     * change the validator's answer between two addRecord calls.
     */
    private var odoResult: RepoEvent = RepoSuccess()

    /**
     * Only String and SyncOperation arguments are kept, so entity arguments drop out. A DAO call
     * that passes only an entity records as "insert []", while an enqueue keeps its strings and
     * its operation, e.g. "enqueue [SERVICES, ADD, veh1_1]". The handler returns Unit.
     */
    private fun write(name: String): Pair<String, (Array<Any?>) -> Any?> =
        name to { args -> writes += "$name ${args.filter { it is String || it is SyncOperation }}"; Unit }

    /**
     * Collaborators given a bare fake() have no handlers. The work-order lookup returns work order
     * wo1 on vehicle veh1 in organisation 7, and handleServiceTaskDetails returns its second
     * argument paired with an empty list.
     */
    private val repository = ServiceRepositoryImpl(
        context = context,
        errorLoggerHelper = ErrorLoggerHelper(fake(), FirebaseAuth.getInstance(), fake()),
        firebaseAuth = FirebaseAuth.getInstance(),
        syncServiceV2 = fake(),
        fileQueueRepository = fake(),
        getVehiclesInGroupAndSubGroupsUseCase = GetVehiclesInGroupAndSubGroupsUseCase(fake()),
        getRootImageURLUseCase = GetRootImageURLUseCase(fake()),
        generatePrimaryKeyUseCase = GeneratePrimaryKeyUseCase(GetUserUseCase(fake())),
        enqueueToSyncQueueUseCase = EnqueueToSyncQueueUseCase(fake<SyncQueueRepository>(write("enqueue"))),
        getOrganisationUseCase = GetOrganisationUseCase(
            fake<OrganisationRepository>("getOrganisation" to { _ -> OrganisationEntity(orgId = 7L) })
        ),
        getUserUseCase = GetUserUseCase(fake<UserRepository>("getCurrentUser" to { _ -> UserItem(userId = "u1") })),
        handleServiceTaskDetailUseCase = HandleServiceTaskDetailUseCase(
            fake<ServiceTaskDetailRepository>("handleServiceTaskDetails" to { args -> Pair(args[1], emptyList<Any>()) })
        ),
        handleServicePartDetailUseCase = HandleServicePartDetailUseCase(
            fake<ServicePartRepository>("handleServicePartsDetail" to { _ -> emptyList<Any>() })
        ),
        validateOdoUseCase = ValidateOdoUseCase(fake<CommonRepository>("validateOdo" to { _ -> odoResult })),
        serviceDAO = fake(write("insert")),
        serviceTaskDAO = fake(),
        serviceTaskDetailDAO = fake(write("updateAll")),
        partConsumedDAO = fake(write("updateAll")),
        workOrderDAO = fake(
            "getWorkOrderForService" to { _ -> WorkOrderEntityVehicleOrganisationRef(WorkOrderEntity(woId = "wo1"), emptyList(), null, null,
                emptyList(), VehicleEntity(vehId = "veh1"), OrganisationEntity(orgId = 7L), emptyList()) },
            write("update")
        ),
        moshi = Moshi.Builder().build()
    )

    /**
     * A service on veh1 with one task detail. vehId can be overridden, e.g. with an empty string
     * to reach the vehicle check.
     */
    private fun item(vehId: String = "veh1") = ServiceItem(
        serviceId = "veh1_1", vehId = vehId, odo = BigDecimal("1200.00"), servicedBy = "u1",
        transactionType = "Cash", serviceTaskInfos = listOf(ServiceTaskInfo(serviceTaskDetailId = "d1", taskId = "t1"))
    )

    @Test
    fun odometerRejectedBeforeAnyWrite() = runBlocking {
        // Set before the call, so the first addRecord is refused by the odometer check.
        odoResult = RepoError("Odometer is lower than the previous record")
        val events = repository.addRecord(item()).toList()
        assertEquals(RepoError("Odometer is lower than the previous record"), events.last())
        // Nothing is recorded: the refusal comes before the service insert, the detail updates and
        // every enqueue.
        assertEquals(emptyList<String>(), writes)

        // The same item again, now accepted; its flow ends with the record_added message.
        odoResult = RepoSuccess()
        assertEquals(RepoSuccess(context.getString(R.string.record_added)), repository.addRecord(item()).toList().last())
        // Only the second call's writes appear, since the refused call recorded none. First comes
        // the service insert, then the two detail updateAll calls. Task details and parts consumed
        // share that label, so their order relative to each other is not checked. Then come three
        // enqueues: the service itself, then its task details, then its parts consumed. Each of
        // the last two names SERVICES and the service id veh1_1.
        assertEquals(
            listOf(
                "insert []", "updateAll []", "updateAll []",
                "enqueue [SERVICES, ADD, veh1_1]",
                "enqueue [SERVICE_TASK_DETAILS, ADD, SERVICES, veh1_1]",
                "enqueue [PARTS_CONSUMED_DETAILS, ADD, SERVICES, veh1_1]"
            ),
            writes
        )
    }

    @Test
    fun missingVehicleRejectedBeforeAnything() = runBlocking {
        // odoResult is still RepoSuccess here, so this error comes from the vehicle check on the
        // empty vehId, and writes stays empty.
        val events = repository.addRecord(item(vehId = "")).toList()
        assertEquals(RepoError(context.getString(R.string.error_invalid_vehicle)), events.last())
        assertEquals(emptyList<String>(), writes)
    }

    /** An edit that the odometer check refuses writes and queues nothing, its linked work order included. */
    @Test
    fun rejectedOdometerEditLeavesTheLinkedWorkOrderAlone() = runBlocking {
        // The work-order lookup still answers during the edit, but its update handler must not be
        // reached: any update call would add an "update [...]" line to writes.
        odoResult = RepoError("Odometer is lower than the previous record")
        val events = repository.editRecord(item()).toList()
        assertEquals(RepoError("Odometer is lower than the previous record"), events.last())
        assertEquals(emptyList<String>(), writes)
    }
}
