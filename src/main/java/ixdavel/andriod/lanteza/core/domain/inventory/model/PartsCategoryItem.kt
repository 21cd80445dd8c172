/*
 * Holds one parts category as a domain model that Android can pass between components as a Parcel.
 * writeToParcel and the nested Creator handle the five fields in one fixed order, because a Parcel
 * is read back by position. The companion also offers a Compose Saver for a nullable mutable state
 * of this type.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import android.os.Parcel
import android.os.Parcelable
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

data class PartsCategoryItem (
    var categoryId: String = "",
    var orgId: Long = 0L,
    val name: String = "",
    val mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.categoryId)
        dest.writeLong(this.orgId)
        dest.writeString(this.name)
        dest.writeInt(this.mAction)
        // The status is written as its enum constant name, so Creator can rebuild it with valueOf,
        // which throws if the name matches no constant.
        dest.writeString(this.syncStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PartsCategoryItem> {
        override fun createFromParcel(source: Parcel): PartsCategoryItem {
            // Reads must follow the exact write order in writeToParcel, and the non-null
            // assertions throw if a string slot holds null.
            return PartsCategoryItem(
                categoryId = source.readString()!!,
                orgId = source.readLong(),
                name = source.readString()!!,
                mAction = source.readInt(),
                syncStatus = SyncStatus.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PartsCategoryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartsCategoryItem> = Creator()

        // Saves and restores the state value unchanged
        val saver: Saver<MutableState<PartsCategoryItem?>, MutableState<PartsCategoryItem?>> = Saver(
            { value: MutableState<PartsCategoryItem?> -> value },
            { value: MutableState<PartsCategoryItem?> -> value }
        )
    }

}
