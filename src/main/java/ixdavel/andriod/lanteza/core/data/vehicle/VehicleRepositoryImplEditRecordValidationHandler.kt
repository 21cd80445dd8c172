/*
 * Turns the numeric code in a vehicle validation response into a RepoEvent stored in the caller's
 * shared reference. Code 0 means success. Code 1 reports a plan limit worded by the stored
 * payment's product id. Codes 2 to 4 pick a message from a string array, and any other code gives
 * an unknown error.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.vehicle.response.VehicleValidationResponse
import ixdavel.andriod.lanteza.core.domain.billing.model.toPaymentItem

internal class VehicleRepositoryImplEditRecordValidationHandler(
    private val validationRes: Ref.ObjectRef<RepoEvent>,
    private val repository: VehicleRepositoryImpl
) : suspend (VehicleValidationResponse) -> Unit {

    override suspend fun invoke(response: VehicleValidationResponse) {
        when {
            response.data == 0 -> {
                //Validation successful
                validationRes.element = RepoSuccess()
            }
            response.data == 1 -> {
                // Code 1 reads the stored payment to choose a message that matches the current
                // plan.
                val repo = repository.paymentDAO.getPayment()!!.toPaymentItem()
                // Product ids not listed here, including 4, produce the text "-".
                val msg = when (repo.myProdId) {
                    0 -> repository.context.getString(R.string.label_free_plan)
                    1 -> repository.context.getString(R.string.issue_val_upgrade, repository.context.getString(R.string.label_start))
                    2 -> repository.context.getString(R.string.issue_val_upgrade, repository.context.getString(R.string.label_basic))
                    3 -> repository.context.getString(R.string.label_plus_plan)
                    5, 6 -> repository.context.getString(R.string.label_enterprise_plan)
                    else -> "-"
                }
                validationRes.element = RepoError(msg)
            }
            // The array is indexed from zero, so for example code 3 reads vehicle_errors[1].
            response.data in 2..4 -> validationRes.element = RepoError(repository.context.resources.getStringArray(R.array.vehicle_errors)[response.data - 2])
            else -> validationRes.element = RepoError(repository.context.getString(R.string.err_unknown))
        }
    }

}
