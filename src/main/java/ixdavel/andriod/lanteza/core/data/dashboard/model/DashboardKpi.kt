/*
 * Defines one dashboard KPI as a Room row in the DASHBOARD_KPI table, a Moshi JSON type and a
 * Parcelable that can be passed between Android components. The custom Creator rebuilds it from
 * the parcel fields that writeToParcel writes.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = DashboardKpi.TABLE_NAME)
data class DashboardKpi(@PrimaryKey val kpiId: Int = 0, val visible: Boolean = true, var kpiIndex: Int = -1,
    val kpiType: KPITYPE): Parcelable {
    companion object {
        const val TABLE_NAME = "DASHBOARD_KPI"
        const val PRIMARY_KEY = "kpiId"

        @JvmField val CREATOR: Parcelable.Creator<DashboardKpi> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * Fields go out in a fixed order: id, visibility as 1 or 0, index, then the enum name of
     * kpiType; createFromParcel reads them back in that same order, so the two must change
     * together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(kpiId)
        dest.writeInt(if(visible) 1 else 0)
        dest.writeInt(kpiIndex)
        dest.writeString(kpiType.name)
    }
    class Creator: Parcelable.Creator<DashboardKpi> {
        override fun createFromParcel(parcel: Parcel): DashboardKpi {
            // KPITYPE.valueOf throws if the stored name matches no enum constant.
            return DashboardKpi(kpiId = parcel.readInt(), visible = parcel.readInt() != 0
            , kpiIndex = parcel.readInt(), kpiType = KPITYPE.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<out DashboardKpi?> {
            return arrayOfNulls(size = size)
        }
    }
}
