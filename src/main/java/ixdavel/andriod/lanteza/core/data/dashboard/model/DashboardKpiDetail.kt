package ixdavel.andriod.lanteza.core.data.dashboard.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import com.squareup.moshi.JsonClass

/**
 * The primary key is detailId, "<kpiId>_<vehId>", so each KPI keeps one detail row per vehicle (and
 * one for "all_vehicles"); a later save for the same KPI and vehicle replaces that row.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = DashboardKpiDetail.TABLE_NAME, primaryKeys = ["detailId"], indices = [Index(value = ["detailId"], unique = true)])
data class DashboardKpiDetail(val detailId: String = "", val kpiIdFk: Int = 0, val vehId: String, var kpiDetail: String)
    : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order must match createFromParcel, which reads all three strings with !!, so none
     * may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(detailId)
        dest.writeInt(kpiIdFk)
        dest.writeString(vehId)
        dest.writeString(kpiDetail)
    }

    companion object {
        const val TABLE_NAME = "KPIDETAILS"
        const val FOREIGN_KEY = "kpiIdFk"

        @JvmField val CREATOR: Parcelable.Creator<DashboardKpiDetail> = Creator()
    }
    class Creator: Parcelable.Creator<DashboardKpiDetail> {
        override fun createFromParcel(parcel: Parcel): DashboardKpiDetail {
            return DashboardKpiDetail(parcel.readString()!!,parcel.readInt(),parcel.readString()!!
                , parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out DashboardKpiDetail?> {
            return arrayOfNulls(size)
        }

    }
}
