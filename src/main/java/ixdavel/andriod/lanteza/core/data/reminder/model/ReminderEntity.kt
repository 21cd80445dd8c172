package ixdavel.andriod.lanteza.core.data.reminder.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

@JsonClass(generateAdapter = true)
data class ReminderEntity(
    @Json(name = "reminder_id")
    var reminderId: String = "",

    @Json(name = "org_id")
    var orgId: Long = 0L,

    @Json(name = "veh_id")
    var vehId: String = "",

    @Json(name = "user_id")
    var userId: String? = "",

    @Json(name = "expense_task_id")
    var expenseTaskId: String? = null,

    @Json(name = "service_task_id")
    var serviceTaskId: String? = null,

    @Json(name = "days_threshold")
    var daysThreshold: Int = 0,

    @Json(name = "odo_threshold")
    var odoThreshold: BigDecimal = BigDecimal("0.00"),

    @Json(name = "due_days")
    var dueDays: Int = 0,

    @Json(name = "due_odo")
    var dueOdo: BigDecimal = BigDecimal("0.00"),

    @Json(name = "due_on_odo")
    var dueOnOdo: BigDecimal? = BigDecimal("0.00"),

    @Json(name = "due_on_date")
    var dueOnDate: Long? = 0L,

    @Json(name = "last_date_of_service")
    var lastDateOfService: Long? = 0L,

    @Json(name = "last_odo_of_service")
    var lastOdoOfService: BigDecimal? = BigDecimal("0.00"),

    @Json(name = "type")
    var type: Int = 0,

    @Json(name = "emails")
    @ReceiptStringToArrayAnnotation
    var emails: List<String> = listOf(),

    @Json(name = "create_wo")
    var createWorkOrder: Int = 0,

    @Json(name = "assigned_technician")
    var assignedTechnician: String? = "",

    @Json(name = "wo_priority")
    var workOrderPriority: Int = 0,

    @Json(name = "wo_instructions")
    var workOrderInstructions: String? = "",

    @Json(name = "description")
    var comments: String? = "",

    @Json(name = "action")
    var mAction: Int = 0,

    var syncStatus: SyncStatus = SyncStatus.OdoValidated,

    ) : Parcelable {

    // Fields are written positionally, and Creator.createFromParcel reads them back in the same
    // order into the constructor. Adding, removing or reordering a field here without the same
    // change there misaligns every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reminderId)
        dest.writeLong(orgId)
        dest.writeString(vehId)
        dest.writeString(userId)
        dest.writeString(expenseTaskId)
        dest.writeString(serviceTaskId)
        dest.writeInt(daysThreshold)
        // BigDecimal values go through writeSerializable, which keeps their scale and allows null
        // for the nullable odometer fields.
        dest.writeSerializable(odoThreshold)
        dest.writeInt(dueDays)
        dest.writeSerializable(dueOdo)
        dest.writeSerializable(dueOnOdo)
        // A 0/1 flag comes before each nullable Long, because writeLong cannot carry null. The
        // reader checks the flag before calling readLong.
        if (dueOnDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dueOnDate!!)
        }
        if (lastDateOfService == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(lastDateOfService!!)
        }
        dest.writeSerializable(lastOdoOfService)
        dest.writeInt(type)
        // The reader applies !! to this list, relying on emails never being null.
        dest.writeStringList(emails)
        dest.writeInt(createWorkOrder)
        dest.writeString(assignedTechnician)
        dest.writeInt(workOrderPriority)
        dest.writeString(workOrderInstructions)
        dest.writeString(comments)
        dest.writeInt(mAction)
        // The enum is stored by name and restored with SyncStatus.valueOf, which throws if the
        // name matches no constant.
        dest.writeString(syncStatus.name)
    }

    // Zero because the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "REMINDERS"
        const val SERVICE_REMINDER_TABLE = "REMINDERS_SERVICE"
        const val EXPENSE_REMINDER_TABLE = "REMINDERS_EXPENSE"


        /**
         * These values equal the Kotlin property names of the task and technician references.
         */
        const val FOREIGN_KEY_SERVICE_TASK = "serviceTaskId"
        const val FOREIGN_KEY_EXPENSE_TASK = "expenseTaskId"
        const val FOREIGN_KEY_TECHNICIAN = "assignedTechnician"

        @JvmField
        val CREATOR: Parcelable.Creator<ReminderEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ReminderEntity> {
        override fun createFromParcel(parcel: Parcel): ReminderEntity {
            return ReminderEntity(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal?,
                // A leading 0/1 flag marks whether the nullable long follows
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                SyncStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ReminderEntity?> {
            return arrayOfNulls(size)
        }
    }
}
