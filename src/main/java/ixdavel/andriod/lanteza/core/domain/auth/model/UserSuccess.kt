/*
 * Successful user result; its User reaches onSuccess handlers.
 */
package ixdavel.andriod.lanteza.core.domain.auth.model

class UserSuccess(val user: User) : UserResult
