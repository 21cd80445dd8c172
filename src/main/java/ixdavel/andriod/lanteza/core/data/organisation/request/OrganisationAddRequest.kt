/*
 * Holds the fields sent to the server when adding an organisation, with Moshi's @Json annotations
 * fixing each property's JSON key, and lets the object pass between Android components as a
 * Parcelable. writeToParcel writes all 25 properties in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order straight into the constructor, so
 * both lists must change together.
 */
package ixdavel.andriod.lanteza.core.data.organisation.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Properties without a default (orgName to fleetSize, except userId) must be supplied; the rest
 * fall back to the values shown, e.g. roleId 1 and lastUpdated 0. email, name and fleetSize are
 * var, so they can be set after construction.
 */
data class OrganisationAddRequest(
        @Json(name = "email") var email: String = "",
        @Json(name = "name") var name: String = "new user",
        @Json(name = "org_name") val orgName: String,
        @Json(name = "app_expires") val appExpires: Long?,
        @Json(name = "user_id") val userId: String = "",
        @Json(name = "org_img") val orgImg: String,
        @Json(name = "effdistfact") val effdistfact: BigDecimal,
        @Json(name = "effvolfact") val effvolfact: BigDecimal,
        @Json(name = "org_country") val orgCountry: String,
        @Json(name = "distance") val distance: String,
        @Json(name = "hourly_machines_present") val hourlyMachinesPresent: Int,
        @Json(name = "hourly_consumption") val hourlyConsumption: String,
        @Json(name = "volume") val volume: String,
        @Json(name = "consumption") val consumption: String,
        @Json(name = "currency") val currency: String,
        @Json(name = "org_addressone") val address1: String,
        @Json(name = "org_addresstwo") val address2: String,
        @Json(name = "phone") val phoneNumber: String,
        @Json(name = "fleet_size") var fleetSize: String,
        @Json(name = "comments") val comments: String = "",
        @Json(name = "pro_status") val proStatus: Int = 0,
        @Json(name = "role_id") val roleId: Int = 1,
        @Json(name = "user_active") val userActive: Int = 1,
        @Json(name = "last_updated") val lastUpdated: Long = 0L,
        @Json(name = "action") val action: Int = 1
): Parcelable {

        // Named CREATOR so Android's Parcelable machinery finds it as the class's static creator
        // field.
        companion object CREATOR : Parcelable.Creator<OrganisationAddRequest> {

                /**
                 * Each read feeds the next constructor parameter by position. The !! after
                 * readString never fires for data from writeToParcel, because every string
                 * property there is non-null.
                 */
                override fun createFromParcel(parcel: Parcel) = OrganisationAddRequest(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readValue(Long::class.java.classLoader) as Long?,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readInt()
                )

                /**
                 * Returns an all-null array of the requested size for the framework to fill.
                 */
                override fun newArray(size: Int): Array<OrganisationAddRequest?> = arrayOfNulls(size)
        }
        // Zero, because no file descriptors are written.
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // A swap of two same-typed writes, such as volume and consumption, would still
                // read back without error but would put each value in the other's property.
                dest.apply {
                       writeString(email)
                        writeString(name)
                        writeString(orgName)
                        // writeValue records a type tag, so a null expiry survives the round trip,
                        // which writeLong could not express.
                        writeValue(appExpires)
                        writeString(userId)
                        writeString(orgImg)
                        // Parcel has no BigDecimal method, so both factors go through Java
                        // serialization, keeping their scale.
                        writeSerializable(effdistfact)
                        writeSerializable(effvolfact)
                        writeString(orgCountry)
                        writeString(distance)
                        writeInt(hourlyMachinesPresent)
                        writeString(hourlyConsumption)
                        writeString(volume)
                        writeString(consumption)
                        writeString(currency)
                        writeString(address1)
                        writeString(address2)
                        writeString(phoneNumber)
                        writeString(fleetSize)
                        writeString(comments)
                        writeInt(proStatus)
                        writeInt(roleId)
                        writeInt(userActive)
                        writeLong(lastUpdated)
                        writeInt(action)
                }
        }

}
