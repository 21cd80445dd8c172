package app.nav.vehicle

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import standin.ai.AiStandIn
import standin.backend.BackendStandIn

/**
 * A vehicle added from the listing gets the AI's service suggestions once its organisation has AI
 * credits (set by the test's code alone): the organisation's service tasks for all vehicles go to
 * the AI service (its stand-in), and the dialog lists the tasks it suggests.
 */
class VehicleAiSuggestionsTest : VehicleListingStart() {
    @Test
    fun withCreditsTheNewVehiclesSuggestionsListTheOrganisationsServiceTasks() {
        val email = "ai@vehicles.test"
        val (db, _) = startAtAssets(email, truck)
        System.setProperty("lanteza.aiUrl", AiStandIn.start())
        runBlocking(Dispatchers.IO) {
            db.provideServiceTaskDAO().insert(ServiceTaskEntity("t-oil", "Oil change", 9, ServiceTaskEntity.ALL_VEHID))
            db.provideServiceTaskDAO().insert(ServiceTaskEntity("t-tyre", "Tyre rotation", 9, ServiceTaskEntity.ALL_VEHID))
        }
        val standIn = BackendStandIn::class.java.getDeclaredField("running").apply { isAccessible = true }.get(null)
        val org = (BackendStandIn::class.java.getDeclaredField("orgOfEmail").apply { isAccessible = true }.get(standIn) as Map<*, *>)[email]!!
        org.javaClass.getDeclaredField("aiCredits").apply { isAccessible = true }.setInt(org, 1)
        clickAddButton()
        field(R.string.name).performTextInput("Lorry Z")
        field(R.string.vehicle_make).performTextInput("Tata")
        field(R.string.vehicle_model).performTextInput("Signa")
        composeRule.onNodeWithText(context.getString(R.string.action_save)).performScrollTo().performClick()
        waitFor(context.getString(R.string.ai_services_sugs, "Lorry Z"))
        composeRule.onNodeWithText("Oil change").assertExists()
        composeRule.onNodeWithText("Tyre rotation").assertExists()
    }
}
