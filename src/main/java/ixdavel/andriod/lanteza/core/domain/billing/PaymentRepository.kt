/*
 * Declares the payment data contract: queue or send a subscription request, request an org trial
 * for vehicle ids, and read the current payment once or as a flow.
 */
package ixdavel.andriod.lanteza.core.domain.billing

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

interface PaymentRepository {
    suspend fun queueSubscribeRequest(purchaseToken: String, vehicleCount: Int, prodId: Int)
    suspend fun sendSubscribeRequest(token: String, purchaseToken: String): SyncResult
    suspend fun sendOrgTrial(token: String, vehIds: String): SyncResult
    suspend fun getPayment(): PaymentItem?
    fun observePayment(): Flow<PaymentItem?>
}
