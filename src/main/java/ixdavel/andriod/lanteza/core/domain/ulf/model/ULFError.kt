/*
 * Failure status with optional text and an optional numeric code, both null by default.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data class ULFError(
    val error: String? = null,
    val code: Int? = null
) : ULFStatus
