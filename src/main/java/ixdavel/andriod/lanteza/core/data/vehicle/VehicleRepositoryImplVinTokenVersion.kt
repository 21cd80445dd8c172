package ixdavel.andriod.lanteza.core.data.vehicle

// Another version of VehicleRepositoryImpl.getDetailsFromVIN, kept out of the build (on
// build/left-out.txt): a two-step VIN lookup (VIN to token, token to vehicle data) through
// IntegrationService members (getTokenFromVIN, getVehicleFromToken), a VinTokenRequest, a
// mapToVehicleEntity and RepoErrorStates that this version does not have. The repository answers
// getDetailsFromVIN through sendDetailsFromVin (SendDetailsFromVin.kt).
// Imports as in VehicleRepositoryImpl.kt.

internal class VehicleRepositoryImplVinTokenVersion(
    private val repository: VehicleRepositoryImpl
) {
    /**
     * With a null VIN only RepoLoading is emitted and the flow completes. The lookup takes two
     * steps: VIN to token, then token to vehicle data. A fresh auth token is fetched before each
     * call.
     */
    fun getDetailsFromVIN(vehicleItem: VehicleItem): Flow<RepoEvent> =
        channelFlow<RepoEvent> {
            send(RepoLoading)
            vehicleItem.vinNo?.let {
                val vinTR = VinTokenRequest(it)
                val tokenResult = fetchAuthTokenUseCase(true)
                if (tokenResult !is TokenSuccess) {
                    val errorMsg = (tokenResult as TokenError).error
                    // The no-network case is recognised by comparing message text with
                    // NoInternetException's, so both messages must stay identical.
                    val requestErrMsg = if (errorMsg == NoInternetException().message) {
                        context.getString(R.string.error_vehicle_details_check_no_network)
                    } else {
                        errorMsg
                    }
                    send(RepoError(requestErrMsg))
                } else {
                    val tokenResponse = integrationService.getTokenFromVIN(tokenResult.token, vinTR)
                    tokenResponse.onSuccess {
                        val tokenResult2 = fetchAuthTokenUseCase(true)
                        if (tokenResult2 !is TokenSuccess) {
                            // Failures in the second step carry VIN_DATA, NO_NETWORK and RETRY,
                            // while a failure of the first call sends toRepoError without those
                            // flags.
                            val errorMsg2 = vehicleItem.toRepoError(context)
                            errorMsg2.type.add(RepoErrorStates.VIN_DATA)
                            errorMsg2.type.add(RepoErrorStates.NO_NETWORK)
                            errorMsg2.type.add(RepoErrorStates.RETRY)
                            send(errorMsg2)
                        } else {
                            val vehicleResResponse =
                                integrationService.getVehicleFromToken(
                                    tokenResult2.token,
                                    it.data
                                )
                            vehicleResResponse.onSuccess {
                                val vehicleEntity = mapToVehicleEntity(it.data)
                                // Only the fields listed below are overwritten on the copy.
                                // Everything else, including the VIN, stays as the caller sent it.
                                val updatedItem = vehicleItem.copy().apply {
                                    vbdCode = vehicleEntity.vbdCode
                                    airbag = vehicleEntity.airbag
                                    bodyClass = vehicleEntity.bodyClass
                                    bodyType = vehicleEntity.bodyType
                                    driveType = vehicleEntity.driveType
                                    engineConfiguration = vehicleEntity.engineConfiguration
                                    // Only the first of several fuel types is kept, e.g.
                                    // "Gasoline, Electric" becomes "Gasoline". A value equal to
                                    // NOT_APPLICABLE falls back to "Gasoline".
                                    fuelTypePrimary = vehicleEntity.fuelTypePrimary.split(", ").first()
                                    if (fuelTypePrimary == VehicleConstants.NOT_APPLICABLE) {
                                        fuelTypePrimary = "Gasoline"
                                    }
                                    fuelTypeSecondary = vehicleEntity.fuelTypeSecondary
                                    forwardCollisionWarning = vehicleEntity.forwardCollisionWarning
                                    laneDepartureWarning = vehicleEntity.laneDepartureWarning
                                    make = vehicleEntity.make
                                    model = vehicleEntity.model
                                    modelYear = vehicleEntity.modelYear
                                    pedestrianWarning = vehicleEntity.pedestrianWarning
                                    trim = vehicleEntity.trim
                                    plantState = vehicleEntity.plantState
                                    photoUrl = vehicleEntity.photoUrl
                                    adaptiveCruiseControl = vehicleEntity.adaptiveCruiseControl
                                    vehType = vehicleEntity.vehType
                                }
                                send(RepoSuccessWithData(data = updatedItem))
                            }
                            vehicleResResponse.onError {
                                val errorMsg3 = vehicleItem.toRepoError(context)
                                errorMsg3.type.add(RepoErrorStates.VIN_DATA)
                                errorMsg3.type.add(RepoErrorStates.NO_NETWORK)
                                errorMsg3.type.add(RepoErrorStates.RETRY)
                                send(errorMsg3)
                            }
                        }
                    }
                    tokenResponse.onError {
                        send(vehicleItem.toRepoError(context))
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
}
