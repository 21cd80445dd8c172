/*
 * Singleton login state that onLoading treats as still loading.
 */
package ixdavel.andriod.lanteza.core.domain.auth.model

data object UndefinedLogin : LoginStatus
