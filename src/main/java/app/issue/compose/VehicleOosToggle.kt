package app.issue.compose

import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus

/**
 * Vehicle out-of-service switch action.
 *
 * When [IssueUIStatus.isVehicleOOSEnabled] is set, creates a copy of [item] with the flag
 * flipped and passes the copy to [onIssueChange].
 */
class VehicleOosToggle(
    private val status: IssueUIStatus,
    private val onIssueChange: (IssueItem) -> Unit,
    private val item: IssueItem
) : () -> Unit {
    /**
     * Lets the toggle be passed wherever a () -> Unit click handler is expected.
     */
    override fun invoke() {
        toggleVehicleOOS()
    }

    /** Flips the out-of-service flag on a copy of the item and reports it. */
    fun toggleVehicleOOS() {
        // When disabled, nothing is reported.
        if (status.isVehicleOOSEnabled) {
            // The flip works on a copy, so repeated calls on one instance always report the same
            // value.
            val updatedValue = item.copy()
            updatedValue.vehicleOOS = !updatedValue.vehicleOOS
            onIssueChange(updatedValue)
        }
    }
}
