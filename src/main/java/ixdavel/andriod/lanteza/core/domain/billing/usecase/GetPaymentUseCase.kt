/*
 * Forwards to PaymentRepository: invoke suspends for a single payment read, while observePayment
 * returns the repository's observePayment result without suspending.
 */
package ixdavel.andriod.lanteza.core.domain.billing.usecase

import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository

class GetPaymentUseCase(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke() = paymentRepository.getPayment()
    fun observePayment() = paymentRepository.observePayment()
}
