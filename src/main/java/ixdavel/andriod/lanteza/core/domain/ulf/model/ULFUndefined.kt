/*
 * Idle status singleton, matched by onIdeal, which passes no arguments.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data object ULFUndefined : ULFStatus
