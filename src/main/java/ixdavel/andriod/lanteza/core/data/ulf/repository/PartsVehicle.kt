/*
 * Suspend extension that fetches part-vehicle data through commonULFRepository, passing the
 * receiver's token.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

suspend fun DateULFRepositoryImpl.partsVehicle() = commonULFRepository.fetchPartVehicle(token)
