/*
 * Stores one operator daily timesheet entry as a Room row that Moshi can also read and write as
 * JSON. The same class is Parcelable so it can be passed between Android components. writeToParcel
 * and CREATOR must use the same field order: dtsId, vehId, entryTime, entryImg, mAction.
 */
package ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.util.Calendar

@Entity(tableName = DTSEntity.TABLE_NAME)
@JsonClass(generateAdapter = true)
data class DTSEntity(
    @PrimaryKey
    var dtsId: String = "",
    var vehId: String = "",
    val entryTime: Long = Calendar.getInstance().timeInMillis/1000,
    val entryImg: String = "",
    val mAction: Int = 0
) : Parcelable {
    companion object {
        const val TABLE_NAME = "OPERATOR_DAILY_TIMESHEET"

        @JvmField
        val CREATOR: Parcelable.Creator<DTSEntity> = object : Parcelable.Creator<DTSEntity> {
            override fun createFromParcel(source: Parcel): DTSEntity {
                // Arguments are read back in the order writeToParcel wrote them. The !! calls
                // throw if a string read back as null.
                return DTSEntity(
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readString()!!,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<DTSEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every value is written unconditionally, so any change here must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(dtsId)
        writeString(vehId)
        writeLong(entryTime)
        writeString(entryImg)
        writeInt(mAction)
    }
}
