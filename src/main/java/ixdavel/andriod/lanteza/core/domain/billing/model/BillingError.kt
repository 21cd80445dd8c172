/*
 * Failure outcome of a billing attempt, carrying the integer errRes.
 */
package ixdavel.andriod.lanteza.core.domain.billing.model

class BillingError(val errRes: Int) : BillingResponse
