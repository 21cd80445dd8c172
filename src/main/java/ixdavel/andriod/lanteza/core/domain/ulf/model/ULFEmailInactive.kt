/*
 * Stateless ULFStatus singleton, matched by onEmailInactive, which passes no arguments.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data object ULFEmailInactive : ULFStatus
