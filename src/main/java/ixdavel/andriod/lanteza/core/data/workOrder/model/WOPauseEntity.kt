/*
 * Defines one work-order pause record in three forms: a Room row in WO_PAUSE, a JSON object using
 * the @Json names, and a Parcel. The Parcel path is written by hand, so writeToParcel and
 * Creator.createFromParcel must keep the same ten fields in the same order with the same types.
 * The extension function at the end builds a record from a domain WorkOrderPause. It divides that
 * pause's times by 1000 and takes the orgId from the OrganisationEntity it is given.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderPause

@Entity(
    tableName = WOPauseEntity.TABLE_NAME,
)
@JsonClass(generateAdapter = true)
data class WOPauseEntity (

    @PrimaryKey
    @Json(name = "pause_id")
    val pauseId: String = "",

    @ColumnInfo(name = "wo_id", index = true)
    @Json(name = "wo_id")
    val woId: String = "",

    @Json(name = "org_id")
    val orgId: Long = 0L,

    @Json(name = "veh_id")
    val vehId: String = "",

    @Json(name = "start_time")
    val startTime: Long = 0,

    @Json(name = "reason")
    val reason: String = "",

    @Json(name = "end_time")
    val endTime: Long = 0,

    @Json(name = "pause_time")
    val pauseTime: Long = 0,

    @Json(name = "action")
    val mAction: Int = 0,

    var syncStatus: SyncStatus = SyncStatus.OdoValidated

    ): Parcelable
{
    companion object {
        const val TABLE_NAME = "WO_PAUSE"
        const val FOREIGN_KEY_WORK_ORDER = "woId"

        @JvmField
        val CREATOR: Parcelable.Creator<WOPauseEntity> = Creator()
    }

    class Creator : Parcelable.Creator<WOPauseEntity> {
        /**
         * Reads each field in exactly the order writeToParcel wrote it. A null string makes the !!
         * throw, and a syncStatus name that is not a SyncStatus constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): WOPauseEntity {
            return WOPauseEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                SyncStatus.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<WOPauseEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pauseId)
        dest.writeString(woId)
        dest.writeLong(orgId)
        dest.writeString(vehId)
        dest.writeLong(startTime)
        dest.writeString(reason)
        dest.writeLong(endTime)
        dest.writeLong(pauseTime)
        dest.writeInt(mAction)
        // The enum is written by name so that createFromParcel can rebuild it with
        // SyncStatus.valueOf.
        dest.writeString(syncStatus.name)
    }
}


/**
 * Integer division truncates, so a startTime of 1999 becomes 1. A null totalTime gives a pauseTime
 * of 0, a null reason throws at the !!, and mAction is always set to 1.
 */
fun WorkOrderPause.toWOPauseEntity(organisationEntity: OrganisationEntity): WOPauseEntity {
    return WOPauseEntity(
        pauseId = pauseId,
        woId = woId,
        orgId = organisationEntity.orgId,
        vehId = vehId,
        startTime = startTime/1000,
        reason = reason!!,
        endTime = endTime/1000,
        pauseTime = (totalTime?.div(1000)) ?: 0,
        mAction = 1,
        syncStatus = syncStatus
    )
}
