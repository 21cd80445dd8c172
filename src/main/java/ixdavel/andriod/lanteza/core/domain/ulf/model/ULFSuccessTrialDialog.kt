/*
 * Success variant matched only by onSuccessTrial, never by onSuccess.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data class ULFSuccessTrialDialog(val invalidate: Boolean = true) : ULFStatus
