package app.nav.vehicle

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isSelectable
import app.navigation.billing.BillingRoute
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.organisation.request.OrganisationAddRequest
import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import ui.vehicle.viewmodel.VehicleDetailViewModel
import vehicle.VehicleRoutes

/**
 * The vehicle listing from the start of the program: the drawer's Assets opens it on the
 * organisation's vehicles. One test a class, each with its own start of the program.
 */
// a phone tall enough that the drawer's list reaches Assets
@Config(qualifiers = "w400dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
abstract class VehicleListingStart {

    // the screens' coroutine scopes resume on the main thread, as on a device (the drawer navigates from one
    // after reading the data store), not on the thread that answered them
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val composeRule = createEmptyComposeRule(effectContext = StandardTestDispatcher())

    protected val context = ApplicationProvider.getApplicationContext<Application>()
    private var scenario: ActivityScenario<Activity>? = null

    @After
    fun close() {
        scenario?.close()
    }

    /**
     * The paged lists take their pages through Compose's main dispatcher, a static of this JVM. A
     * dispatch that an earlier test's main looper dropped when it was reset leaves the dispatcher
     * marked as scheduled, and it never posts again; it is cleared, as a fresh process has it.
     */
    @Before
    fun freshMainDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(main)) {
            (field("toRunTrampolined").get(main) as MutableCollection<*>).clear()
            (field("toRunOnFrame").get(main) as MutableList<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(main, false)
            field("scheduledFrameDispatch").setBoolean(main, false)
        }
        // an earlier test may point the AI calls at its stand-in (a system property of this JVM); here they go where the app sends them
        System.clearProperty("lanteza.aiUrl")
        // FileProvider keeps, per authority, the roots of the first app of this JVM; this app's files are elsewhere
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    protected val truck = VehicleEntity(vehId = "v-truck", orgId = 9, vehName = "Truck A", make = "Ashok", model = "Dost", primaryMeter = "Kilometers", vehType = "Truck")
    protected val van = VehicleEntity(vehId = "v-van", orgId = 9, vehName = "Van B", make = "Force", model = "Traveller", secondaryStatus = 1, vehType = "Van")
    protected val bus = VehicleEntity(vehId = "v-bus", orgId = 9, vehName = "Bus C", make = "Volvo", model = "9400", vehActive = 0, vehType = "Bus")

    /** The owner's start (startAtDashboard), then the drawer's Assets opens the listing. */
    protected fun startAtAssets(email: String, vararg vehicles: VehicleEntity): Pair<SFDatabase, ActivityScenario<Activity>> {
        val started = startAtDashboard(email, *vehicles)
        composeRule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
        composeRule.waitForIdle()
        composeRule.onNodeWithText(context.getString(R.string.assets)).performClick()
        waitFor(vehicles.first { it.vehActive == 1 }.vehName)
        return started
    }

    /**
     * The signed-in owner of an organisation on trial that the backend holds, with a driver and a
     * group; the program starts on the dashboard.
     */
    protected fun startAtDashboard(email: String, vararg vehicles: VehicleEntity): Pair<SFDatabase, ActivityScenario<Activity>> {
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            val auth = FirebaseAuth.getInstance()
            auth.createUserWithEmailAndPassword(email, "secret-123").await()
            val token = auth.currentUser!!.getIdToken(true).await().token!!
            val sync = ServiceModule.provideSyncServiceV2(
                NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi())
            )
            assertTrue(sync.createOrganisation("Bearer $token", OrganisationAddRequest(
                orgName = "Vehicle Haulage", appExpires = System.currentTimeMillis() / 1000 + 14 * 86400,
                orgImg = "", effdistfact = BigDecimal.ONE, effvolfact = BigDecimal.ONE, orgCountry = "India",
                distance = "km", hourlyMachinesPresent = 0, hourlyConsumption = "", volume = "L",
                consumption = "km/L", currency = "INR", address1 = "", address2 = "", phoneNumber = "", fleetSize = ""
            ).apply { this.email = email; name = "Owner" }) is ApiSuccess)
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 9L, orgName = "Vehicle Haulage", distance = "Kilometers"))
            db.provideUserDAO().insert(UserEntity(userId = "owner-1", name = "Owner", email = email, roleId = 1, userActive = 1, orgId = 9, currentUser = true))
            db.provideUserDAO().insert(UserEntity(userId = "tech-1", name = "Tech Tia", email = "tia@vehicles.test", roleId = 4, userActive = 1, orgId = 9))
            db.provideGroupDAO().insert(GroupEntity(groupId = "g-north", orgId = 9, groupName = "North"))
            db.providePaymentDAO().insert(PaymentEntity(paymentId = 1, status = "trial", vehicleCount = 5))
            vehicles.forEach { db.provideVehicleDAO().insert(it) }
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        val scenario = ActivityScenario.launch<Activity>(launcher)
        composeRule.waitForIdle()
        // the signed-in start: the home graph, whose screens have the drawer
        scenario.onActivity { navController(scenario).navigate("HOME") { popUpTo(0) } }
        composeRule.waitForIdle()
        this.scenario = scenario
        return db to scenario
    }

    /** The listing's add button: the scaffold's FAB, the clickable node nearest the bottom right corner. */
    protected fun clickAddButton() {
        val clickable = composeRule.onAllNodes(hasClickAction())
        val nodes = clickable.fetchSemanticsNodes()
        clickable[nodes.indices.maxBy { nodes[it].boundsInRoot.bottom + nodes[it].boundsInRoot.right }].performClick()
    }

    /**
     * The add-service form opened from the truck's "Oil change" reminder: odometer 1500, Save from
     * the app bar; the stored service is the truck's, with the reminder's task.
     */
    protected fun saveTheTrucksOilService(db: SFDatabase) {
        // the form's first text field is the odometer
        composeRule.onAllNodes(hasSetTextAction())[0].performTextInput("1500")
        composeRule.waitForIdle()
        saveFromAppBar()
        val serviceId = waitForValue {
            runBlocking(Dispatchers.IO) {
                db.query("SELECT serviceId FROM SERVICES WHERE vehId = ?", arrayOf("v-truck")).use { if (it.moveToFirst()) it.getString(0) else null }
            }
        }
        assertEquals(listOf("t-oil"), waitForValue {
            runBlocking(Dispatchers.IO) { db.provideServiceTaskDetailDAO().getAllForService(serviceId) }.map { it.serviceTaskId }.takeIf { it.isNotEmpty() }
        })
    }

    /** The app bar's first action (Done): the leftmost small clickable at the top, right of the bar's navigation. */
    protected fun saveFromAppBar() {
        val node = composeRule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.run { top >= 0f && left >= 56f && bottom <= 64f && width <= 56f } }
            .minBy { it.boundsInRoot.left }
        composeRule.onNode(SemanticsMatcher("app bar action") { it.id == node.id }).performClick()
    }

    protected fun navController(scenario: ActivityScenario<Activity>) =
        run { var c: androidx.navigation.NavHostController? = null; scenario.onActivity { c = (it as MainActivityCompose).navActivityController.navController }; c!! }

    protected fun field(label: Int): SemanticsNodeInteraction =
        composeRule.onNode(hasText(context.getString(label)) and hasSetTextAction())

    protected fun waitFor(text: String) =
        composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    protected fun waitUntilGone(text: String) =
        composeRule.waitUntil(20_000) { composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    protected fun <T : Any> waitForValue(read: () -> T?): T {
        var value: T? = null
        composeRule.waitUntil(20_000) { value = read(); value != null }
        return value!!
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}

/** The drawer's Assets lists the organisation's vehicles, and the search finds one by name. */
class AssetsListingSearchTest : VehicleListingStart() {
    @Test
    fun assetsListsTheVehiclesAndTheSearchFindsOne() {
        startAtAssets("list@vehicles.test", truck, van, bus)
        composeRule.onNodeWithText("Van B").assertExists()
        composeRule.onNodeWithText(context.getString(R.string.search_vehicles)).performTextInput("Van")
        waitUntilGone("Truck A")
        composeRule.onNodeWithText("Van B").assertExists()
    }
}

/** The listing's status chips filter it: without Active, the inactive and out-of-service vehicles show. */
class AssetsStatusFilterTest : VehicleListingStart() {
    @Test
    fun theStatusChipsFilterTheListing() {
        startAtAssets("filter@vehicles.test", truck, van, bus)
        // the inactive vehicle shows once the Active chip is off, and the active one goes
        composeRule.onNode(hasText("Active") and isSelectable()).performClick()
        waitFor("Bus C")
        waitUntilGone("Truck A")
        composeRule.onNodeWithText("Van B").assertExists()
    }
}

/** A vehicle added from the listing through the whole form keeps its type, starting odometer, group and photo, hands its user on, and the AI suggestions dialog opens for it. */
class AddVehicleFromListingTest : VehicleListingStart() {
    @Test
    fun aVehicleAddedWithTypeOdometerUserGroupAndPhotoIsStoredAndOffersAiSuggestions() {
        val (db, scenario) = startAtAssets("add@vehicles.test", truck, van)
        clickAddButton()
        field(R.string.name).performTextInput("Lorry Z")
        field(R.string.vehicle_make).performTextInput("Tata")
        field(R.string.vehicle_model).performTextInput("Signa")
        composeRule.onNodeWithText(context.getString(R.string.vehicle_type)).performScrollTo().performClick()
        composeRule.onNodeWithText("Truck").performClick()
        composeRule.onNode(hasText(context.getString(R.string.starting_odometer), substring = true)).performScrollTo().performTextInput("1200")
        // a user, through the sheet's edit mode that lists the users it may take (technicians, for a new vehicle)
        composeRule.onNodeWithText(context.getString(R.string.select_user)).performScrollTo().performClick()
        composeRule.onAllNodes(hasClickAction() and hasAnySibling(hasText(context.getString(R.string.select_user)))).onLast().performClick()
        waitFor("Tech Tia")
        composeRule.onNodeWithText("Tech Tia").performClick()
        composeRule.onNodeWithText(context.getString(R.string.select_group)).performScrollTo().performClick()
        waitFor("North")
        composeRule.onNodeWithText("North").performClick()
        waitFor("North")
        // a photo through the project's picker: the gallery hands back an image
        composeRule.onNodeWithText(context.getString(R.string.btn_image)).performScrollTo().performClick()
        val photo = File(context.filesDir, "lorry.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", photo)
        shadowOf(context.contentResolver).registerInputStream(uri, photo.inputStream())
        scenario.onActivity {
            val started = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        lateinit var form: VehicleDetailViewModel
        composeRule.waitUntil(10_000) {
            scenario.onActivity { form = ViewModelProvider(navController(scenario).currentBackStackEntry!!)[VehicleDetailViewModel::class.java] }
            form.vehicleFlow.value.vehImg != null
        }
        assertEquals(listOf("Tech Tia"), form.vehicleListFlow.value.data.map { it.userName })
        composeRule.onNodeWithText(context.getString(R.string.action_save)).performScrollTo().performClick()

        val stored = waitForValue { runBlocking(Dispatchers.IO) { db.provideVehicleDAO().vehicleExistsWithName("Lorry Z") } }
        assertEquals("Truck", stored.vehType)
        assertEquals(0, BigDecimal("1200").compareTo(stored.startingOdo))
        assertEquals("g-north", stored.groupId)
        // the picked user is stored as the vehicle's operator
        assertEquals(listOf("tech-1"), waitForValue {
            runBlocking(Dispatchers.IO) { db.provideOpVehicleDAO().getUsersForVehicle(stored.vehId) }.map { it.userInfo.userId }.takeIf { it.isNotEmpty() }
        })
        assertTrue(stored.vehImg!!, File(LocalPathHelper.getVehicleProfileLocalPathWithFileName(context, stored.vehId, stored.vehImg)).exists())
        // back on the listing, the AI's service suggestions for the new vehicle open
        composeRule.waitUntil(20_000) {
            listOf(R.string.loading_vehicle_ai_suggestions, R.string.there_was_an_error).any { id ->
                composeRule.onAllNodesWithText(context.getString(id)).fetchSemanticsNodes().isNotEmpty()
            }
        }
        assertEquals(Routes.VehicleListingRoute.route, navController(scenario).currentDestination?.route)
    }
}

/** A vehicle added through the dashboard's Add vehicle card is stored, and Save returns to the dashboard, which shows it. */
class AddVehicleFromDashboardTest : VehicleListingStart() {
    @Test
    fun savingTheFormOpenedFromTheDashboardReturnsToTheDashboard() {
        val (db, scenario) = startAtDashboard("card@vehicles.test")
        waitFor(context.getString(R.string.dashboard_add_vehicle))
        composeRule.onNode(hasText(context.getString(R.string.dashboard_add_vehicle)) and hasClickAction()).performClick()
        composeRule.waitUntil(10_000) { navController(scenario).currentDestination?.route == VehicleRoutes.AddVehicle.route }
        field(R.string.name).performTextInput("Lorry D")
        field(R.string.vehicle_make).performTextInput("Tata")
        field(R.string.vehicle_model).performTextInput("Signa")
        composeRule.onNodeWithText(context.getString(R.string.action_save)).performScrollTo().performClick()
        waitForValue { runBlocking(Dispatchers.IO) { db.provideVehicleDAO().vehicleExistsWithName("Lorry D") } }
        composeRule.waitUntil(20_000) { navController(scenario).currentDestination?.route == "DASHBOARD" }
        waitUntilGone(context.getString(R.string.vehicle_make))
        // the dashboard's vehicle list holds it
        composeRule.onNodeWithText(context.getString(R.string.select_vehicle)).performClick()
        waitFor("Lorry D")
    }
}

/** A vehicle opened from the listing is edited and deactivated through the same form: its new make and inactive state are stored, and the active-only listing drops it. */
class EditVehicleFromListingTest : VehicleListingStart() {
    @Test
    fun aStoredVehicleIsEditedAndDeactivated() {
        val (db, _) = startAtAssets("edit@vehicles.test", truck, van)
        composeRule.onNodeWithText("Truck A").performClick()
        waitFor("Ashok")
        field(R.string.vehicle_make).performTextReplacement("Ashok Pro")
        composeRule.waitForIdle()
        // Active, the first of the form's two switches, and Save: near the bottom edge, under the FAB, so their own
        // click actions, which need no scrolling (performScrollTo spun for minutes there in this host)
        val active = composeRule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))[0]
        active.performSemanticsAction(SemanticsActions.OnClick)
        // The rule's effect dispatcher moves only with the test clock's frames; the switch asks for none, so after
        // waitForIdle the form's collected vehicle (and the switch) still showed Active and Save stored that. As a user
        // sees it, wait for the switch to read off (waitUntil moves the clock a frame at a time).
        composeRule.waitUntil(10_000) { active.fetchSemanticsNode().config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off }
        composeRule.onNodeWithText(context.getString(R.string.action_save)).performSemanticsAction(SemanticsActions.OnClick)
        val stored = waitForValue { runBlocking(Dispatchers.IO) { db.provideVehicleDAO().vehicleExistsWithName("Truck A") }?.takeIf { it.make == "Ashok Pro" } }
        assertEquals(0, stored.vehActive)
        waitFor("Van B")
        waitUntilGone("Truck A")
    }
}

