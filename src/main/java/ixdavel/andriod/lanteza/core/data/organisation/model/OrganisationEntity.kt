/*
 * Holds one organisation record decoded from JSON by a Moshi-generated adapter, with each property
 * bound to a snake_case key, and lets it pass between Android components as a Parcelable.
 * writeToParcel writes every field in declaration order. Creator.createFromParcel reads them back
 * in that same order and passes them by position to the constructor, so the two lists must change
 * together. Nullable numbers carry an int presence flag before the value, while strings rely on
 * writeString's own null handling.
 */
package ixdavel.andriod.lanteza.core.data.organisation.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys absent from the JSON take the default values below; orgId is the only mutable property.
 */
@JsonClass(generateAdapter = true)
data class OrganisationEntity(
	@Json(name = "org_id")
	var orgId : Long = 0L,
	@Json(name = "org_img")
	val orgImg: String? = null,
	@Json(name = "name")
	val orgName : String = "",
	@Json(name = "pro_status")
	val proStatus: String? = null,
	@Json(name = "address_1")
	val address1: String? = null,
	@Json(name = "address_2")
	val address2 : String? = null,
	@Json(name  = "distance")
	val distance: String = "",
	@Json(name  = "volume")
	val volume : String = "",
	@Json(name = "consumption")
	val consumption : String = "",
	@Json(name  = "currency")
	val currency: String = "",
	@Json(name = "fleet_size")
	val fleetSize: String? = "",
	@Json(name = "app_expires")
	val appExpires : Long? = null,
	@Json(name = "phone")
	val phoneNumber: String? = null,
	@Json(name = "comments")
	val comments : String? = null,
	@Json(name  = "country")
	val country: String = "",
	@Json(name = "daily_timesheet_reminder_time")
	val dailyTimesheetReminderTime: String? = null,
	@Json(name = "daily_timesheet_required")
	val dailyTimesheetRequired : Int? = null,
	@Json(name = "ending_mileage_reminder_time")
	val endingMileageReminderTime: String? = null,
	@Json(name = "hourly_consumption")
	val hourlyConsumption: String? = null,
	@Json(name = "hourly_machines_present")
	val hourlyMachinesPresent: Int? = null,
	@Json(name = "starting_ending_mileage_required")
	val startingEndingMileageRequired : Int? = null,
	@Json(name = "starting_mileage_reminder_time")
	val startingMileageReminderTime: String? = null,
	@Json(name = "action")
	val mAction: Int = 0,
) : Parcelable {

	// Field order here is the wire format; a reorder or insertion must be mirrored in
	// createFromParcel, or every later read shifts.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(orgId)
		parcel.writeString(orgImg)
		parcel.writeString(orgName)
		parcel.writeString(proStatus)
		parcel.writeString(address1)
		parcel.writeString(address2)
		parcel.writeString(distance)
		parcel.writeString(volume)
		parcel.writeString(consumption)
		parcel.writeString(currency)
		parcel.writeString(fleetSize)
		// Nullable numbers are written as a presence flag followed by the value
		if ( appExpires == null ) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(appExpires)
		}
		parcel.writeString(phoneNumber)
		parcel.writeString(comments)
		parcel.writeString(country)
		parcel.writeString(dailyTimesheetReminderTime)
		if ( dailyTimesheetRequired ==  null ) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(dailyTimesheetRequired!!)
		}
		parcel.writeString(endingMileageReminderTime)
		parcel.writeString(hourlyConsumption)
		if (hourlyMachinesPresent == null ) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(hourlyMachinesPresent)
		}
		if ( startingEndingMileageRequired == null ) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(startingEndingMileageRequired)
		}
		parcel.writeString(startingMileageReminderTime)
		// mAction is written last with no flag, matching the final readInt in createFromParcel.
		parcel.writeInt(mAction)
	}

	// Zero means the parcel holds no file descriptors.
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		const val PRIMARY_KEY = "orgId"
		const val TABLE_NAME = "ORGANISATION"

		/**
		 * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism
		 * requires.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<OrganisationEntity> = Creator()
	}

	class Creator : Parcelable.Creator<OrganisationEntity> {
		override fun createFromParcel(parcel: Parcel): OrganisationEntity {
			// The non-null assertions sit on the non-nullable String properties, which
			// writeToParcel always writes as non-null. For example, a null appExpires writes flag
			// 0 and no long, so this read sees 0, yields null and consumes nothing more.
			return OrganisationEntity(
				parcel.readLong(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				if (parcel.readInt()==0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString(),
				if ( parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if ( parcel.readInt() == 0 ) null else parcel.readInt(),
				if ( parcel.readInt() == 0 ) null else parcel.readInt(),
				parcel.readString(),
				parcel.readInt())
		}

		/**
		 * Returns empty slots for the caller to fill.
		 */
		override fun newArray(size: Int): Array<OrganisationEntity?> {
			return arrayOfNulls(size)
		}
	}
}
