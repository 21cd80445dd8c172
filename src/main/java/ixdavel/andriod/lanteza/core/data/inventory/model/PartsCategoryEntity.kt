/*
 * Defines a parts-category row that Room stores in PARTS_CATEGORY, that Moshi maps to snake_case
 * JSON keys, and that Android can pass between components as a Parcelable. writeToParcel and
 * CREATOR must keep the same field order: id, org, name, action, then sync status by enum name.
 * The extension function at the end builds a row from a domain PartsCategoryItem and marks it
 * OdoValidatedNotSynced.
 */
package ixdavel.andriod.lanteza.core.data.inventory.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem

@Entity(tableName = PartsCategoryEntity.TABLE_NAME)
data class PartsCategoryEntity(
    @Json(name = "category_id")
    @PrimaryKey
    val categoryId: String = "",
    @Json(name = "org_id")
    val orgId: Long = 0,
    @ColumnInfo(name = "category_name")
    @Json(name = "category_name")
    val name: String = "",
    @Json(name = "action")
    val mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeLong(orgId)
        dest.writeString(name)
        dest.writeInt(mAction)
        // The status travels as its constant name, so createFromParcel rebuilds it with valueOf,
        // which throws if no SyncStatus constant has that name.
        dest.writeString(syncStatus.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartsCategoryEntity> =
            object : Parcelable.Creator<PartsCategoryEntity> {
                override fun createFromParcel(`in`: Parcel): PartsCategoryEntity {
                    // Reads must follow writeToParcel's order exactly; the !! holds because both
                    // strings come from non-null fields.
                    return PartsCategoryEntity(
                        categoryId = `in`.readString()!!,
                        orgId = `in`.readLong(),
                        name = `in`.readString()!!,
                        mAction = `in`.readInt(),
                        syncStatus = SyncStatus.valueOf(`in`.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<PartsCategoryEntity?> {
                    return arrayOfNulls(size)
                }
            }

        const val TABLE_NAME = "PARTS_CATEGORY"
        const val PRIMARY_KEY = "categoryId"
    }

}

/**
 * Only the name is trimmed, so "  Filters " is stored as "Filters"; every converted row gets
 * OdoValidatedNotSynced whatever the item held.
 */
fun PartsCategoryItem.toPartsCategoryEntity(): PartsCategoryEntity = PartsCategoryEntity(
    categoryId = categoryId,
    orgId = orgId,
    name = name.trim(),
    mAction = mAction,
    syncStatus = SyncStatus.OdoValidatedNotSynced)
