/*
 * Suspend extension on DateULFRepositoryImpl that fetches operator-vehicle data through
 * commonULFRepository, passing the receiver's token.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

suspend fun DateULFRepositoryImpl.operatorVehicle() = commonULFRepository.fetchOperatorVehicle(token)
