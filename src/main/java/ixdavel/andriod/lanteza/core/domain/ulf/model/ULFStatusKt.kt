/*
 * Chainable callbacks over ULFStatus that mirror the sync helpers. Each one checks for a single
 * concrete status, invokes its lambda only when the receiver is that type, and returns the
 * receiver so several handlers can be chained on one value. Statuses that carry data pass their
 * fields to the lambda, while object statuses pass nothing.
 */
@file:JvmName("ULFStatusKt")

package ixdavel.andriod.lanteza.core.domain.ulf.model

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

// The idle state is represented by ULFUndefined.
@OptIn(ExperimentalContracts::class)
fun ULFStatus.onIdeal(executable: () -> Unit): ULFStatus {
    // The contract tells the compiler the lambda runs in place at most once, so these helpers can
    // be used like inline checks.
    contract { callsInPlace(executable, InvocationKind.AT_MOST_ONCE) }

    if (this is ULFUndefined) {
        executable()
    }

    return this
}

@OptIn(ExperimentalContracts::class)
fun ULFStatus.onError(executable: (String?) -> Unit): ULFStatus {
    contract { callsInPlace(executable, InvocationKind.AT_MOST_ONCE) }

    // Only the error text is forwarded, so a caller that needs the code must read it from ULFError
    // directly.
    if (this is ULFError) {
        executable(error)
    }

    return this
}

@OptIn(ExperimentalContracts::class)
fun ULFStatus.onEmailInactive(executable: () -> Unit): ULFStatus {
    contract { callsInPlace(executable, InvocationKind.AT_MOST_ONCE) }

    if (this is ULFEmailInactive) {
        executable()
    }

    return this
}

@OptIn(ExperimentalContracts::class)
fun ULFStatus.onEmailDeleted(executable: () -> Unit): ULFStatus {
    contract { callsInPlace(executable, InvocationKind.AT_MOST_ONCE) }

    if (this is ULFEmailDeleted) {
        executable()
    }

    return this
}

@OptIn(ExperimentalContracts::class)
fun ULFStatus.onSuccess(executable: (invalidate: Boolean) -> Unit): ULFStatus {
    contract { callsInPlace(executable, InvocationKind.AT_MOST_ONCE) }

    // ULFSuccess defaults invalidate to true, so ULFSuccess() delivers true here.
    if (this is ULFSuccess) {
        executable(invalidate)
    }

    return this
}

@OptIn(ExperimentalContracts::class)
fun ULFStatus.onSuccessTrial(executable: (invalidate: Boolean) -> Unit): ULFStatus {
    contract { callsInPlace(executable, InvocationKind.AT_MOST_ONCE) }

    // ULFSuccessTrialDialog is a separate type, so onSuccess never fires for it; callers must
    // chain both helpers to handle either one.
    if (this is ULFSuccessTrialDialog) {
        executable(invalidate)
    }

    return this
}

@OptIn(ExperimentalContracts::class)
fun ULFStatus.onLoading(executable: () -> Unit): ULFStatus {
    contract { callsInPlace(executable, InvocationKind.AT_MOST_ONCE) }

    // ULFLoading is a single object, so this type check matches the one shared instance.
    if (this is ULFLoading) {
        executable()
    }

    return this
}

@OptIn(ExperimentalContracts::class)
fun ULFStatus.onPreFetched(executable: () -> Unit): ULFStatus {
    contract { callsInPlace(executable, InvocationKind.AT_MOST_ONCE) }

    // Nothing is passed because ULFPreFetched holds no state.
    if (this is ULFPreFetched) {
        executable()
    }

    return this
}
