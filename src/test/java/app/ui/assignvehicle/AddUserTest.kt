package app.ui.assignvehicle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.organisation.request.OrganisationAddRequest
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import app.userlist.UserViewModel

/**
 * Adding (inviting) a user: the add-user form's view model, taken from the started program as its
 * screen takes it (the activity's Hilt factory and the DI component), has the backend's stand-in check
 * that the e-mail is free, then stores the user under the organisation and queues it for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddUserTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }

    @Test
    fun aUserSavedThroughTheFormsViewModelIsStoredAndQueued() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            // the signed-in owner of an organisation the backend holds, and the same on this device
            val auth = FirebaseAuth.getInstance()
            auth.createUserWithEmailAndPassword("owner@users.test", "secret-123").await()
            val token = auth.currentUser!!.getIdToken(true).await().token!!
            val sync = ServiceModule.provideSyncServiceV2(
                NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi())
            )
            assertTrue(sync.createOrganisation("Bearer $token", OrganisationAddRequest(
                orgName = "User Haulage", appExpires = System.currentTimeMillis() / 1000 + 14 * 86400,
                orgImg = "", effdistfact = BigDecimal.ONE, effvolfact = BigDecimal.ONE, orgCountry = "India",
                distance = "km", hourlyMachinesPresent = 0, hourlyConsumption = "", volume = "L",
                consumption = "km/L", currency = "INR", address1 = "", address2 = "", phoneNumber = "", fleetSize = ""
            ).apply { email = "owner@users.test"; name = "Owner" }) is ApiSuccess)
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 9L, orgName = "User Haulage"))
            db.provideUserDAO().insert(UserEntity(userId = "owner-1", name = "Owner", email = "owner@users.test",
                roleId = 1, userActive = 1, orgId = 9, currentUser = true))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            lateinit var viewModel: UserViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[UserViewModel::class.java] }

            viewModel.updateUserItem(UserItem(userId = "user-add-1", userName = "Driver One",
                email = "driver@users.test", phone = "5550100"))
            viewModel.addUser(viewModel.getUserItemFlow().value)
            // the view model collects on the main thread, which is this test's: it is let run while waiting
            val deadline = System.currentTimeMillis() + 20_000
            var event = viewModel.getIdealFlowState().value
            while (event !is RepoSuccess && event !is RepoError && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
                event = viewModel.getIdealFlowState().value
            }

            assertTrue("$event", event is RepoSuccess)
            val stored = runBlocking(Dispatchers.IO) { db.provideUserDAO().getRecord("user-add-1") }!!.entity
            assertEquals("Driver One", stored.name)
            assertEquals("driver@users.test", stored.email)
            assertEquals(9, stored.orgId)
            val queued = runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() }!!
            assertEquals("USERS", queued.tableName)
            assertEquals("user-add-1", queued.id1)
        }
    }
}
