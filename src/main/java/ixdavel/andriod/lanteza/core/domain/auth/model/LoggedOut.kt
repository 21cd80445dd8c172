package ixdavel.andriod.lanteza.core.domain.auth.model

/**
 * No user is signed in; loggedOut matches only this state, and it carries no payload.
 */
data object LoggedOut : LoginStatus
