/*
 * Payload-free singleton outcome, which only onIdeal in BillingResponseKt handles.
 */
package ixdavel.andriod.lanteza.core.domain.billing.model

data object BillingIdeal : BillingResponse
