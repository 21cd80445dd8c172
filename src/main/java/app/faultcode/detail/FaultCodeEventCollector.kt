/*
 * Turns repository events for the fault-code detail screen into view model calls. A success event
 * whose data is a list is handed to the detail view model as its codes, after which the codes are
 * reloaded and runTimeUlfWorker is called with true. Every event then also goes through onSuccess
 * and onError, and the message or error text is shown in the dashboard's default snackbar.
 */
package app.faultcode.detail

import app.auth.ui.DashboardViewModel
import faultcodedetail.viewmodel.FaultCodeDetailViewModel
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.integration.model.VehicleFaultItem

 class FaultCodeEventCollector(private  val issueViewModel:  FaultCodeDetailViewModel,
                               private   val dashboardViewModel:  DashboardViewModel) {
     suspend  fun onEvent(it: RepoEvent) {
                if (it is RepoSuccessWithData<*>) {
                    if (it.data is List<*>) {
                        val transactionId = it.message
                        issueViewModel.setCodes(it.data  as List<VehicleFaultItem.Fault> )
                        issueViewModel.loadFaultCodes()
                        dashboardViewModel.runTimeUlfWorker(true)


                    }
                }
                // Runs for every event, including a list event already handled above, so both
                // paths can reload the codes and call the worker.
                it.onSuccess { message ->
                        onSuccessMessage(dashboardViewModel,
                            issueViewModel,
                            message)
                    }
                    .onError { error -> onErrorMessage(dashboardViewModel, error)  }
    }

     fun onSuccessMessage(dashboardViewModel: DashboardViewModel, issueViewModel: FaultCodeDetailViewModel, message: String) {
        dashboardViewModel.showSnackBarDefault(message)
        issueViewModel.loadFaultCodes()
        dashboardViewModel.runTimeUlfWorker(true)
    }

     fun onErrorMessage(dashboardViewModel: DashboardViewModel, error: String) {
        dashboardViewModel.showSnackBarDefault(error)
    }
}
