/*
 * Suspend extension that delegates to fetchParts with no arguments and returns its result
 * unchanged.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

suspend fun DateULFRepositoryImpl.partsFirst() = fetchParts()
