/*
 * Chainable handlers over LoginStatus: each runs its block only when the receiver is its matching
 * state, then returns the receiver unchanged, so calls like loggedIn { }.loggedOut { }.onLoading {
 * } can be chained.
 */
@file:JvmName("LoginStatusKt")

package ixdavel.andriod.lanteza.core.domain.auth.model

suspend inline fun LoginStatus.loggedIn(executable: () -> Unit): LoginStatus {
    if (this is LoggedIn) {
        executable()
    }
    return this
}

suspend inline fun LoginStatus.loggedOut(executable: suspend () -> Unit): LoginStatus {
    if (this is LoggedOut) {
        executable()
    }
    return this
}

inline fun LoginStatus.onLoading(executable: () -> Unit): LoginStatus {
    if (this is UndefinedLogin) {
        executable()
    }
    return this
}
