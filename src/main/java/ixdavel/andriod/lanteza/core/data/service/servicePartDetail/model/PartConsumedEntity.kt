/*
 * Holds one consumed-part record that is stored as a Room row keyed by pcId, read from and written
 * to JSON under snake_case names, and passed between Android components as a Parcel. The companion
 * supplies the table and column names and the Parcel creator, which must read fields in the same
 * order writeToParcel writes them.
 */
package ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import app.format.DecimalDefaults
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import java.math.BigDecimal

@Entity(
    tableName = PartConsumedEntity.TABLE_NAME,
    primaryKeys = ["pcId"],
)
@JsonClass(generateAdapter = true)
data class PartConsumedEntity (
    @Json(name = "pc_id")
    var pcId: String = "",

    @Json(name = "service_task_detail_id")
    var serviceTaskDetailId: String = "",

    @Json(name = "part_id")
    var partId: String = "",

    @Json(name = "parts_batch_id")
    var partBatchId: String = "",

    @Json(name = "quantity_consumed")
    var quantityConsumed: BigDecimal = DecimalDefaults.DecimalHolder.defaultQuantity(),

    @Json(name = "action")
    var mAction: Int = 0,

    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
): Parcelable {

    companion object {
        const val TABLE_NAME = "PARTS_CONSUMED_DETAILS"
        /**
         * These are the column names of the three identifier fields, and they match the property
         * names Room uses as columns.
         */
        const val FK_SERVICE_TASK_DETAIL = "serviceTaskDetailId"
        const val FK_PART = "partId"
        const val FK_PART_BATCH = "partBatchId"

        @JvmField
        val CREATOR: Parcelable.Creator<PartConsumedEntity> = object : Parcelable.Creator<PartConsumedEntity> {
            // Reads the seven values back in write order. syncStatus is rebuilt from its enum
            // name, so an unknown name makes valueOf throw.
            override fun createFromParcel(source: Parcel): PartConsumedEntity = PartConsumedEntity(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as BigDecimal,
                source.readInt(),
                SyncStatus.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<PartConsumedEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(pcId)
        writeString(serviceTaskDetailId)
        writeString(partId)
        writeString(partBatchId)
        // BigDecimal goes through Java serialization, so its exact digits and scale survive the
        // Parcel.
        writeSerializable(quantityConsumed)
        writeInt(mAction)
        writeString(syncStatus.name)
    }
}
