/*
 * Holds one integration for the domain layer. Provider and type codes stay integers, while the
 * name and image are resource ids.
 */
package ixdavel.andriod.lanteza.core.domain.integration.model

/**
 * integrationStatus is mutable and starts as COMING_SOON unless set.
 */
data class IntegrationItem(
    val integrationId : Long,
    val provider : Int,
    val providerNameRes : Int,
    val providerImageRes : Int,
    val showLightBackgroundInDarkMode : Boolean = false,
    val providerType : Int, //INTEGRATION_PROVIDER_TYPES ordinal
    val serviceType : Int,
    val serviceEnabled : Boolean,
    var integrationStatus : INTEGRATION_STATUS = INTEGRATION_STATUS.COMING_SOON
)
