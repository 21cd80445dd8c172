package ixdavel.andriod.lanteza.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Drives a form screen of the started program as a user would: an organisation (km) with its
 * signed-in owner and the vehicle "v1" (the one last chosen) at 1000 km on a paid plan (set here, among the tests only),
 * the program started from its launcher, then routes opened and controls found by their text.
 */
class FormScreens(val composeRule: ComposeTestRule) {
    val context: Application = ApplicationProvider.getApplicationContext()
    val db: SFDatabase = appDatabase()
    lateinit var scenario: ActivityScenario<Activity>

    fun start(seed: suspend SFDatabase.() -> Unit = {}) {
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven", distance = "km"), "owner1")
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", primaryMeter = "km", currentActiveVeh = true))
            db.provideVehicleDAO().insertAllMaxOdo(listOf(VehicleMaxOdoEntity("v1", BigDecimal("1000.00"))))
            db.providePaymentDAO().insert(PaymentEntity(paymentId = 1, status = "paid", vehicleCount = 5))
            db.seed()
        }
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose"))
        composeRule.waitForIdle()
    }

    /** [start] on the advanced plan (set here, among the tests only) with [part] stored, then the drawer's Parts manager. */
    fun startAtPartsManager(part: PartsEntity) {
        start {
            providePaymentDAO().insert(PaymentEntity(paymentId = 1, status = "paid", myProdId = "6"))
            provideInventoryDAO().updatePart(part)
        }
        composeRule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
        composeRule.waitForIdle()
        last(hasText(text(ixdavel.andriod.lanteza.R.string.parts_manager)) and hasClickAction()).performClick()
        waitFor(part.partName)
    }

    fun navigate(vararg routes: String) = scenario.onActivity { activity ->
        routes.forEach { (activity as MainActivityCompose).navActivityController.navController!!.navigate(it) }
    }

    fun text(id: Int): String = context.getString(id)

    fun waitFor(label: String, substring: Boolean = false) =
        await { composeRule.onAllNodesWithText(label, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Waits (10 s) for [done]; on a timeout the screen's nodes are printed. */
    fun await(done: () -> Boolean) = try {
        composeRule.waitUntil(10_000, done)
    } catch (e: Throwable) {
        println(composeRule.onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
        throw e
    }

    /** The last (top-most: a dialog's or sheet's) button showing [label]. */
    fun button(label: String): SemanticsNodeInteraction =
        last(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))

    fun last(matcher: SemanticsMatcher): SemanticsNodeInteraction =
        composeRule.onAllNodes(matcher).let { it[it.fetchSemanticsNodes().size - 1] }

    /** The text fields in the order they are drawn. */
    fun field(index: Int): SemanticsNodeInteraction = composeRule.onAllNodes(hasSetTextAction())[index]

    /** Picks [label] in the unit menu of the [index]th days field (DaysIntervalField). */
    fun unit(index: Int, label: String) {
        composeRule.onAllNodes(hasText(text(ixdavel.andriod.lanteza.R.string.days)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[index].performClick()
        last(hasText(label) and hasClickAction()).performClick()
    }

    /** The app bar's first action (save): the first icon button right of its title. */
    fun appBarAction() {
        // The form back at its top, so none of its buttons lies scrolled under the bar.
        composeRule.onAllNodes(hasScrollToIndexAction()).let { lists ->
            repeat(lists.fetchSemanticsNodes().size) { lists[it].performScrollToIndex(0) }
        }
        val node = composeRule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.run { top >= 0f && left >= 56f && bottom <= 64f && width <= 56f } }
            .minByOrNull { it.boundsInRoot.left } ?: return
        composeRule.onNode(SemanticsMatcher("app bar action") { it.id == node.id }).performClick()
    }

    /** The form's vehicle picker (its row shows the active "Truck"): [query] typed in its search leaves the row the only "Truck". */
    fun searchFormVehicles(query: String) {
        waitFor("Truck")
        last(hasText("Truck") and hasClickAction()).performClick()
        await { composeRule.onAllNodes(hasText("Truck")).fetchSemanticsNodes().size == 2 }
        last(hasText(text(ixdavel.andriod.lanteza.R.string.search_here)) and hasSetTextAction()).performTextInput(query)
        await { composeRule.onAllNodes(hasText("Truck")).fetchSemanticsNodes().size == 1 }
    }

    /** The listing's vehicle filter: [query] typed in its menu's search leaves no "Truck" listed. */
    fun searchListingVehicles(query: String) {
        waitFor(text(ixdavel.andriod.lanteza.R.string.select_vehicle))
        last(hasText(text(ixdavel.andriod.lanteza.R.string.select_vehicle))).performClick()
        await { composeRule.onAllNodes(hasText("Truck")).fetchSemanticsNodes().isNotEmpty() }
        last(hasText(text(ixdavel.andriod.lanteza.R.string.search)) and hasSetTextAction()).performTextInput(query)
        await { composeRule.onAllNodes(hasText("Truck")).fetchSemanticsNodes().isEmpty() }
    }

    fun <T> query(read: suspend SFDatabase.() -> T): T = runBlocking(Dispatchers.IO) { db.read() }
}
