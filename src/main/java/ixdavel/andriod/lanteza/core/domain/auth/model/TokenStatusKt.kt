/*
 * Chainable token handlers: onSuccess passes the token and onError the possibly null message, each
 * only for its matching type, and both return the receiver.
 */
@file:JvmName("TokenStatusKt")

package ixdavel.andriod.lanteza.core.domain.auth.model

suspend inline fun TokenStatus.onError(executable: suspend (String?) -> Unit): TokenStatus {
    if (this is TokenError) {
        executable(error)
    }
    return this
}

suspend inline fun TokenStatus.onSuccess(executable: suspend (String) -> Unit): TokenStatus {
    if (this is TokenSuccess) {
        executable(token)
    }
    return this
}
