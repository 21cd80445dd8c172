package app.ui.batches

import app.inventory.batch.PartsBatchViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding a batch of a part to the inventory: the add-batch screen's view model, taken from the
 * started program as the screen takes it, stores the batch with its whole purchase available and
 * queues it for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddBatchTest {

    @Test
    fun aBatchSavedThroughTheScreensViewModelIsStoredAndQueued() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Parts Depot"), "user-1", "owner@parts.test")
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<PartsBatchViewModel>()

            viewModel.updateBatchItem(PartsBatchItem(partId = "part-1", partName = "Brake pad", location = "Depot A",
                purchaseQuantity = BigDecimal("10.00"), purchaseCostPerUnit = BigDecimal("4.50"), vendor = "Pads Ltd"))
            viewModel.addBatch(viewModel.batchItem.value)
            val event = runBlocking {
                withTimeout(20_000) { viewModel.repoEvent.first { it is RepoSuccess || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccess)
            val queued = runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() }!!
            assertEquals("PARTS_BATCHES", queued.tableName)
            assertEquals(SyncOperation.ADD, queued.operation)
            val stored = runBlocking { db.provideInventoryDAO().getBatch(queued.id1) }
            assertNotNull(stored)
            assertTrue(stored!!.partsBatchId, stored.partsBatchId.startsWith("user-1_"))
            assertEquals("part-1", stored.partId)
            assertEquals("Depot A", stored.location)
            assertEquals(0, BigDecimal("10").compareTo(stored.availableQuantity))
        }
    }
}
