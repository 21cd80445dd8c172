/*
 * Singleton in-progress user result; only isLoading runs its block for it.
 */
package ixdavel.andriod.lanteza.core.domain.auth.model

data object UserLoading : UserResult
