/*
 * Stores an organisation, a vehicle and one issue in the database built by DatabaseModule. It then
 * asks the combined check, made of the issue, work-order and trip checks over their DAOs, whether
 * linked ids exist.
 */
package ixdavel.andriod.lanteza.core.domain.common.usecase

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.auth.ui.TempEntityType
import app.auth.ui.UriModule
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.issue.usecase.CheckIssueExistsUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.CheckTripExistsUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.CheckWorkOrderExistsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The check a deep link waits on (DashboardViewModel's navigateAfterSync): the record must be stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckRecordExistsUseCaseTest {

    @Test
    fun aLinkedRecordThatIsNotStoredDoesNotExist() = runBlocking(Dispatchers.IO) {
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext(), NetworkModule.provideMoshi())
        val check = CheckRecordExistsUseCase(CheckIssueExistsUseCase(db.provideIssueDAO()),
            CheckWorkOrderExistsUseCase(db.provideWorkOrderDAO()), CheckTripExistsUseCase(db.provideTripDAO()))
        // The vehicle and issue carry the org id 7 and vehicle id v1 of the rows stored before
        // them.
        db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7, orgName = "Fleet"))
        db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", primaryMeter = "km"))
        db.provideIssueDAO().insert(IssueEntity(issueId = "i1", issue = "Flat tyre", vehId = "v1", orgId = 7))
        // An empty Uri is enough: the answer comes from the stored issue id and its type.
        assertTrue(check(UriModule(Uri.EMPTY, "i1", TempEntityType.ISSUE)))
        // An id never stored must give false for every entity type, and each type names itself in
        // the failure message.
        for (module in TempEntityType.entries) assertFalse("$module", check(UriModule(Uri.EMPTY, "removed", module)))
    }
}
