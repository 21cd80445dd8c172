/*
 * Domain view of a payment with a default for every field; its predicates test the status,
 * duration and myProdId codes, and isAdvanced groups several product codes.
 */
package ixdavel.andriod.lanteza.core.domain.billing.model

data class PaymentItem(
    val paymentId: Long = 0,
    val androidPurchaseToken: String? = null,
    val duration: Int = 0,
    val endDate: Long = 0,
    val iosTransactionId: String? = null,
    val myProdId: Int = 0,
    val status: String = "",
    val stripeStatus: String? = "",
    val vehicleCount: Int = 5
) {
    fun isPaid() = status == "paid"
    fun isMonthly() = duration == 1
    fun isYearly() = duration == 2

    fun isSmall() = myProdId == 1
    fun isMedium() = myProdId == 2
    fun isEnterprise() = myProdId == 3
    fun isCustomSub() = myProdId == 4
    fun isEssential() = myProdId == 5

    /**
     * True for myProdId 1, 2, 3, 4 or 6; false for 5 (essential) and for the default 0.
     */
    fun isAdvanced() = myProdId == 6 || isCustomSub() || isEnterprise() || isMedium() || isSmall()
}
