/*
 * Failed user result whose message reaches UserResult.onError handlers.
 */
package ixdavel.andriod.lanteza.core.domain.auth.model

class UserError(val error: String) : UserResult
