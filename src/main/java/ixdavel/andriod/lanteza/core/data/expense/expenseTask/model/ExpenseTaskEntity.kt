/*
 * Describes one expense task in three forms: a Room row, JSON with snake_case keys through Moshi,
 * and a Parcelable for passing between Android components. The primary key is expenseTaskId, and
 * veh_id is indexed for the per-vehicle queries. syncStatus has no @Json name, so its JSON key is
 * the property name itself.
 */
package ixdavel.andriod.lanteza.core.data.expense.expenseTask.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

@Entity(tableName = ExpenseTaskEntity.TABLE_NAME)
@Keep
@JsonClass(generateAdapter = true)
data class ExpenseTaskEntity(
    @PrimaryKey
    @Json(name = "expense_task_id")
    var expenseTaskId: String = "",
    @Json(name = "expense_task_name")
    @ColumnInfo(name = "expense_task_name")
    val expenseTaskName: String = "",
    @Json(name = "org_id")
    var orgId: Long = 0L,
    @Json(name = "recurring")
    val recurring: Int = 0,
    @Json(name = "veh_id")
    @ColumnInfo(name = "veh_id", index = true)
    var vehId: String = "",
    @Json(name = "comments")
    val comments: String? = null,
    @Json(name = "action")
    var mAction: Int = 1,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
) : Parcelable {

    /**
     * The write order must match the read order in Creator.createFromParcel exactly, so a field
     * added here must be read at the same position there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(expenseTaskId)
        dest.writeString(expenseTaskName)
        dest.writeLong(orgId)
        dest.writeInt(recurring)
        dest.writeString(vehId)
        dest.writeString(comments)
        dest.writeInt(mAction)
        // The enum is stored by name and rebuilt with valueOf, which throws on a name that has no
        // matching SyncStatus constant.
        dest.writeString(syncStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ExpenseTaskEntity> {
        override fun createFromParcel(parcel: Parcel): ExpenseTaskEntity {
            // comments is the only string read without !!, because writeString(null) reads back as
            // null; the other strings are non-null properties.
            return ExpenseTaskEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                SyncStatus.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<ExpenseTaskEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TABLE_NAME = "EXPENSE_TASKS"
        const val PRIMARY_KEY = "expenseTaskId"

        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseTaskEntity> = Creator()
    }
}
