/*
 * Defines a part row that Room stores in PARTS, that Moshi maps to snake_case JSON keys, and that
 * can be passed as a Parcelable. writeToParcel writes ten values and CREATOR reads them back in
 * the same order, ending with the sync status stored by enum name. Barcode is the only nullable
 * field. The extension function at the end turns a domain PartItem into a row marked
 * OdoValidatedNotSynced and trims its name and number. Parts point to categories only through a
 * categoryId string, with no Room foreign key declared.
 */
package ixdavel.andriod.lanteza.core.data.inventory.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem

@Entity(tableName = PartsEntity.TABLE_NAME)
data class PartsEntity(
    @Json(name = "part_id")
    @PrimaryKey
    val partId: String = "",
    @Json(name = "org_id")
    val orgId: Long = 0,
    @ColumnInfo(name = "part_name")
    @Json(name = "part_name")
    val partName: String = "",
    @ColumnInfo(name = "part_number")
    @Json(name = "part_number")
    val partNumber: String = "",
    @Json(name = "notes")
    val notes: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "barcode")
    val barcode: String? = null,
    @Json(name = "category_id")
    val categoryId: String = "",
    @Json(name = "action")
    val mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null, so a missing barcode is written as-is rather than replaced.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(partId)
        dest.writeLong(orgId)
        dest.writeString(partName)
        dest.writeString(partNumber)
        dest.writeString(notes)
        dest.writeString(image)
        dest.writeString(barcode)
        dest.writeString(categoryId)
        dest.writeInt(mAction)
        dest.writeString(syncStatus.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartsEntity> = object : Parcelable.Creator<PartsEntity> {
            override fun createFromParcel(`in`: Parcel): PartsEntity {
                // Every string except barcode is read with !!, which matches the non-null fields
                // written above; barcode keeps a null read as null. Adding a field means changing
                // both methods at the same position.
                return PartsEntity(
                    partId = `in`.readString()!!,
                    orgId = `in`.readLong(),
                    partName = `in`.readString()!!,
                    partNumber = `in`.readString()!!,
                    notes = `in`.readString()!!,
                    image = `in`.readString()!!,
                    barcode = `in`.readString(),
                    categoryId = `in`.readString()!!,
                    mAction = `in`.readInt(),
                    syncStatus = SyncStatus.valueOf(`in`.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<PartsEntity?> {
                return arrayOfNulls(size)
            }
        }
        const val TABLE_NAME = "PARTS"
        const val PRIMARY_KEY = "partId"
    }

}

/**
 * Only partName and partNumber are trimmed, so " 4471-B " becomes "4471-B"; notes, image and
 * barcode are copied unchanged.
 */
fun PartItem.toPartEntity(): PartsEntity = PartsEntity(
    partId = partId,
    orgId = orgId,
    partName = partName.trim(),
    partNumber = partNumber.trim(),
    notes = notes,
    image = image,
    barcode = barcode,
    categoryId = categoryId,
    mAction = mAction,
    syncStatus = SyncStatus.OdoValidatedNotSynced)
