package app.ui.screens

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn
import ui.vehicle.viewmodel.VehicleDetailViewModel

/**
 * Adding a vehicle: the add-vehicle form's view model, taken from the started program as its screen
 * takes it (the activity's Hilt factory and the DI component), has the backend's stand-in check the
 * vehicle, then stores it under the organisation and queues it for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddVehicleTest {

    /** The signed-in screens' endless animations: the rule's clock runs their frames (README). */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }

    @Test
    fun aVehicleSavedThroughTheFormsViewModelIsStoredAndQueued() {
        val db = signedInOwner("owner@vehicles.test")
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<VehicleDetailViewModel>()

            viewModel.setVehicle(VehicleItem(vehId = "veh-add-1", vehName = "Truck 12", make = "Tata", model = "Ace",
                licenseNo = "KA-12-AB-1234"))
            viewModel.addVehicle(viewModel.vehicleFlow.value)
            val event = runBlocking {
                withTimeout(20_000) { viewModel.addEvents.first { it is RepoSuccessWithData<*> || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccessWithData<*>)
            val stored = runBlocking(Dispatchers.IO) { db.provideVehicleDAO().getVehForServer("veh-add-1") }!!.entity
            assertEquals("Truck 12", stored.vehName)
            assertEquals("KA-12-AB-1234", stored.licenseNo)
            val queued = runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() }!!
            assertEquals("VEHICLE", queued.tableName)
            assertEquals("veh-add-1", queued.id1)
        }
    }

    /** The signed-in owner of an organisation the backend holds, and the same on this device. */
    private fun signedInOwner(email: String): SFDatabase = appDatabase().also { db ->
        runBlocking(Dispatchers.IO) {
            createOwnerAccount(email, "Vehicle Haulage")
            db.storeSignedIn(OrganisationEntity(orgId = 9L, orgName = "Vehicle Haulage"), "owner-1", email)
        }
    }
}
