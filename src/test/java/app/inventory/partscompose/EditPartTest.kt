package app.inventory.partscompose

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.inventory.batch.PartDetailViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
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
 * Editing a part: the edit-part screen's view model, taken from the started program as the screen
 * takes it, saves the changed name onto the stored part and queues an EDIT for sync.
 */
@RunWith(RobolectricTestRunner::class)
class EditPartTest {

    @Test
    fun aPartEditedThroughTheFormsViewModelIsStoredAndQueued() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7L, orgName = "Parts Depot"))
            db.provideUserDAO().insert(UserEntity(userId = "user-1", name = "Owner", email = "owner@parts.test",
                roleId = 1, userActive = 1, orgId = 7, currentUser = true))
            db.provideInventoryDAO().updatePart(PartsEntity(partId = "part-1", orgId = 7, partName = "Brake pad", partNumber = "BP-100"))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            lateinit var viewModel: PartDetailViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[PartDetailViewModel::class.java] }

            // the stored part as the edit form holds it, with the name changed
            viewModel.updatePartItem(PartItem(partId = "part-1", partName = "Brake disc", partNumber = "BP-100"))
            viewModel.editPart2(viewModel.partItemFlow.value)
            val event = runBlocking {
                withTimeout(20_000) { viewModel.repoFlow.first { it is RepoSuccess || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccess)
            runBlocking(Dispatchers.IO) {
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("PARTS", queued.tableName)
                assertEquals(SyncOperation.EDIT, queued.operation)
                assertEquals("part-1", queued.id1)
                val stored = db.provideInventoryDAO().getPart("part-1")!!.entity
                assertEquals("Brake disc", stored.partName)
                assertEquals("BP-100", stored.partNumber)
            }
        }
    }
}
