/*
 * Closed set of user outcomes that the UserKt handlers branch on.
 */
package ixdavel.andriod.lanteza.core.domain.auth.model

sealed interface UserResult
