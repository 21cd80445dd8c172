/*
 * Carries an organisation-settings update both as a Moshi JSON body, using the @Json field names,
 * and as an Android Parcelable passed between components. The sync version, operation and query
 * string default to fixed values, email defaults to empty, and timestamp defaults to the current
 * Unix time in seconds. The secondary constructor reads fields in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor.
 */
package ixdavel.andriod.lanteza.core.data.organisation.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Email is the only var, so it can be reassigned after construction. The timestamp default is
 * evaluated per instance with integer division, so 1700000000999 ms becomes 1700000000. The two
 * effective factors are the only nullable fields and default to null.
 */
data class OrganisationRequest (@Json(name = "sync_version") val syncVersion: String = "v2" ,
                                @Json(name = "operation") val operation: String= "update",
                                @Json(name = "querystring") val  querystring: String = "update_org_settings",
                                @Json(name = "email") var email: String="",
                                @Json(name = "org_name") val orgName: String,
                                @Json(name = "orgimagename") val orgimagename: String,
                                @Json(name = "hourly_consumption") val hourlyConsumption: String,
                                @Json(name = "hourly_machines_present") val hourlyMachinesPresent: Int,
                                @Json(name = "login_user_daily_timesheet_reminder_time") val dailyTimesheetReminderTime: String,
                                @Json(name = "login_user_daily_timesheet_required") val dailyTimesheetRequired: Int,
                                @Json(name = "login_user_ending_mileage_reminder_time") val endingMileageReminderTime: String,
                                @Json(name = "login_user_starting_ending_mileage_required") val startingEndingMileageRequired: Int,
                                @Json(name = "login_user_starting_mileage_reminder_time") val startingMileageReminderTime: String,
                                @Json(name = "org_addressone") val address1: String,
                                @Json(name = "org_addresstwo") val address2: String,
                                @Json(name = "fleet_size") val fleetSize: String,
                                @Json(name = "phone") val phoneNumber: String,
                                @Json(name = "org_consumption") val orgConsumption: String,
                                @Json(name = "org_country") val orgCountry: String,
                                @Json(name = "org_currency") val orgCurrency: String,
                                @Json(name = "org_distance") val orgDistance: String,
                                @Json(name = "effdistfact") val effDistFact: BigDecimal? = null,
                                @Json(name = "org_volume") val orgVolume: String,
                                @Json(name = "effvolfact") val effVolFact: BigDecimal? = null,
                                @Json(name = "timestamp") val timestamp: Long = System.currentTimeMillis() / 1000): Parcelable {


    // Argument order mirrors the primary constructor, with the three Int flags and the final Long
    // at matching positions. Any string read that comes back null throws a NullPointerException
    // because of the non-null assertions. The BigDecimal factors are read as Serializable and
    // cast, so a null that was written comes back as null.
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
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
            parcel.readSerializable() as BigDecimal?,
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal?,
            parcel.readLong()) {
    }



    // This write order is the contract the Parcel constructor reads against. Reordering, adding or
    // removing a field here without the same change there shifts every later read onto the wrong
    // value or type.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(syncVersion)
            writeString(operation)
            writeString(querystring)
            writeString(email)
            writeString(orgName)
            writeString(orgimagename)
            writeString(hourlyConsumption)
            writeInt(hourlyMachinesPresent)
            writeString(dailyTimesheetReminderTime)
            writeInt(dailyTimesheetRequired)
            writeString(endingMileageReminderTime)
            writeInt(startingEndingMileageRequired)
            writeString(startingMileageReminderTime)
            writeString(address1)
            writeString(address2)
            writeString(fleetSize)
            writeString(phoneNumber)
            writeString(orgConsumption)
            writeString(orgCountry)
            writeString(orgCurrency)
            writeString(orgDistance)
            // Serializable is used because Parcel has no BigDecimal writer, and it also carries
            // the null case.
            writeSerializable(effDistFact)
            writeString(orgVolume)
            writeSerializable(effVolFact)
            writeLong(timestamp)
        }
    }

    // Zero reports that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR because the Parcelable framework looks up a static field with
    // that name to unmarshal the type.
    companion object CREATOR : Parcelable.Creator<OrganisationRequest> {
        override fun createFromParcel(parcel: Parcel): OrganisationRequest {
            return OrganisationRequest(parcel)
        }

        /**
         * The array starts filled with nulls, which the framework fills as it reads elements.
         */
        override fun newArray(size: Int): Array<OrganisationRequest?> {
            return arrayOfNulls(size)
        }
    }


}
