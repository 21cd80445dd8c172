package ixdavel.andriod.lanteza.core.domain.auth.model

/**
 * A user is signed in; loggedIn matches only this state, and it carries no payload.
 */
data object LoggedIn : LoginStatus
