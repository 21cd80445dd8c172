/*
 * Stateless ULFStatus singleton, matched by onPreFetched.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.model

data object ULFPreFetched : ULFStatus
