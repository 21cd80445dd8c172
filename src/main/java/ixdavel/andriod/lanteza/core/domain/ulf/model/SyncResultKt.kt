/*
 * Chainable callbacks over SyncResult. Each extension checks the receiver's concrete type, runs
 * its lambda only when the type matches, and then returns the same receiver unchanged. Because the
 * subtypes are distinct, a chain such as onSyncSuccess{}.onSyncFail{}.syncing{} fires at most one
 * of those handlers for a given result.
 */
@file:JvmName("SyncResultKt")

package ixdavel.andriod.lanteza.core.domain.ulf.model

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * Compile-time constant, so it can appear in annotations and when-branches.
 */
const val SYNC_DUPLICATE_RECORD = "record_exists"

@OptIn(ExperimentalContracts::class)
fun SyncResult.onSyncFail(executable: (message: String, showDialog: Boolean) -> Unit): SyncResult {
    // The contract lets the compiler treat the lambda as running in place at most once.
    contract { callsInPlace(executable, InvocationKind.AT_MOST_ONCE) }

    if (this is SyncError) {
        executable(message, showDialog)
    }

    return this
}

@OptIn(ExperimentalContracts::class)
fun SyncResult.onRecordSyncFail(executable: (action: SyncAction, message: String?) -> Unit): SyncResult {
    contract { callsInPlace(executable, InvocationKind.AT_MOST_ONCE) }

    // Passes the action and a message that may be null, unlike SyncError, whose message is always
    // present.
    if (this is RecordSyncError) {
        executable(action, message)
    }

    return this
}

@OptIn(ExperimentalContracts::class)
fun SyncResult.onSyncSuccess(executable: () -> Unit): SyncResult {
    contract { callsInPlace(executable, InvocationKind.AT_MOST_ONCE) }

    if (this is SyncSuccess) {
        executable()
    }

    return this
}

/**
 * This lacks the "on" prefix but works like the others, matching only Syncing.
 */
@OptIn(ExperimentalContracts::class)
fun SyncResult.syncing(executable: () -> Unit): SyncResult {
    contract { callsInPlace(executable, InvocationKind.AT_MOST_ONCE) }

    if (this is Syncing) {
        executable()
    }

    return this
}
