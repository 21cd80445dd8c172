/*
 * Stateless ULFStatus singleton, distinct from ULFForceReset under equality.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data object ULFReset : ULFStatus
