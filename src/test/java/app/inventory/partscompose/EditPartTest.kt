/*
 * Edits a stored part through the part form's view model in a launched app. Before launch, a
 * sign-in for organisation 7 and the part "part-1" are written straight to the database. The test
 * puts the edited item into the form state, calls editPart2 with the form's current value, and
 * waits on repoFlow for success or error. It then checks the first sync queue entry and the stored
 * row.
 */
package app.inventory.partscompose

import app.inventory.batch.PartDetailViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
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
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Parts Depot"), "user-1", "owner@parts.test")
            // Seeding through the DAO gives the edit a stored row with id "part-1" in organisation
            // 7 to change.
            db.provideInventoryDAO().updatePart(PartsEntity(partId = "part-1", orgId = 7, partName = "Brake pad", partNumber = "BP-100"))
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<PartDetailViewModel>()

            // the stored part as the edit form holds it, with the name changed
            viewModel.updatePartItem(PartItem(partId = "part-1", partName = "Brake disc", partNumber = "BP-100"))
            // The edit is given partItemFlow.value, the item the form holds after updatePartItem,
            // the same value the screen would save.
            viewModel.editPart2(viewModel.partItemFlow.value)
            val event = runBlocking {
                // first suspends until a matching event arrives; withTimeout throws after 20 s, so
                // the test fails instead of hanging.
                withTimeout(20_000) { viewModel.repoFlow.first { it is RepoSuccess || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccess)
            runBlocking(Dispatchers.IO) {
                // The queue's first entry must be the EDIT on the PARTS table, keyed by the part's
                // id.
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("PARTS", queued.tableName)
                assertEquals(SyncOperation.EDIT, queued.operation)
                assertEquals("part-1", queued.id1)
                val stored = db.provideInventoryDAO().getPart("part-1")!!.entity
                assertEquals("Brake disc", stored.partName)
                // Only the name changed; the part number must still be "BP-100".
                assertEquals("BP-100", stored.partNumber)
            }
        }
    }
}
