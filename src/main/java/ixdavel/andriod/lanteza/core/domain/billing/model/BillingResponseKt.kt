/*
 * Suspend extension handlers for BillingResponse; each runs its block only when the receiver is
 * the matching subtype and returns the receiver unchanged, so calls chain.
 */
@file:JvmName("BillingResponseKt")

package ixdavel.andriod.lanteza.core.domain.billing.model

suspend fun BillingResponse.onError(executable: (suspend (errRes: Int) -> Unit)): BillingResponse {
    if(this is BillingError)
        executable(errRes)

    return this
}

suspend fun BillingResponse.onIdeal(executable: (suspend () -> Unit)): BillingResponse {
    if(this is BillingIdeal)
        executable()

    return this
}

/**
 * The block receives purchaseToken, vehicleCount and prodId in that order.
 */
suspend fun BillingResponse.onSuccess(executable: (suspend (purchToken: String, vehCount: Int, prodId: Int) -> Unit)): BillingResponse {
    if(this is BillingSuccess)
        executable(purchaseToken, vehicleCount, prodId)

    return this
}
