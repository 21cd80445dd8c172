/*
 * Successful token outcome carrying a non-null token string.
 */
package ixdavel.andriod.lanteza.core.domain.auth.model

class TokenSuccess(val token: String) : TokenStatus
