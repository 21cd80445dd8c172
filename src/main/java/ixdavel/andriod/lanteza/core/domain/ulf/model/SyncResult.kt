/*
 * Sealed root of the sync outcomes, so when-expressions over it can be exhaustive.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

sealed interface SyncResult
