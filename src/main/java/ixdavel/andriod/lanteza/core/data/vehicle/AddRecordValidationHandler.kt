/*
 * Turns the numeric data of a vehicle validation response into a RepoEvent stored in the
 * caller-owned result reference. Zero means success, and every other code becomes a RepoError with
 * a localized message. Code 1 reads the stored payment to choose a plan-specific message, codes 2
 * to 4 index a string array, and anything else gets a generic validation message.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.vehicle.response.VehicleValidationResponse
import ixdavel.andriod.lanteza.core.domain.billing.model.toPaymentItem

suspend fun handleAddRecordValidation(
    response: VehicleValidationResponse,
    validationRes: Ref.ObjectRef<RepoEvent>,
    vehicleRepository: VehicleRepositoryImpl
) {
    when (response.data) {
        0 ->
            validationRes.element = RepoSuccess()

        1 ->
            validationRes.element = vehicleRepository.run {
                // A stored payment row is required here, because a null from getPayment throws
                // NullPointerException.
                val paymentItem =
                    paymentDAO.getPayment()!!.toPaymentItem()
                // Ids 5 and 6 share the upgrade message, and any id outside 0 to 3, 5 and 6 yields
                // a dash.
                val des = when (paymentItem.myProdId) {
                    0 -> context.getString(R.string.free_plan_feature)

                    1 -> context.getString(
                        R.string.premium_feature,
                        context.getString(R.string.premium_plan)
                    )

                    2 -> context.getString(
                        R.string.premium_feature,
                        context.getString(R.string.premium_plus)
                    )

                    3 ->
                        context.getString(R.string.user_limit_des)

                    5 -> {
                        context.getString(R.string.upgrade_to_premium)
                    }

                    6 -> {
                        context.getString(R.string.upgrade_to_premium)
                    }

                    else -> "-"
                }
                RepoError(des)
            }

        in arrayOf(2, 3, 4) -> {
            val des =
                vehicleRepository.context.resources.getStringArray(R.array.daysRemaining)[response.data - 2]
            validationRes.element = RepoError(des)
        }

        else -> {
            val des = vehicleRepository.context.getString(R.string.validation_error)
            validationRes.element = RepoError(des)
        }
    }
}
