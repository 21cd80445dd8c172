/*
 * Stateless SyncResult singleton; as a data object it gets a readable toString.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data object SyncIdeal : SyncResult
