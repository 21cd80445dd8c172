package app.inventory.batch

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding a part: the add-part form's view model, taken from the started program as its screen
 * takes it (the activity's Hilt factory and the DI component), saves the part into the database
 * under the organisation, with an id made from the signed-in user's id.
 */
@RunWith(RobolectricTestRunner::class)
class AddPartTest {

    @Test
    fun aPartSavedThroughTheFormsViewModelIsStored() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7L, orgName = "Parts Depot"))
            db.provideUserDAO().insert(UserEntity(userId = "user-1", name = "Owner", email = "owner@parts.test",
                roleId = 1, userActive = 1, orgId = 7, currentUser = true))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            lateinit var viewModel: PartDetailViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[PartDetailViewModel::class.java] }

            viewModel.updatePartItem(PartItem(partName = "Brake pad", partNumber = "BP-100"))
            viewModel.addPart2(viewModel.partItemFlow.value)
            val event = runBlocking {
                withTimeout(20_000) { viewModel.repoFlow.first { it is RepoSuccessWithData<*> || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccessWithData<*>)
            val partId = (event as RepoSuccessWithData<*>).data as String
            assertTrue(partId, partId.startsWith("user-1_"))
            val stored = runBlocking { db.provideInventoryDAO().getPart(partId) }!!.entity
            assertEquals("Brake pad", stored.partName)
            assertEquals("BP-100", stored.partNumber)
            assertEquals(7L, stored.orgId)
        }
    }
}
