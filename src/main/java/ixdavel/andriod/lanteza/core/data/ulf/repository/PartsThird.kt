/*
 * Suspend extension that delegates to fetchParts with no arguments, exactly as partsFirst and
 * partsSecond do.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

suspend fun DateULFRepositoryImpl.partsThird() = fetchParts()
