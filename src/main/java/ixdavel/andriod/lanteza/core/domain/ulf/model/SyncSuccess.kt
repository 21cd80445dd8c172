/*
 * Stateless success outcome, matched by onSyncSuccess.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data object SyncSuccess : SyncResult
