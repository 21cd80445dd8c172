/*
 * In-progress sync outcome singleton, matched by the syncing helper.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data object Syncing : SyncResult
