/*
 * Names three provider kinds; NONE has ordinal zero, TELEMATICS one, FUEL_CARD two.
 */
package ixdavel.andriod.lanteza.core.data.integration.model

enum class INTEGRATION_PROVIDER_TYPES {
    NONE,
    TELEMATICS,
    FUEL_CARD
}
