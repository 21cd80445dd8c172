/*
 * Successful user result needing a reset; its User reaches onResetRequired.
 */
package ixdavel.andriod.lanteza.core.domain.auth.model

class UserSuccessReset(val user: User) : UserResult
