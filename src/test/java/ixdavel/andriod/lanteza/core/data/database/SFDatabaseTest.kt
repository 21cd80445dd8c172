/*
 * Opens the Room database that DatabaseModule.provideDatabase builds, with the app's Moshi
 * instance. It writes an organisation, a vehicle, a fill-up and a sync-queue entry, then reads
 * them back through the same DAOs. Every DAO call stays inside one IO-dispatcher block, and the
 * database is closed after it.
 */
package ixdavel.andriod.lanteza.core.data.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncQueueEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The database that DatabaseModule builds opens, and its DAOs write and read back the rows the jobs use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SFDatabaseTest {

    @Test
    fun vehicleFillUpAndSyncQueueRowsReadBack() = runBlocking {
        // The Moshi passed in is the one NetworkModule gives the app.
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext(), NetworkModule.provideMoshi())
        // Room refuses queries on the main thread, which is where Robolectric runs the test.
        withContext(Dispatchers.IO) {
            // orgId 7 links the vehicle and fill-up below to this row; getRecord reads the
            // organisation's name back through it.
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7, orgName = "Fleet"))
            // The one-element documents list is read back at the size check to show the list
            // survives storage.
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck",
                additionalDocuments = listOf(DocumentVehicle())))
            db.provideFillUpDAO().insert(FillUpEntity(fillupId = "f1", orgId = 7, vehId = "v1", userId = "u1",
                fillupDate = 1_700_000_000, odo = BigDecimal("1234.50")))
            // id1 holds the fill-up's id, which the queued entry is later checked against.
            db.provideSyncDAO().enqueue(SyncQueueEntity(tableName = "FILLUPS", operation = SyncOperation.ADD, id1 = "f1"))

            val vehicle = db.provideVehicleDAO().getVeh("v1")!!.entity
            assertEquals("Truck", vehicle.vehName)
            assertEquals(1, vehicle.additionalDocuments!!.size)

            val fillUp = db.provideFillUpDAO().getRecord("f1")
            // BigDecimal.equals compares scale too, so the value must come back as 1234.50; 1234.5
            // would fail.
            assertEquals(BigDecimal("1234.50"), fillUp.entity.odo)
            assertEquals("Truck", fillUp.vehicleEntity.vehName)
            assertEquals("Fleet", fillUp.organisationEntity.orgName)

            // The only queued entry, so it must be the one just enqueued.
            val queued = db.provideSyncDAO().getFirstFromQueue()!!
            assertEquals(SyncOperation.ADD, queued.operation)
            assertEquals("f1", queued.id1)
            db.provideSyncDAO().dequeue(queued)
            // After dequeue the queue is empty and getFirstFromQueue gives null, not an exception.
            assertNull(db.provideSyncDAO().getFirstFromQueue())
        }
        // Closed on the test's own thread, once every query is done.
        db.close()
    }
}
