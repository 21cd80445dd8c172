/*
 * Closed set of login states that the LoginStatusKt helpers branch on.
 */
package ixdavel.andriod.lanteza.core.domain.auth.model

sealed interface LoginStatus
