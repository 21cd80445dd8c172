/*
 * Loading status singleton, matched by onLoading, which passes no arguments.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data object ULFLoading : ULFStatus
