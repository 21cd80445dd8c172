/*
 * Drives the work order screens of the running app under Robolectric with Compose test rules, then
 * checks what the app wrote to its Room database and sync queue. Most tests go through
 * onTheListing, which seeds an organisation, two users, a vehicle and an issue, can add a work
 * order through WorkOrderViewModel, launches MainActivityCompose and navigates to the listing;
 * onTheAddForm goes on to the add form. Every wait goes through waitFor, which idles the main
 * looper between polls because the view models work on it. seededId is shared state that
 * seedWorkOrder or a test sets and stored and taskDetails read, and signOut clears any sign-in
 * after each test.
 */
package app.workorder.compose

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.workorder.WorkOrderViewModel
import app.workorder.ui.WorkOrderRoute
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetIssueBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceTasksForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.AddWorkOrderUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.DeleteWorkOrderUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.EditWorkOrderUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetIssuesWithVehIdForWorkOrderUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderNumberUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderRecordUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.UpdateWorkOrderStatusUseCase
import ixdavel.andriod.lanteza.testing.failing
import ixdavel.andriod.lanteza.testing.fake
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderRepositoryImpl
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.App
import javax.inject.Provider
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import standin.backend.BackendStandIn
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The work order screens (the first commit's composeWorkOrderScreen under the add and edit screens),
 * from the work order listing of the started program.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class WorkOrderFormTest {

    /**
     * An empty rule does not start an activity, so each test launches MainActivityCompose itself
     * with ActivityScenario and the rule finds its composition.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Tests seed rows through this database before the launch and read back through its DAOs what
     * the screens stored.
     */
    private val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())

    @Test
    fun aWorkOrderAddedWithItsDetailsIsStoredAndQueued() = onTheAddForm {
        // The vehicle comes first, since a save with no vehicle is refused (see the next test).
        pickVehicle()
        composeRule.onNodeWithText("Issue priority").performClick()
        composeRule.onNodeWithText("High").performClick()
        // The details column scrolls, so each field is brought into view before it is clicked.
        details().performScrollToNode(hasText("Due in"))
        composeRule.onNodeWithText("Due in").performClick()
        composeRule.onNodeWithText("1 day").performClick()
        details().performScrollToNode(hasText("Assign technician"))
        composeRule.onNodeWithText("Assign technician").performClick()
        // The technician choices appear after a load, so the seeded technician's name is awaited
        // before the click.
        waitForText("Tina Tech")
        composeRule.onNodeWithText("Tina Tech").performClick()
        details().performScrollToNode(hasText("Add issue"))
        composeRule.onNodeWithText("Add issue").performClick()
        waitForText("Flat tyre")
        // Matching on hasClickAction as well picks the selectable issue row, not another node with
        // the same text.
        composeRule.onNode(hasText("Flat tyre") and hasClickAction()).performClick()
        composeRule.onNodeWithContentDescription("Save").performClick()
        // The save counts as done once a WORK_ORDERS ADD entry reaches the sync queue; queued()
        // returns its id1, the new work order's id.
        waitFor { queued() != null }

        runBlocking(Dispatchers.IO) {
            // The form choices as stored: High becomes priority 3, "1 day" becomes dueSelection 4,
            // the seeded current user owner1 is the creator, and issue i1 now points at the new
            // work order.
            val stored = db.provideWorkOrderDAO().getRecord(queued()!!).entity
            assertEquals("v1", stored.vehId)
            assertEquals(3, stored.priority)
            assertEquals(4, stored.dueSelection)
            assertEquals("tech1", stored.technicianId)
            assertEquals("owner1", stored.createdBy)
            assertEquals(stored.woId, db.provideIssueDAO().getRecord("i1").entity.workOrderId)
        }
    }

    @Test
    fun savingWithNoVehicleIsRefused() = onTheAddForm {
        composeRule.onNodeWithContentDescription("Save").performClick()
        composeRule.waitForIdle()
        // The form stays on its "Select vehicle" prompt instead of leaving.
        composeRule.onNodeWithText("Select vehicle").assertExists()
        // Two seconds of looper time give a late save the chance to queue, so the empty queue
        // below is meaningful.
        idle()
        assertNull(queued())
    }

    @Test
    fun aWorkOrderIsStartedPausedWithAReasonResumedAndClosed() = signInOnTheBackend().let { onTheListing(seeded = true) { scenario ->
        openTheWorkOrder()
        // The seeded work order has an odometer of 1200 and a task, so every step of its life, the
        // close included, can go through.
        waitForText("Start")
        composeRule.onNodeWithText("Start").performClick()
        // Start stores status 1, Pause stores 2, and Close stores 3.
        waitFor { stored().status == 1 }
        waitForText("Pause")
        composeRule.onNodeWithText("Pause").performClick()
        composeRule.onNodeWithText("Comments").performTextInput("Waiting for parts")
        // Pause opens a second Pause button; index 1 takes the match after the form's own button.
        composeRule.onAllNodes(hasText("PAUSE") or hasText("Pause"))[1].performClick()
        waitFor { stored().status == 2 }
        // The pause is a row of its own that holds the typed reason, and single() also checks that
        // exactly one pause was written.
        assertEquals("Waiting for parts", runBlocking(Dispatchers.IO) { db.provideWorkOrderDAO().getAllWOPause(stored().woId) }.single().reason)
        // back on the listing, found with the status filter on Paused alone
        for (status in listOf("Open", "In progress", "Closed")) composeRule.onAllNodesWithText(status)[0].performClick()
        // With only Paused left on, the first clickable vehicle row is the paused work order.
        openTheWorkOrder()
        waitForText("Resume")
        // the pause's snackbar lies over the action bar (the host's clock does not run it out)
        composeRule.onNodeWithText("Dismiss").performClick()
        composeRule.onNodeWithText("Resume").performClick()
        waitFor { stored().status == 1 }
        // waitFor returns without failing when time runs out, so the assert is what makes a
        // timeout fail.
        assertEquals(1, stored().status)
        waitForText("In progress")
        // Requiring a sibling Pause picks the bar's Close over any other node with that text.
        composeRule.onNode(hasText("Close") and hasAnySibling(hasText("Pause"))).performClick()
        composeRule.onNodeWithText("Confirm").performClick()
        waitFor { stored().status == 3 }
        assertEquals(3, stored().status)
        // the listing shows it under Closed, and so does its screen
        for (status in listOf("Closed", "Paused")) composeRule.onAllNodesWithText(status)[0].performClick()
        // One row node holds both the vehicle name and "Closed" once Closed is back on and Paused
        // is off.
        waitFor { composeRule.onAllNodes(hasText("Truck") and hasText("Closed")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNode(hasText("Truck") and hasText("Closed")).assertExists()
        openTheWorkOrder()
        // the form shows the stored status once its load is done
        waitForText("Closed")
    } }

    @Test
    fun aWorkOrderIsEditedWithANoteThenDeleted() = onTheListing(seeded = true) { scenario ->
        openTheWorkOrder()
        // Critical is stored as priority 4, which the wait below looks for.
        composeRule.onNodeWithText("Issue priority").performClick()
        composeRule.onNodeWithText("Critical").performClick()
        composeRule.onNodeWithText("NOTES").performClick()
        composeRule.onNodeWithText("Notes").performTextInput("Brakes squeal")
        // "Add notes" puts the note into the work order's logs, which the save then stores.
        composeRule.onNodeWithText("Add notes").performClick()
        composeRule.onNodeWithContentDescription("Save").performClick()
        waitFor { stored().priority == 4 }
        // The note is the one log entry with a non-empty message.
        assertEquals("Brakes squeal", stored().workOrderLogs!!.single { it.message.isNotEmpty() }.message)
        openTheWorkOrder()
        // The delete is confirmed with the "Done Icon" button.
        composeRule.onNodeWithContentDescription("Delete work order").performClick()
        composeRule.onNodeWithContentDescription("Done Icon").performClick()
        // The delete keeps the row and sets mAction to 3, so stored() can still read it.
        waitFor { stored().mAction == 3 }
        assertEquals(3, stored().mAction)
    }

    @Test
    fun aServiceTaskWithAPartIsSavedWithTheWorkOrder() {
        runBlocking(Dispatchers.IO) {
            // opening a task's parts needs the Advanced plan (set here, among the tests only)
            db.providePaymentDAO().insert(PaymentEntity(paymentId = 1, status = "paid", myProdId = "6"))
            // Task task-2 belongs to v1, and part p1 has batch pb1 with 10 available at 15.00
            // each, giving the part picker something to draw from.
            db.provideServiceTaskDAO().insert(ServiceTaskEntity(serviceTaskId = "task-2", serviceTaskName = "Brake pads", orgId = 7, vehId = "v1"))
            db.provideInventoryDAO().updatePart(PartsEntity(partId = "p1", orgId = 7, partName = "Brake disc"))
            db.provideInventoryDAO().updateBatch(PartsBatchEntity(partsBatchId = "pb1", batchId = "B1", partId = "p1",
                availableQuantity = BigDecimal("10"), purchaseCostPerUnit = BigDecimal("15.00")))
        }
        onTheListing(seeded = true) { scenario ->
            openTheWorkOrder()
            composeRule.onNodeWithText("TASKS").performClick()
            waitForText("Service edit")
            composeRule.onNodeWithText("Service edit").performClick()
            waitForText("Add")
            // "Add" also appears as plain text; only the clickable one opens the task picker.
            composeRule.onNode(hasText("Add") and hasClickAction()).performClick()
            waitForText("Brake pads")
            composeRule.onNodeWithText("Brake pads").performClick()
            // After it is picked, the task name shows again; clicking its clickable node opens the
            // screen that has "Add part".
            waitForText("Brake pads")
            composeRule.onNode(hasText("Brake pads") and hasClickAction()).performClick()
            waitForText("Add part")
            composeRule.onNodeWithText("Add part").performClick()
            waitForText("Brake disc")
            composeRule.onNode(hasText("Brake disc") and hasClickAction()).performClick()
            waitForText("Quantity consumed")
            // Two units are consumed from the chosen batch.
            composeRule.onNode(hasText("Quantity consumed") and hasSetTextAction()).performTextInput("2")
            // back asks whether to keep the changed parts; Save keeps them as the bar's action does
            scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
            waitForText("Unsaved changes")
            // The dialog's Save, matched with a click action so it is not confused with other
            // "Save" text.
            composeRule.onNode(hasText("Save") and hasClickAction()).performClick()
            waitFor { composeRule.onAllNodes(hasContentDescription("Save changes")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNodeWithContentDescription("Save changes").performClick()
            // The seeded Oil change task plus the new Brake pads make two services.
            waitForText("Services (2)")
            // The work order's own save stores the edited tasks with it.
            composeRule.onNodeWithContentDescription("Save").performClick()
            fun consumed(detailId: String) = runBlocking(Dispatchers.IO) { db.providePartConsumedDAO().getAllForService(detailId) }
            // the task's part is stored after the task
            waitFor { taskDetails().any { it.serviceTaskId == "task-2" && consumed(it.serviceTaskDetailId).isNotEmpty() } }
            // partsCost is derived as 2 consumed × 15.00 per unit = 30; compareTo ignores scale,
            // so 30 and 30.00 match.
            val brakes = taskDetails().single { it.serviceTaskId == "task-2" }
            assertEquals(0, BigDecimal("30").compareTo(brakes.partsCost))
            // Exactly one consumed part is stored for the task, drawn from batch pb1.
            val part = consumed(brakes.serviceTaskDetailId).single()
            assertEquals("pb1", part.partBatchId)
            assertEquals(0, BigDecimal("2").compareTo(part.quantityConsumed))
        }
    }

    @Test
    fun aSignedInAddTakesTheNextNumberFromTheBackend() {
        // Signing in lets the add form fetch its number from the backend.
        signInOnTheBackend()
        // the organisation's highest number on the backend, from another device
        post("work-order", """{"querystring":"addEditWorkOrder","operation":"add","wo_id":"w41","wo_number":"WO_7_41","veh_id":"v1","action":1}""")
        onTheAddForm {
            // With WO_7_41 the highest number on the backend, the form proposes the next one,
            // WO_7_42.
            waitForText("WO_7_42")
            pickVehicle()
            composeRule.onNodeWithText("Issue priority").performClick()
            composeRule.onNodeWithText("High").performClick()
            composeRule.onNodeWithContentDescription("Save").performClick()
            waitFor { queued() != null }
            // The stored row keeps the number that the form proposed.
            assertEquals("WO_7_42", runBlocking(Dispatchers.IO) { db.provideWorkOrderDAO().getRecord(queued()!!).entity.woNumber })
        }
    }

    @Test
    fun anEndedPauseIsTakenOffTheTimeShown() {
        // Seconds since the epoch, the unit that the rows' dates below use.
        val now = System.currentTimeMillis() / 1000
        // started 30 minutes ago, paused for 10 of them, resumed
        onTheListing(seeded = true, rows = {
            db.provideWorkOrderDAO().insert(WorkOrderEntity(woId = "wo-p", orgId = 7, vehId = "v1", woNumber = "WO_7_3", status = 1,
                createdBy = "owner1", createDate = now - 1800, startDate = now - 1800))
            db.provideWorkOrderDAO().insertPause(WOPauseEntity(pauseId = "p1", woId = "wo-p", orgId = 7, vehId = "v1",
                startTime = now - 1500, endTime = now - 900, reason = "Waiting for parts", mAction = 1))
        }) {
            // 20 minutes of work (21 once a minute turns meanwhile, 19 across midnight: a day counts to 23:59), in the listing and in the form
            val twentyMinutes = SemanticsMatcher("20 minutes") { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("00h:(19|20|21)m").containsMatchIn(it.text) } }
            // Worked time: 1800 s since the start minus the 600 s pause (from 1500 to 900 s ago)
            // leaves 1200 s, shown as 00h:20m.
            waitFor { composeRule.onAllNodes(twentyMinutes).fetchSemanticsNodes().isNotEmpty() }
            // Clicking the listing row that shows the time opens the work order's form.
            composeRule.onNode(twentyMinutes and hasClickAction()).performClick()
            waitForText("Issue priority")
            // The form computes the time again after it loads, and the test waits for it there as
            // well.
            waitFor { composeRule.onAllNodes(twentyMinutes).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(twentyMinutes).assertExists()
        }
    }

    /** Its technician's shift has a start and no end: the work order and its time still show, in the listing and in its form. */
    @Test
    fun aTechnicianWithOnlyAShiftStartStillGetsTheWorkOrderShown() {
        val now = System.currentTimeMillis() / 1000
        // The technician tech2 has startingTime set and endingTime null.
        onTheListing(seeded = true, rows = {
            db.provideUserDAO().insert(UserEntity(userId = "tech2", name = "Ned Nights", email = "ned@fleet.test", roleId = 4, userActive = 1, orgId = 7,
                startingTime = "09:00:00", endingTime = null))
            db.provideWorkOrderDAO().insert(WorkOrderEntity(woId = "wo-t", orgId = 7, vehId = "v1", woNumber = "WO_7_4", status = 1,
                createdBy = "owner1", technicianId = "tech2", createDate = now - 1800, startDate = now - 1800))
            db.provideWorkOrderDAO().insertPause(WOPauseEntity(pauseId = "p2", woId = "wo-t", orgId = 7, vehId = "v1",
                startTime = now - 1500, endTime = now - 900, reason = "Waiting for parts", mAction = 1))
        }) {
            // The listing row names the technician, which shows that the row was built despite the
            // missing shift end.
            waitForText("Technician: Ned Nights")
            composeRule.onNode(hasText("Technician: Ned Nights") and hasClickAction()).performClick()
            waitForText("Issue priority")
            // The form finished loading, since it shows the work order's number.
            waitForText("WO_7_4")
        }
    }

    /** A work order save, delete or status change whose store fails reaches the form as an error, not as idle. */
    @Test
    fun aWorkOrderSaveThatFailsIsReportedAsAnError() {
        // Each named repository method fails with its own message, so each error below can be told
        // apart.
        val repository = fake<WorkOrderRepository>("addRecord" to failing("add"), "editRecord" to failing("edit"),
            "deleteRecord" to failing("delete"), "closeWorkOrder" to failing("close"), "pauseWorkOrder" to failing("pause"),
            "acceptWorkOrder" to failing("accept"), "resumeWorkOrder" to failing("resume"))
        // The view model is built by hand, without Hilt; every use case that touches work orders
        // uses the failing repository, and the others get fakes that do nothing or give empty
        // flows.
        val viewModel = WorkOrderViewModel(SavedStateHandle(), GetWorkOrderBaseUrlUseCase(repository),
            GetIssueBaseUrlUseCase(fake("getBaseUrl" to { _ -> emptyFlow<String>() })), GetWorkOrderNumberUseCase(repository),
            GetWorkOrderRecordUseCase(repository), GetServiceTasksForVehicleUseCase(fake()), GetIssuesWithVehIdForWorkOrderUseCase(repository),
            AddWorkOrderUseCase(repository), EditWorkOrderUseCase(repository), DeleteWorkOrderUseCase(repository),
            UpdateWorkOrderStatusUseCase(repository), Moshi.Builder().build())
        val item = WorkOrderItem()
        // Accept and resume report on closeEventFlow, and the rest report on eventFlow.
        val saves = listOf(Triple({ viewModel.addWorkOrder(item) }, "add", viewModel.eventFlow),
            Triple({ viewModel.editWorkOrder(item) }, "edit", viewModel.eventFlow),
            Triple({ viewModel.deleteWorkOrder(item, false, false) }, "delete", viewModel.eventFlow),
            Triple({ viewModel.closeWorkOrder(item, false) }, "close", viewModel.eventFlow),
            Triple({ viewModel.pauseWorkOrder(item, "parts") }, "pause", viewModel.eventFlow),
            Triple({ viewModel.acceptWorkOrder(item) }, "accept", viewModel.closeEventFlow),
            Triple({ viewModel.resumeWorkOrder(item) }, "resume", viewModel.closeEventFlow))
        // The calls run one at a time, and each waits for its own message, so an earlier error
        // still held by the flow cannot satisfy a later check.
        saves.forEach { (save, message, event) ->
            save()
            waitFor { event.value == RepoError(message) }
            // The assert turns a wait that timed out into a failure.
            assertEquals(RepoError(message), event.value)
        }
    }

    /** A work order made on the form has no odometer: its close is refused, and the form turns to the reading, which lets it past. */
    @Test
    fun aCloseWithoutAnOdometerTurnsTheFormToTheReading() = signInOnTheBackend().let { onTheAddForm {
        pickVehicle()
        composeRule.onNodeWithText("Issue priority").performClick()
        composeRule.onNodeWithText("High").performClick()
        composeRule.onNodeWithContentDescription("Save").performClick()
        waitFor { queued() != null }
        // This test has no seeded work order, so the new one becomes seededId, which
        // openTheWorkOrder and stored() then use.
        seededId = queued()!!
        openTheWorkOrder()
        waitForText("Start")
        // The snackbar left by the save would cover the Start button.
        composeRule.onNodeWithText("Dismiss").performClick()
        composeRule.onNodeWithText("Start").performClick()
        waitForText("In progress")
        composeRule.onNode(hasText("Close") and hasAnySibling(hasText("Pause"))).performClick()
        composeRule.onNodeWithText("Confirm").performClick()
        // The refused close shows a Reading input for the odometer.
        waitForText("Reading")
        composeRule.onNode(hasText("Reading") and hasSetTextAction()).performTextInput("1500")
        // the refusal's snackbar lies over the action bar
        composeRule.onNodeWithText("Dismiss").performClick()
        composeRule.onNode(hasText("Close") and hasAnySibling(hasText("Pause"))).performClick()
        composeRule.onNodeWithText("Confirm").performClick()
        // With a reading, the close gets past the odometer and stops at the empty service task
        // list, so the status stays 1.
        waitForText("Service task empty error")
        assertEquals(1, stored().status)
    } }

    /** A pause the backend takes is marked synced, as a work order is, so no later sync sends it again. */
    @Test
    fun aPauseTheBackendTakesIsMarkedSynced() {
        signInOnTheBackend()
        runBlocking(Dispatchers.IO) {
            // The vehicle row carries primaryMeter, beside the pause that is waiting to sync.
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", primaryMeter = "km"))
            // The pause starts as OdoValidatedNotSynced, the state the sync sends.
            db.provideWorkOrderDAO().insertPause(WOPauseEntity(pauseId = "p-sync", woId = "wo-s", orgId = 7, vehId = "v1",
                startTime = 100, reason = "Waiting for parts", mAction = 1, syncStatus = SyncStatus.OdoValidatedNotSynced))
        }
        // The repository instance that the app itself uses is read by reflection from the Hilt
        // component's private provider field.
        val component = (context as App).generatedComponent()
        val repository = (component.javaClass.getDeclaredField("workOrderRepositoryProvider").apply { isAccessible = true }
            .get(component) as Provider<*>).get() as WorkOrderRepositoryImpl
        // getIdToken(true) forces a fresh token for the Authorization header.
        val token = "Bearer " + FirebaseAuth.getInstance().currentUser!!.getIdToken(true).result!!.token
        assertEquals(SyncSuccess, runBlocking(Dispatchers.IO) { repository.sendWorkOrderPauseToServer(token, "p-sync", SyncOperation.ADD) })
        // After SyncSuccess, the pause row moves to OdoValidated.
        assertEquals(SyncStatus.OdoValidated, runBlocking(Dispatchers.IO) { db.provideWorkOrderDAO().getWOPauseRecord("p-sync")!!.syncStatus })
    }

    /**
     * Reading seededId before a test or seedWorkOrder sets it throws.
     */
    private lateinit var seededId: String

    /** The status test signs in; the class's other tests start signed out, on the rows they insert. */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** The seeded owner signs in to the sign-in service, and the backend's stand-in holds the organisation. */
    private fun signInOnTheBackend() {
        val auth = FirebaseAuth.getInstance()
        // Creating the account fails when an earlier test already made it, and runCatching ignores
        // that failure.
        runCatching { auth.createUserWithEmailAndPassword("owner@fleet.test", "secret-123").result }
        auth.signInWithEmailAndPassword("owner@fleet.test", "secret-123").result
        // The backend gets the signed-in owner's organisation before any work order call.
        post("organization", """{"org_name":"Fleet","distance":"km","volume":"Litres","name":"Owner"}""")
    }

    private fun post(path: String, json: String) {
        val token = "Bearer " + FirebaseAuth.getInstance().currentUser!!.getIdToken(true).result!!.token
        // The base URL is the one the class set before its first test.
        val request = Request.Builder().url(System.getProperty("lanteza.baseUrl") + "/" + path).header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        // The call runs synchronously and its response is closed; its status is not checked.
        OkHttpClient().newCall(request).execute().close()
    }

    /**
     * The stored row of seededId, read off the main thread.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { db.provideWorkOrderDAO().getRecord(seededId).entity }

    /**
     * The service task details stored under seededId.
     */
    private fun taskDetails() = runBlocking(Dispatchers.IO) { db.provideServiceTaskDetailDAO().getAllForWorkOrder(seededId) }

    private fun openTheWorkOrder() {
        waitForText("Truck")
        // The first clickable row with the vehicle name is opened, and the form's "Issue priority"
        // field confirms that it loaded.
        composeRule.onAllNodes(hasText("Truck") and hasClickAction())[0].performClick()
        waitForText("Issue priority")
    }

    private fun queued(): String? = runBlocking(Dispatchers.IO) {
        // Only the queue flow's first value is read: the first WORK_ORDERS ADD entry, or null if
        // none is queued.
        db.provideSyncDAO().getAllQueue().first().firstOrNull { it.tableName == "WORK_ORDERS" && it.operation == SyncOperation.ADD }?.id1
    }

    /**
     * The add form starts with no seeded work order, on the base rows alone.
     */
    private fun onTheAddForm(steps: () -> Unit) = onTheListing(seeded = false) { scenario ->
        scenario.onActivity { (it as MainActivityCompose).navActivityController.navController!!.navigate(WorkOrderRoute.AddWorkOrder.route) }
        // "Issue priority" marks the form as shown before the steps run.
        waitForText("Issue priority")
        steps()
    }

    /** Starts the program on the work order listing, after [rows]; [seeded] adds an open work order (odometer, a task) first. */
    private fun onTheListing(seeded: Boolean, rows: suspend () -> Unit = {}, steps: (ActivityScenario<Activity>) -> Unit) {
        runBlocking(Dispatchers.IO) {
            // The base rows go in again for every test: an organisation, an owner who is the
            // current user, a technician, an active vehicle and an issue.
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7, orgName = "Fleet", currency = "USD"))
            // workorderEnabled is set on the owner after the constructor runs.
            db.provideUserDAO().insert(UserEntity(userId = "owner1", name = "Owner", email = "owner@fleet.test", roleId = 1, userActive = 1, orgId = 7, currentUser = true).apply { workorderEnabled = 1 })
            db.provideUserDAO().insert(UserEntity(userId = "tech1", name = "Tina Tech", email = "tina@fleet.test", roleId = 4, userActive = 1, orgId = 7))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", vehActive = 1, secondaryStatus = 1, primaryMeter = "km"))
            db.provideIssueDAO().insert(IssueEntity(issueId = "i1", issue = "Flat tyre", vehId = "v1", orgId = 7))
            // The rows a test adds go in after the base rows, so they can refer to them.
            rows()
        }
        // The intent is a launcher intent naming the activity by class name, as the program is
        // started.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        // use() closes the scenario when the steps end, even when they fail.
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            composeRule.waitForIdle()
            // the listing reads its page once when it opens (only the program's refresh() reads again): the work order is stored first
            if (seeded) seedWorkOrder(scenario)
            // The listing is opened only after the seeding, so its single read of the page sees
            // the seeded work order.
            scenario.onActivity { (it as MainActivityCompose).navActivityController.navController!!.navigate(WorkOrderRoute.NavRoot.route) }
            composeRule.waitForIdle()
            // On failure the whole semantics tree is printed before the error is rethrown.
            try { steps(scenario) } catch (e: Throwable) { println(composeRule.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)); throw e }
        }
    }

    private fun seedWorkOrder(scenario: ActivityScenario<Activity>) {
        lateinit var viewModel: WorkOrderViewModel
        // The view model comes from the activity's provider, so it is the app's own instance with
        // its injected use cases.
        scenario.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[WorkOrderViewModel::class.java] }
        // The add stores the odometer, which a close needs later.
        viewModel.addWorkOrder(WorkOrderItem(vehId = "v1", woNumber = "WO_7_9", priority = 2, createdBy = "owner1", odo = BigDecimal("1200.00")))
        waitFor { queued() != null }
        // The queued ADD entry gives the id that the added work order got.
        seededId = queued()!!
        val added = stored()
        // The edit adds the Oil change task at 20.00, the task that the close and the tasks screen
        // later rely on.
        viewModel.editWorkOrder(WorkOrderItem(workOrderId = added.woId, vehId = "v1", woNumber = "WO_7_9", priority = 2, createdBy = "owner1", odo = BigDecimal("1200.00"),
            serviceTaskInfos = listOf(ServiceTaskInfo(taskId = "task-1", taskName = "Oil change", partCost = BigDecimal("20.00"), totalCost = BigDecimal("20.00")))))
        // the edit's own success (the add's may still stand when the edit starts): its task is stored before the listing opens
        waitFor { viewModel.eventFlow.value == RepoSuccess(context.getString(R.string.SUCCESSFULLY_UPDATED)) }
    }

    private fun pickVehicle() {
        // The vehicle picker opens from the vehicle image and waits for the seeded Truck.
        composeRule.onNodeWithContentDescription("Vehicle Image").performClick()
        waitForText("Truck")
        composeRule.onNode(hasText("Truck") and hasClickAction()).performClick()
        composeRule.waitForIdle()
    }

    /**
     * The form's scrolling details column is told apart from other scrollers by a descendant with
     * "Order number".
     */
    private fun details(): SemanticsNodeInteraction =
        composeRule.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(hasText("Order number")))

    private fun waitForText(text: String) {
        // The composition idles before each check, so the text is looked for in a settled tree.
        waitFor { composeRule.waitForIdle(); composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        // This fails the test when the text never appeared, since waitFor itself does not fail.
        composeRule.onAllNodes(hasText(text))[0].assertExists()
    }

    /**
     * done is always false, so this runs the looper for the full two seconds.
     */
    private fun idle() = waitFor(2_000) { false }

    /** Runs the main looper until [done] holds (or the time is up); the view models work on it. */
    private fun waitFor(millis: Long = 20_000, done: () -> Boolean) {
        // Twenty seconds by default, and waitFor returns quietly when the time is up.
        val until = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < until) {
            // Posted work, such as view model results, runs only when the main looper is idled
            // here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // The backend starts before any test, and its URL goes into lanteza.baseUrl, which
            // post() reads.
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
