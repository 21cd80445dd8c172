/*
 * User result for a failed sign-out; its message reaches onSignOutError.
 */
package ixdavel.andriod.lanteza.core.domain.auth.model

class UserErrorSignOut(val error: String) : UserResult
