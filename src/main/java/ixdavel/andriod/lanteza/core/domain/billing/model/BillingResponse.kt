/*
 * Marker type shared by the BillingSuccess, BillingError and BillingIdeal outcomes.
 */
package ixdavel.andriod.lanteza.core.domain.billing.model

interface BillingResponse
