package app.ui.screens

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.organisation.request.OrganisationAddRequest
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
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
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = signedInOwner(context, "owner@vehicles.test")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            lateinit var viewModel: VehicleDetailViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[VehicleDetailViewModel::class.java] }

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
    private fun signedInOwner(context: Application, email: String): SFDatabase {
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
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 9L, orgName = "Vehicle Haulage"))
            db.provideUserDAO().insert(UserEntity(userId = "owner-1", name = "Owner", email = email,
                roleId = 1, userActive = 1, orgId = 9, currentUser = true))
        }
        return db
    }
}
