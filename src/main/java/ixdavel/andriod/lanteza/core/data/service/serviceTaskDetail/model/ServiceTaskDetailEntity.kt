/*
 * One cost line that links a service task to a standalone service or a work order, used as a Room
 * row, a Moshi JSON object and a Parcelable. Room stores every field except mAction, which travels
 * only in JSON and parcels. Parcels are written and read in one fixed field order, so both sides
 * must change together.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import java.math.BigDecimal

/**
 * Deleting the referenced service task, service or work order also deletes this row. serviceId and
 * woId are nullable, and SQLite skips the foreign-key check for a null column, so a row can point
 * at only one of those parents. Each foreign-key column is indexed, which also serves the woId and
 * serviceId lookups in the DAO.
 */
@Entity(
    tableName = ServiceTaskDetailEntity.TABLE_NAME, primaryKeys = [ServiceTaskDetailEntity.PRIMARY_KEY],
    indices = [Index(value = arrayOf(ServiceTaskDetailEntity.FOREIGN_KEY_SERVICE_TASK)), Index(value = arrayOf(ServiceTaskDetailEntity.FOREIGN_KEY_SERVICE)), Index(
        value = arrayOf(ServiceTaskDetailEntity.FOREIGN_KEY_WO))],
    foreignKeys = [ForeignKey(entity = ServiceTaskEntity::class, parentColumns = arrayOf(ServiceTaskEntity.PRIMARY_KEY), childColumns = arrayOf(ServiceTaskDetailEntity.FOREIGN_KEY_SERVICE_TASK), onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ServiceEntity::class, parentColumns = arrayOf(ServiceEntity.PRIMARY_KEY), childColumns = arrayOf(ServiceTaskDetailEntity.FOREIGN_KEY_SERVICE), onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = WorkOrderEntity::class, parentColumns = arrayOf(WorkOrderEntity.PRIMARY_KEY), childColumns = arrayOf(ServiceTaskDetailEntity.FOREIGN_KEY_WO), onDelete = ForeignKey.CASCADE)]
)
/**
 * Moshi's generated adapter maps the snake_case keys onto these properties. Absent keys keep the
 * constructor defaults, such as costs of 0.00 with scale 2 and syncStatus OdoValidated.
 */
@JsonClass(generateAdapter = true)
data class ServiceTaskDetailEntity(

    @Json(name = "service_task_detail_id")
    var serviceTaskDetailId: String = "",

    @Json(name = "service_task_id")
    var serviceTaskId: String = "",

    @Json(name = "service_id")
    var serviceId: String? = null,

    @Json(name = "wo_id")
    var woId: String? = null,

    @Json(name = "parts_cost")
    var partsCost: BigDecimal = BigDecimal("0.00"),

    @Json(name = "labor_cost")
    var laborCost: BigDecimal = BigDecimal("0.00"),

    @Json(name = "total_cost")
    var totalCost: BigDecimal = BigDecimal("0.00"),

    @Ignore
    @Json(name = "action")
    var mAction: Int = 0,


    @ColumnInfo(index = true)
    var syncStatus: SyncStatus = SyncStatus.OdoValidated


) : Parcelable {

    // These names feed the @Entity annotation and must match the property names, since Room uses
    // the properties as column names.
    companion object {
        const val TABLE_NAME = "SERVICE_TASK_DETAILS"
        const val PRIMARY_KEY = "serviceTaskDetailId"
        const val FOREIGN_KEY_SERVICE_TASK = "serviceTaskId"
        const val FOREIGN_KEY_SERVICE = "serviceId"
        const val FOREIGN_KEY_WO = "woId"

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTaskDetailEntity> = object : Parcelable.Creator<ServiceTaskDetailEntity> {
            override fun createFromParcel(source: Parcel): ServiceTaskDetailEntity {
                // Reads in exactly the order writeToParcel writes: two non-null ids, two nullable
                // ids, three BigDecimal costs, the action int, then the sync status by name. A
                // mismatch in order or count shifts every read that follows.
                return ServiceTaskDetailEntity(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readSerializable()!! as BigDecimal,
                        source.readSerializable()!! as BigDecimal,
                        source.readSerializable()!! as BigDecimal,
                        source.readInt(),
                        SyncStatus.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ServiceTaskDetailEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    // The costs go through Serializable, which keeps the BigDecimal scale, so 0.00 is read back as
    // 0.00 and not 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceTaskDetailId)
        dest.writeString(serviceTaskId)
        dest.writeString(serviceId)
        dest.writeString(woId)
        dest.writeSerializable(partsCost)
        dest.writeSerializable(laborCost)
        dest.writeSerializable(totalCost)
        dest.writeInt(mAction)
        // The enum goes out by name, and SyncStatus.valueOf on the reading side throws
        // IllegalArgumentException for a name the enum no longer has.
        dest.writeString(syncStatus.name)
    }
}