/** The stored vehicle's form deletes it (after its confirmation), and the listing drops it. */
class DeleteVehicleFromListingTest : VehicleListingStart() {
    @Test
    fun aDeletedVehicleLeavesTheListing() {
        val (db, _) = startAtAssets("delete@vehicles.test", truck, van)
        composeRule.onNodeWithText("Truck A").performClick()
        waitFor("Ashok")
        val delete = context.getString(R.string.delete_vehicle_button)
        waitFor(delete)
        composeRule.onNodeWithText(delete).performSemanticsAction(SemanticsActions.OnClick)
        waitFor(context.getString(R.string.delete_vehicle_details))
        composeRule.onAllNodesWithText(delete).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // back on the listing, which holds the other vehicle alone
        waitFor("Van B")
        waitUntilGone("Truck A")
        // the row waits, marked deleted, for the sync; a lookup by name no longer finds it
        assertNull(runBlocking(Dispatchers.IO) { db.provideVehicleDAO().vehicleExistsWithName("Truck A") })
    }
}

/** Over the trial's vehicle limit the listing's add button shows the plan dialog, which leads to billing. */
class VehiclePlanLimitTest : VehicleListingStart() {
    @Test
    fun overThePlansVehicleLimitTheAddButtonLeadsToBilling() {
        // as on a device, unbinding a service does not report it disconnected (see BillingScreenTest)
        shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false)
        val (db, scenario) = startAtAssets("limit@vehicles.test", truck, van,
            *(1..3).map { VehicleEntity(vehId = "extra$it", orgId = 9, vehName = "Extra $it", vehType = "Car") }.toTypedArray())
        clickAddButton()
        waitFor(context.getString(R.string.upgrade_dialog_title))
        composeRule.onNode(hasText(context.getString(R.string.dialog_upgrade)) and hasClickAction()).performClick()
        composeRule.waitUntil(10_000) { navController(scenario).currentDestination?.parent?.route == BillingRoute.BillingNavRoute.route }
        // the billing stand-in sells nothing: the plan stays on trial
        assertEquals("trial", runBlocking(Dispatchers.IO) { db.providePaymentDAO().getPayment() }!!.status)
    }
}

/** The form refuses a vehicle without a name, as the repository's check says, and stores nothing. */
class EmptyVehicleNameTest : VehicleListingStart() {
    @Test
    fun aVehicleWithAnEmptyNameIsRefused() {
        val (db, _) = startAtAssets("noname@vehicles.test", truck)
        clickAddButton()
        field(R.string.vehicle_make).performTextInput("Tata")
        field(R.string.vehicle_model).performTextInput("Signa")
        composeRule.onNodeWithText(context.getString(R.string.action_save)).performScrollTo().performClick()
        waitFor(context.getString(R.string.error_vehicle_add_no_enum))
        assertNull(runBlocking(Dispatchers.IO) { db.provideVehicleDAO().vehicleExistsWithName("") })
        assertNull(runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() })
    }
}
