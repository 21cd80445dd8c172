/*
 * Defines a Room row that links one part to one vehicle, with Moshi JSON keys and Parcelable
 * support. It holds only ids and an action code, with no sync status. A unique index over partId
 * and vehId allows at most one link per pair. A second index covers the vehId column on its own.
 */
package ixdavel.andriod.lanteza.core.data.inventory.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * A second row with the same partId and vehId but a new partVehicleId breaks the unique index;
 * VEHICLE_ID_FK equals the column name, so both indices resolve to real columns.
 */
@Entity(
    tableName = PartsVehicleEntity.TABLE_NAME,
    indices = [Index(value = ["partId", "vehId"], unique = true),
        Index(PartsVehicleEntity.VEHICLE_ID_FK)]
)
/**
 * mAction defaults to 1 here, while the category and part rows default to 0.
 */
data class PartsVehicleEntity(
    @PrimaryKey
    @Json(name = "part_vehicle_id")
    val partVehicleId: String = "",
    @Json(name = "part_id")
    val partId: String = "",
    @Json(name = "veh_id")
    @ColumnInfo(name = PartsVehicleEntity.VEHICLE_ID_FK)
    val vehId: String = "",
    @Json(name = "action")
    val mAction: Int = 1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(partVehicleId)
        dest.writeString(partId)
        dest.writeString(vehId)
        dest.writeInt(mAction)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartsVehicleEntity> = object : Parcelable.Creator<PartsVehicleEntity> {
            override fun createFromParcel(`in`: Parcel): PartsVehicleEntity {
                // Reads follow writeToParcel's order: link id, part id, vehicle id, then action.
                return PartsVehicleEntity(
                    partVehicleId = `in`.readString()!!,
                    partId = `in`.readString()!!,
                    vehId = `in`.readString()!!,
                    mAction = `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<PartsVehicleEntity?> {
                return arrayOfNulls(size)
            }
        }
        const val TABLE_NAME = "PARTS_VEHICLE"
        const val VEHICLE_ID_FK = "vehId"
    }
}
