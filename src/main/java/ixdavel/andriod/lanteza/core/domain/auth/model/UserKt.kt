/*
 * Chainable handlers over UserResult: each runs its block only for its matching result type,
 * passing that type's message or User, then returns the receiver so calls can be chained.
 */
@file:JvmName("UserKt")

package ixdavel.andriod.lanteza.core.domain.auth.model

inline fun UserResult.isLoading(executable: () -> Unit): UserResult {
    if (this is UserLoading) {
        executable()
    }
    return this
}
suspend inline fun UserResult.onSignOutError(executable: suspend  (String) -> Unit): UserResult {
    if (this is UserErrorSignOut) {
        executable(error)
    }
    return this
}

inline fun UserResult.onError(executable: (String) -> Unit): UserResult {
    if (this is UserError) {
        executable(error)
    }
    return this
}

inline fun UserResult.onSuccess(executable: (User) -> Unit): UserResult {
    if (this is UserSuccess) {
        executable(user)
    }
    return this
}

/**
 * Fires for UserSuccessReset only; onSuccess checks UserSuccess, a separate class, so neither
 * handler sees the other's result.
 */
inline fun UserResult.onResetRequired(executable: (User) -> Unit): UserResult {
    if (this is UserSuccessReset) {
        executable(user)
    }
    return this
}
