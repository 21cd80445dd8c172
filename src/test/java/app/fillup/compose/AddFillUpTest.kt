/*
 * Has two tests of FillUpViewModel. The first takes the view model from the running app, with a
 * real database. It sets the form state, submits it, waits for a RepoSuccess or RepoError on
 * setIntent, then reads the sync queue and the stored row. The second builds the view model by
 * hand over a fake repository whose write methods fail with distinct messages. It checks that each
 * save path emits the matching RepoError.
 */
package app.fillup.compose

import androidx.lifecycle.SavedStateHandle
import app.fillup2.FillUpViewModel
import app.trip.nav.TripRoute
import com.squareup.moshi.Moshi
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.AddFillupUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.DeleteFillupUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.EditFillupUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetFillUpBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetFillupRecordUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetPreviousFillUpUseCase
import ixdavel.andriod.lanteza.core.domain.integration.usecase.IntegrationProviderAndTypeUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.CheckAssociationWithTrip
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.failing
import ixdavel.andriod.lanteza.testing.fake
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding a fill-up: the add form's view model, taken from the started program as its screen takes
 * it, saves the fill-up the form holds (its vehicle and meter set as the screen's save button sets them, its
 * filler the signed-in user, the screen's default) into the database and queues it for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddFillUpTest {

    @Test
    fun aFillUpSavedThroughTheFormsViewModelIsStoredAndQueued() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet", distance = "km", volume = "Liters"))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "km"))
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<FillUpViewModel>()

            // Replaces the form state with a copy of it. The date is in milliseconds, and the
            // stored row is later expected to hold 1_700_000_000, the same instant in seconds.
            viewModel.setFillUpItem(viewModel.state.value.copy(odo = BigDecimal("1200.00"), qty = BigDecimal("40.00"),
                totalCost = BigDecimal("60.00"), fillupDate = 1_700_000_000_000, filledBy = "user-1"))
            // These are assigned on the object that the state now holds, so the submit below
            // passes them along.
            viewModel.state.value.vehId = "veh-1"
            viewModel.state.value.primaryMeter = "km"
            viewModel.submitFillUp(viewModel.state.value)
            // Skips other emissions until a success or an error arrives; withTimeout throws if
            // none comes within 20 s.
            val event = runBlocking {
                withTimeout(20_000) { viewModel.setIntent.first { it is RepoSuccess || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccess)
            runBlocking(Dispatchers.IO) {
                // The queue's first entry must be the add of this fill-up; its id1 is then used to
                // look up the stored record.
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("FILLUPS", queued.tableName)
                assertEquals(SyncOperation.ADD, queued.operation)
                val stored = db.provideFillUpDAO().getRecord(queued.id1).entity
                assertEquals("veh-1", stored.vehId)
                assertEquals(BigDecimal("1200.00"), stored.odo)
                // 1_700_000_000_000 ms from the form is stored as 1_700_000_000 s.
                assertEquals(1_700_000_000L, stored.fillupDate)
                assertEquals("user-1", stored.userId)
            }
        }
    }

    /** A fill-up add, trip add, edit or delete whose store fails reaches the form as an error, not as idle. */
    @Test
    fun aFillUpSaveThatFailsIsReportedAsAnError() {
        // Each write method of the fake fails with its own message, and getBaseUrl returns a flow
        // that emits nothing.
        val repository = fake<FillupRepository>("addRecord" to failing("add"), "addRecordForTrip" to failing("trip"),
            "editRecord" to failing("edit"), "deleteRecord" to failing("delete"), "getBaseUrl" to { _ -> emptyFlow<String>() })
        // The handle carries the route's first argument as trip-1; every other dependency is a
        // fake or a plain Moshi.
        val viewModel = FillUpViewModel(SavedStateHandle(mapOf(TripRoute.AddFillUp.argNames[0] to "trip-1")),
            GetFillUpBaseUrlUseCase(repository), AddFillupUseCase(repository), EditFillupUseCase(repository),
            DeleteFillupUseCase(repository), GetFillupRecordUseCase(repository), GetPreviousFillUpUseCase(repository),
            CheckAssociationWithTrip(fake()), IntegrationProviderAndTypeUseCase(fake()), Moshi.Builder().build())
        // These are zipped in order with add, trip, edit and delete, and both lists have four
        // entries.
        val saves = listOf<(FillUpItem) -> Unit>(viewModel::submitFillUp, viewModel::addFillUp, viewModel::editFillUp, viewModel::deleteFillUp)
        saves.zip(listOf("add", "trip", "edit", "delete")).forEach { (save, message) ->
            save(FillUpItem(vehId = "veh-1"))
            // Each path gets 5 s to emit a RepoError equal to its message; an earlier error does
            // not satisfy a later wait.
            runBlocking { withTimeout(5_000) { viewModel.setIntent.first { it == RepoError(message) } } }
        }
    }
}
