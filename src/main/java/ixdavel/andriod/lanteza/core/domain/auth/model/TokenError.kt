/*
 * Failed token outcome; its error message may be null.
 */
package ixdavel.andriod.lanteza.core.domain.auth.model

class TokenError(val error: String?) : TokenStatus
