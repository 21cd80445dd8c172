/*
 * Suspend extension that delegates to fetchParts with no arguments, exactly as partsFirst does.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

suspend fun DateULFRepositoryImpl.partsSecond() = fetchParts()
