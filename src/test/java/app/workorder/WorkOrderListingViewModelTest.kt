package app.workorder

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import standin.backend.BackendStandIn

/**
 * The work order listing as the program runs it: the view model comes from MainActivityCompose's
 * Hilt factory (App's AppComponent), pages the work orders of the database and follows the status
 * filter that the listing's chips set.
 * It passes after other tests in one JVM and fails alone (the listing stays empty).
 */
@RunWith(RobolectricTestRunner::class)
class WorkOrderListingViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }

    @Test
    fun theListingShowsTheWorkOrdersOfTheChosenStatuses() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // as on a device, the app runs in its default process, so WorkManager's scheduler runs the
        // workers (the pull that the listing waits for when its local rows run out)
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7, orgName = "Fleet"), "owner1")
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck"))
            db.provideWorkOrderDAO().insert(WorkOrderEntity(woId = "open", orgId = 7, vehId = "v1", status = 0))
            db.provideWorkOrderDAO().insert(WorkOrderEntity(woId = "done", orgId = 7, vehId = "v1", status = 3))
        }
        ActivityScenario.launch(MainActivityCompose::class.java).use { scenario ->
            lateinit var viewModel: WorkOrderListingViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[WorkOrderListingViewModel::class.java] }
            val presenter = object : PagingDataPresenter<WorkOrderListItem>(Dispatchers.Default) {
                override suspend fun presentPagingDataEvent(event: PagingDataEvent<WorkOrderListItem>) {}
            }
            val collecting = GlobalScope.launch(Dispatchers.Default) {
                viewModel.workOrders.collectLatest { presenter.collectFrom(it) }
            }
            try {
                viewModel.updateIssueSort(listOf(0), true, true)
                assertEquals(listOf("open"), shown(presenter, 1))
                viewModel.updateIssueSort(listOf(0, 3), true, true)
                assertEquals(setOf("open", "done"), shown(presenter, 2).toSet())
            } finally {
                collecting.cancel()
            }
        }
    }

    /** The ids the listing shows once it holds [count] rows (or after 10 s), running the main looper meanwhile. */
    private fun shown(presenter: PagingDataPresenter<WorkOrderListItem>, count: Int): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (presenter.snapshot().items.size != count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return presenter.snapshot().items.map { it.workOrderId }
    }
}
