package app.ui.assignvehicle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.nav.user.UserRoute
import app.userlist.UserViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * Editing a user: the edit screen's view model, taken from the started program with the edit
 * route's user id as its argument, loads the stored user; the changed name and phone are saved
 * (the e-mail is unchanged, so no server check) and the user is queued for sync as an edit.
 */
@RunWith(RobolectricTestRunner::class)
class EditUserTest {

    private fun idle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    @Test
    fun anEditedUserIsStoredAndQueuedAsAnEdit() {
        System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 9L, orgName = "User Haulage"))
            db.provideUserDAO().insert(UserEntity(userId = "owner-1", name = "Owner", email = "owner@users.test",
                roleId = 1, userActive = 1, orgId = 9, currentUser = true))
            db.provideUserDAO().insert(UserEntity(userId = "driver-1", name = "Driver One", email = "driver@users.test",
                phone = "5550100", roleId = 3, userActive = 1, orgId = 9))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
            .putExtra(UserRoute.EditUserRoute.getIdArgName(), "driver-1")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            lateinit var viewModel: UserViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[UserViewModel::class.java] }
            idle { viewModel.getUserItemFlow().value.userId == "driver-1" }
            val loaded = viewModel.getUserItemFlow().value
            assertEquals("Driver One", loaded.userName)

            viewModel.updateUserItem(loaded.copy(userName = "Driver Renamed", phone = "5550199"))
            viewModel.editUser(viewModel.getUserItemFlow().value)
            idle { viewModel.getIdealFlowState().value.let { it is RepoSuccess || it is RepoError } }

            val event = viewModel.getIdealFlowState().value
            assertTrue("$event", event is RepoSuccess)
            val stored = runBlocking(Dispatchers.IO) { db.provideUserDAO().getRecord("driver-1") }!!.entity
            assertEquals("Driver Renamed", stored.name)
            assertEquals("5550199", stored.phone)
            assertEquals("driver@users.test", stored.email)
            val queued = runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() }!!
            assertEquals("USERS", queued.tableName)
            assertEquals(SyncOperation.EDIT, queued.operation)
            assertEquals("driver-1", queued.id1)
        }
    }
}
