/*
 * Successful billing outcome holding purchase token, vehicle count and product id.
 */
package ixdavel.andriod.lanteza.core.domain.billing.model

class BillingSuccess(val purchaseToken: String, val vehicleCount: Int, val prodId: Int): BillingResponse
