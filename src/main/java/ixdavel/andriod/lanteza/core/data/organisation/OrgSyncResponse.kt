/*
 * Holds a key and a nested Value with org_id, success and user_created, read from JSON by Moshi
 * and passed between Android components as a Parcelable. The outer parcel form is the key string
 * followed directly by Value's fields, with no class name written, so createFromParcel must read
 * in exactly the order writeToParcel writes.
 */
package ixdavel.andriod.lanteza.core.data.organisation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrgSyncResponse(@Json(name = "key") val key: String = "",
                           @Json(name = "value") val value: Value = Value()) : Parcelable {

    /**
     * readString()!! matches writeToParcel, which always writes the non-null key first; Value is
     * then read inline through Value.createFromParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Value.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        value.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrgSyncResponse> {
        override fun createFromParcel(parcel: Parcel): OrgSyncResponse {
            return OrgSyncResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrgSyncResponse?> {
            return arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Value(
        @Json(name = "org_id")
        val orgId: Long? = null,
        @Json(name = "success")
        val success: Int = 0,
        @Json(name = "user_created")
        val userCreated: Int? = 0
    ) : Parcelable {
        /**
         * Each nullable field is preceded by an int flag, 0 for null and 1 for present. For
         * example, orgId 42, success 1 and userCreated null are written as 1, 42L, 1, 0.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (orgId == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(orgId)

            }
            parcel.writeInt(success)
            if(userCreated == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(userCreated)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Value> {
            override fun createFromParcel(parcel: Parcel): Value {
                return Value(parcel)
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }
    }
}
