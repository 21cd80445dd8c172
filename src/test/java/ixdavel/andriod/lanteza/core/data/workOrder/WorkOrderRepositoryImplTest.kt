/*
 * Builds the real WorkOrderRepositoryImpl by reflection, filling each constructor parameter with a
 * Context, a Moshi, FirebaseAuth, a nested constructed class or an interface proxy. Every proxy
 * answers by method name from one shared table and fails the test on any other call, so the table
 * lists exactly the calls addRecord may make. The insert and enqueue answers append to a write
 * log. Each test collects the whole flow, then compares that log in order.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * A work order without a priority is refused before anything is written; with one, the row is
 * inserted and an ADD is queued for sync. The repository runs its own code over DAOs and
 * repositories that answer only the calls this path makes and record the writes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorkOrderRepositoryImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val writes = mutableListOf<String>()
    /**
     * Keyed by method name alone, so a same-named method on any proxied interface gets the same
     * answer. Any insert must carry a WorkOrderEntity as its first argument, and enqueue logs all
     * of its arguments.
     */
    private val answers: Map<String, (Array<Any?>) -> Any?> = mapOf(
        "getIssuesForWorkOrder" to { emptyList<Any>() },
        "getOrganisation" to { OrganisationEntity(orgId = 12, distance = "km") },
        "getCurrentUser" to { UserItem(userId = "u1") },
        "insert" to { writes.add("insert " + (it[0] as WorkOrderEntity).woId); Unit },
        "enqueue" to { writes.add("enqueue " + it.toList()) },
    )

    /**
     * Recurses: a class's parameters are built before its first non-synthetic constructor is
     * called.
     */
    private fun build(type: Class<*>): Any = when {
        type == Context::class.java -> context
        type == Moshi::class.java -> Moshi.Builder().build()
        type == FirebaseAuth::class.java -> FirebaseAuth.getInstance()
        type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            val answer = answers[method.name] ?: throw AssertionError("unexpected call ${method.name}")
            answer(args ?: emptyArray()).takeUnless { method.returnType == Void.TYPE }
        }
        else -> type.constructors.first { !it.isSynthetic }.let { c -> c.newInstance(*c.parameterTypes.map(::build).toTypedArray()) }
    }

    private val repository = build(WorkOrderRepositoryImpl::class.java) as WorkOrderRepositoryImpl

    private fun add(priority: Int) = runBlocking {
        repository.addRecord(WorkOrderItem(vehId = "v1", createdBy = "u1", priority = priority)).toList()
    }

    @Test
    fun workOrderWithoutPriorityIsRefusedBeforeAnyWrite() {
        // Priority 0 counts as missing.
        val events = add(priority = 0)

        // The flow emits exactly Loading then the error, and the empty log shows that neither
        // insert nor enqueue ran.
        assertEquals(listOf(RepoLoading, RepoError(context.getString(R.string.priority_validation_message))), events)
        assertEquals(emptyList<String>(), writes)
    }

    @Test
    fun workOrderWithPriorityIsStoredAndQueuedForSync() {
        val events = add(priority = 1)

        assertEquals(RepoSuccess(context.getString(R.string.record_added_successfully)), events.last())
        // The id is not in the item passed in; it is read back from the insert logged first, and
        // the enqueue must carry the same id.
        val woId = writes.first().removePrefix("insert ")
        assertEquals(listOf("insert $woId", "enqueue ${listOf("WORK_ORDERS", SyncOperation.ADD, woId)}"), writes)
    }
}
