/*
 * Passes the purchase token, vehicle count and product id, in that order, to
 * PaymentRepository.queueSubscribeRequest and returns Unit; nothing is checked or changed on the
 * way.
 */
package ixdavel.andriod.lanteza.core.domain.billing.usecase

import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository

class SendSubscriptionUseCase(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(purchaseToken: String, vehicleCount: Int, prodId: Int) {
        paymentRepository.queueSubscribeRequest(
            purchaseToken,
            vehicleCount,
            prodId
        )
    }
}
