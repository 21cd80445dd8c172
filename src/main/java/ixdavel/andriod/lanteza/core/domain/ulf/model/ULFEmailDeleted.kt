/*
 * Stateless ULFStatus singleton, matched by onEmailDeleted, which passes no arguments.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data object ULFEmailDeleted : ULFStatus
