/*
 * Holds one integration record, read from JSON under the Moshi field names, and lets it pass
 * between Android components as a Parcel. The parcel constructor and writeToParcel must handle the
 * seven fields in the same order and widths, two longs then five ints. CREATOR is what Android
 * calls to rebuild an instance from a Parcel.
 */
package ixdavel.andriod.lanteza.core.data.integration.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class IntegrationEntity(
        @Json(name = "integration_id")
        val integrationId: Long,
        @Json(name = "org_id")
        val orgId: Long,
        @Json(name = "provider")
        val provider: Int,
        @Json(name = "provider_type")
        val providerType: Int,
        @Json(name = "service_type")
        val serviceType: Int,
        @Json(name = "service_enabled")
        val serviceEnabled: Int,
        @Json(name = "action")
        val mAction: Int
) : Parcelable {

    /**
     * Reads in the exact order writeToParcel writes; any mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    companion object {
        const val TABLE_NAME = "INTEGRATIONS"

        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationEntity> = object : Parcelable.Creator<IntegrationEntity> {
            override fun createFromParcel(parcel: Parcel): IntegrationEntity {
                return IntegrationEntity(parcel)
            }

            override fun newArray(size: Int): Array<IntegrationEntity?> {
                return arrayOfNulls(size)
            }
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(integrationId)
        parcel.writeLong(orgId)
        parcel.writeInt(provider)
        parcel.writeInt(providerType)
        parcel.writeInt(serviceType)
        parcel.writeInt(serviceEnabled)
        parcel.writeInt(mAction)
    }
}
