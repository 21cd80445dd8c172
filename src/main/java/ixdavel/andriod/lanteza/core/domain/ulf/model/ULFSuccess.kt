/*
 * Success status whose invalidate flag defaults to true and reaches the onSuccess lambda.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data class ULFSuccess(val invalidate: Boolean = true) : ULFStatus
