/*
 * Drives the inspection-schedule screens end to end through FormScreens, where start seeds the
 * database, navigate pushes routes, waitFor, last and field find nodes, appBarAction taps the
 * bar's action, and query and await read the database until a condition holds. The first test adds
 * a recurring schedule through the form, reads it back, then edits its days on the edit route. The
 * other two seed a vehicle named Van and check that the vehicle search, on the listing and on the
 * edit form, narrows to it.
 */
package app.inspection.schedule

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.inspection.nav.InspectionScheduleRoute
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.testing.FormScreens
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Adding and editing an inspection schedule through its form (the first commit's schedule pieces):
 * the form, recurring every 5000 km or 30 days; the edit screen then makes it
 * every 45 days. Both are stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AddEditInspectionScheduleScreenTest {

    /**
     * An empty compose rule launches no activity of its own; the activity it drives comes from the
     * FormScreens helper.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aRecurringScheduleIsAddedThenEditedThroughTheForm() {
        val screens = FormScreens(composeRule)
        screens.start { provideInspectionDAO().insertInspectionForm(InspectionFormEntity(formId = "f1", formName = "Daily check", orgId = 7)) }
        // The listing root is pushed before the add route, so the add form sits above the listing.
        screens.navigate(InspectionScheduleRoute.NavRoot.route, InspectionScheduleRoute.AddInspectionSchedule.route)
        screens.waitFor(screens.text(R.string.inspection_form))
        // last picks the final matching node, because the same label can be on more than one node.
        screens.last(hasText(screens.text(R.string.inspection_form))).performClick()
        screens.waitFor("Daily check")
        screens.last(hasText("Daily check")).performClick()
        screens.waitFor("Recurring")
        screens.last(hasText("Recurring")).performClick()
        screens.waitFor(screens.text(R.string.str_hint_odometer))
        // Fields are found by position: the first is the odometer and the second the days, as the
        // later asserts of dueOdo 5000 and dueDays 30 show.
        screens.field(0).performTextInput("5000")
        screens.field(1).performTextInput("30")
        composeRule.waitForIdle()
        screens.appBarAction()

        lateinit var scheduleId: String
        // await repeats the lookup by vehicle and form until a row appears, and captures its id on
        // the way; scheduleId is only read after await returns, so the lateinit is set by then.
        screens.await {
            screens.query { provideInspectionDAO().checkIfInspectionScheduleExists("v1", "f1") }?.also { scheduleId = it.entity.inspectionScheduleId } != null
        }
        val stored = screens.query { provideInspectionDAO().getInspectionSchedule(scheduleId) }.entity
        assertEquals("f1", stored.inspectionFormId)
        assertEquals(30, stored.dueDays)
        // compareTo ignores scale, so 5000 and a stored 5000.00 compare as 0, where BigDecimal
        // equals would report them unequal.
        assertEquals(0, BigDecimal("5000").compareTo(stored.dueOdo))

        screens.navigate(InspectionScheduleRoute.EditInspectionSchedule.buildRoute(scheduleId))
        // The stored 30 showing up proves the edit screen has loaded the schedule.
        screens.waitFor("30")
        // Replacement clears the field first; performTextInput would append and give 3045.
        screens.last(hasText("30")).performTextReplacement("45")
        composeRule.waitForIdle()
        // edited reads the row again on each call, so it sees saves made after it is declared.
        fun edited() = screens.query { provideInspectionDAO().getInspectionSchedule(scheduleId) }.entity.dueDays == 45
        // The first tap may only take the focus off the days field.
        repeat(3) { if (!edited()) { screens.appBarAction(); Thread.sleep(1000); composeRule.waitForIdle() } }
        // If none of up to three taps saved 45, this await fails the test.
        screens.await { edited() }
    }

    @Test
    fun theListingsVehicleSearchNarrowsItsVehicles() {
        val screens = FormScreens(composeRule)
        screens.start { provideVehicleDAO().insert(VehicleEntity(vehId = "v2", orgId = 7, vehName = "Van", primaryMeter = "km")) }
        screens.navigate(InspectionScheduleRoute.NavRoot.route)
        screens.searchListingVehicles("Van")
    }

    @Test
    fun theEditFormsVehicleSearchNarrowsItsVehicles() {
        val screens = FormScreens(composeRule)
        screens.start {
            provideVehicleDAO().insert(VehicleEntity(vehId = "v2", orgId = 7, vehName = "Van", primaryMeter = "km"))
            provideInspectionDAO().insertInspectionForm(InspectionFormEntity(formId = "f1", formName = "Daily check", orgId = 7))
            // A recurring schedule s1 due every 30 days is inserted directly, so the edit route
            // has a row to load without the add form.
            provideInspectionDAO().insertInspectionSchedule(InspectionScheduleEntity(inspectionScheduleId = "s1", inspectionFormId = "f1", orgId = 7, vehId = "v1", dueDays = 30, recurring = 1))
        }
        screens.navigate(InspectionScheduleRoute.NavRoot.route, InspectionScheduleRoute.EditInspectionSchedule.buildRoute("s1"))
        screens.searchFormVehicles("Van")
    }
}
