/*
 * Maps a PaymentEntity to a PaymentItem field by field, parsing the myProdId text into an Int.
 */
@file:JvmName("PaymentItemKt")

package ixdavel.andriod.lanteza.core.domain.billing.model

import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity

fun PaymentEntity.toPaymentItem(): PaymentItem {
    var prodId = 0
    // A null, empty or unparseable myProdId, such as "abc", leaves prodId at 0, because the
    // exception is discarded.
    try {
        if (myProdId.isNullOrEmpty().not()) {
            prodId = myProdId.toString().toInt()
        }
    } catch (e: Exception) {
    }
    return PaymentItem(
        paymentId = paymentId,
        androidPurchaseToken = androidPurchaseToken,
        duration = duration,
        endDate = endDate,
        iosTransactionId = iosTransactionId,
        myProdId = prodId,
        status = status,
        stripeStatus = stripeStatus,
        vehicleCount = vehicleCount
    )
}
