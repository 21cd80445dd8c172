/*
 * Sealed root of every ULF state, so when-expressions over it can be exhaustive.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

sealed interface ULFStatus
