package app.issue.compose

import app.issue.viewmodel.IssueViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.awaitOnMainLooper
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reporting an issue, as the add-issue form does: its IssueViewModel, taken from the started
 * program (the activity's Hilt factory and the DI component), saves the issue for the vehicle and
 * the organisation and queues it for sync, not yet sent.
 */
@RunWith(RobolectricTestRunner::class)
class ReportIssueTest {

    @Test
    fun aReportedIssueIsStoredAndQueuedForSync() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven"), "owner1")
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", primaryMeter = "Kilometers"))
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<IssueViewModel>()

            viewModel.addIssue(IssueItem(issue = "Flat tyre", odo = BigDecimal("1200.00"), priority = 2, vehId = "v1", reportedBy = "owner1", vehicleOOS = false))
            val event = awaitOnMainLooper({ viewModel.ideal.value }) { it is RepoSuccess || it is RepoError }

            assertTrue("$event", event is RepoSuccess)
            runBlocking(Dispatchers.IO) {
                // The vehicle's status change is queued too (a manager reported it as in service).
                val queued = db.provideSyncDAO().getAllQueue().first().single { it.tableName == "ISSUES" }
                val stored = db.provideIssueDAO().getRecord(queued.id1).entity
                assertEquals("Flat tyre", stored.issue)
                assertEquals("v1", stored.vehId)
                assertEquals(7L, stored.orgId)
                // Checked online when the backend answers, else left for a later check; never sent yet.
                assertTrue("${stored.syncStatus}", stored.syncStatus == SyncStatus.OdoValidatedNotSynced || stored.syncStatus == SyncStatus.OdoNotValidated)
            }
        }
    }
}
