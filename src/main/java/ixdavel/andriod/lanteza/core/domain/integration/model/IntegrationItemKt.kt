/*
 * Turns stored integration rows into domain items. The name and image resource ids come from fixed
 * tables, looked up first by provider type and then by provider number. The mapper calls the three
 * helpers below. Any provider type other than telematics or fuel card, and any unlisted provider
 * number, falls back to one shared default id for the name and another for the image. The integer
 * serviceEnabled column maps to true only when it equals 1.
 */
@file:JvmName("IntegrationItemKt")

package ixdavel.andriod.lanteza.core.domain.integration.model

import ixdavel.andriod.lanteza.core.data.integration.model.INTEGRATION_PROVIDER_TYPES
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationEntity

/**
 * integrationStatus is not passed, so every mapped item starts at the data class default.
 */
fun IntegrationEntity.toIntegrationItem() = IntegrationItem(
    integrationId = integrationId,
    provider = provider,
    providerNameRes = getProviderName(provider, providerType),
    providerImageRes = getProviderImg(provider, providerType),
    showLightBackgroundInDarkMode = showLightBackgroundInDarkMode(providerType),
    providerType = providerType,
    serviceType = serviceType,
    serviceEnabled = serviceEnabled == 1
)

// Returns a string resource id for the provider's name
fun getProviderName(provider : Int, providerType: Int) : Int{
    // providerType holds an enum ordinal, so reordering INTEGRATION_PROVIDER_TYPES would change
    // which branch a stored value takes.
    return if(providerType == INTEGRATION_PROVIDER_TYPES.TELEMATICS.ordinal) {
        when (provider) {
            1 -> 2131755716
            2 -> 2131755712
            3 -> 2131755714
            4 -> 2131755717
            5 -> 2131755713
            6 -> 2131755715
            7 -> 2131755711
            8 -> 2131755710
            else -> 2131755126
        }
    } else if(providerType == INTEGRATION_PROVIDER_TYPES.FUEL_CARD.ordinal){
        when (provider) {
            1 -> 2131755718
            2 -> 2131755709
            else -> 2131755126
        }
    } else{
        2131755126
    }
}

// Returns a resource id for the provider's image
fun getProviderImg(provider : Int, providerType: Int) : Int{
    return if(providerType == INTEGRATION_PROVIDER_TYPES.TELEMATICS.ordinal) {
        // Telematics provider 5 has a name entry but no image entry, so it falls to the default
        // image.
        when (provider) {
            1 -> 2131231051
            2 -> 2131230854
            3 -> 2131231002
            4 -> 2131231071
            6 -> 2131231050
            7 -> 2131230847
            8 -> 2131230808
            else -> 2131230804
        }
    } else if(providerType == INTEGRATION_PROVIDER_TYPES.FUEL_CARD.ordinal){
        when (provider) {
            1 -> 2131231072
            2 -> 2131230806
            else -> 2131230804
        }
    } else{
        2131230804
    }
}

/**
 * Returns false only for provider types other than telematics and fuel card.
 */
fun showLightBackgroundInDarkMode(providerType: Int) : Boolean {
    return providerType == INTEGRATION_PROVIDER_TYPES.TELEMATICS.ordinal
            || providerType == INTEGRATION_PROVIDER_TYPES.FUEL_CARD.ordinal
}
