/*
 * Builds the add-organisation request from a stored OrganisationEntity, computing both conversion
 * factors from its consumption, distance and volume and turning null optional fields into 0 or
 * empty strings. @file:JvmName names the Java class that holds this extension.
 */
@file:JvmName("OrganisationAddRequestKt")

package ixdavel.andriod.lanteza.core.data.organisation.request

import app.format.UnitConversions
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity

 /**
  * Fields not passed here, such as email, name, userId and action, keep the request's defaults,
  * e.g. name "new user" and action 1.
  */
 fun OrganisationEntity.toOrganisationAddRequest(): OrganisationAddRequest {
    val effdistfact: BigDecimal = UnitConversions.distanceConversionFactor(consumption, distance)
    val effvolfact: BigDecimal = UnitConversions.volumeConversionFactor( consumption, volume)
    // A new organisation has no expiry yet: the request carries none and the server starts its trial.
    return OrganisationAddRequest(
            orgName = orgName,
            appExpires = appExpires,
            orgImg = orgImg ?: "",
            effdistfact = effdistfact,
            effvolfact = effvolfact,
            orgCountry = country,
            distance = distance,
            hourlyMachinesPresent = hourlyMachinesPresent ?: 0,
            hourlyConsumption = hourlyConsumption ?: "",
            volume = volume,
            consumption = consumption,
            currency = currency,
            address1 = address1 ?: "",
            address2 = address2 ?: "",
            phoneNumber = phoneNumber ?: "",
            fleetSize = fleetSize ?: ""
    )
}
