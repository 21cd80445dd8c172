/*
 * Holds a vehicle reminder in a form that Moshi reads from JSON and that Android can pass around
 * as a Parcelable, along with mappers that build it from domain service and expense reminder
 * items. writeToParcel and Creator handle the fields in one fixed order, and a 0/1 flag comes
 * before each nullable long. Each mapper converts the item's due interval to days and derives a
 * trigger time in epoch seconds. It also derives an odometer trigger, scaled by a factor taken
 * from the organisation's distance unit and the item's primary meter. Service items get type 0 and
 * expense items get type 1.
 */
package ixdavel.andriod.lanteza.core.data.reminder.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem
import java.util.Calendar

/**
 * Defaults let a missing JSON key fall back to zero, empty or null, and BigDecimal("0.00") keeps a
 * scale of two; emails goes through the ReceiptStringToArrayAnnotation qualifier.
 */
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

    // Every field is written here in the same position that Creator reads it back, so adding or
    // reordering a field means changing both places together.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reminderId)
        dest.writeLong(orgId)
        dest.writeString(vehId)
        dest.writeString(userId)
        dest.writeString(expenseTaskId)
        dest.writeString(serviceTaskId)
        dest.writeInt(daysThreshold)
        // BigDecimals go in as Serializable objects, and the nullable ones come back as null
        // through readSerializable.
        dest.writeSerializable(odoThreshold)
        dest.writeInt(dueDays)
        dest.writeSerializable(dueOdo)
        dest.writeSerializable(dueOnOdo)
        // writeLong cannot take null, so a 0 flag stands alone for null, while a 1 flag is
        // followed by the value.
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
        dest.writeStringList(emails)
        dest.writeInt(createWorkOrder)
        dest.writeString(assignedTechnician)
        dest.writeInt(workOrderPriority)
        dest.writeString(workOrderInstructions)
        dest.writeString(comments)
        dest.writeInt(mAction)
        // The enum is stored by its name, and Creator restores it with valueOf, which throws on
        // any name the enum lacks.
        dest.writeString(syncStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "REMINDERS"
        const val SERVICE_REMINDER_TABLE = "REMINDERS_SERVICE"
        const val EXPENSE_REMINDER_TABLE = "REMINDERS_EXPENSE"


        /**
         * These three values match the names of this class's properties.
         */
        const val FOREIGN_KEY_SERVICE_TASK = "serviceTaskId"
        const val FOREIGN_KEY_EXPENSE_TASK = "expenseTaskId"
        const val FOREIGN_KEY_TECHNICIAN = "assignedTechnician"

        @JvmField
        val CREATOR: Parcelable.Creator<ReminderEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ReminderEntity> {
        /**
         * Arguments are positional in constructor order, and reminderId, vehId and the email list
         * are asserted non-null.
         */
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

/**
 * Builds a service reminder, with lastOdo standing in when no odometer trigger can be derived.
 */
fun ReminderServiceItem.toReminderEntity(
    lastOdo: BigDecimal,
    organisationEntity: OrganisationEntity
): ReminderEntity {

    // Converts the due interval into days: 1 = weeks, 2 = months, 3 = years
    val dueDays = if (this.dueDays != null && this.dueDays == 0) {
        0
    } else {
        // A count of zero stays zero whatever the unit; otherwise 3 with unit 2 becomes 90 days,
        // and any other unit keeps the count unchanged.
        when (dueDaysUnit) {
            1 -> (this.dueDays!! * 7)
            2 -> (this.dueDays!! * 30)
            3 -> (this.dueDays!! * 365)
            else -> this.dueDays
        }
    }

    val distanceUnit = organisationEntity.distance

    // This factor scales the odometer difference below and is not applied to lastOdo.
    val distanceConversionFactor =
        UnitConversions.distanceConversionFactor(distanceUnit, this.primaryMeter)
    // Trigger time in seconds: the reminder date moved back by the due days
    val reminderTriggerTime = if (this.firstReminder!!.reminderDate != null) {
        // Calendar uses the default time zone, and going back by DAY_OF_MONTH crosses month ends,
        // so 5 April minus 7 days gives 29 March.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this.firstReminder!!.reminderDate!!
        calendar.add(Calendar.DAY_OF_MONTH, -dueDays!!)
        // Milliseconds are divided down to whole seconds, the same unit used for dueOnDate.
        calendar.timeInMillis / 1000
    } else {
        // With no reminder date, the trigger becomes the current time in seconds.
        System.currentTimeMillis() / 1000L
    }
    // This is null when the first reminder has no odometer or no due odometer is set, and then
    // the trigger uses lastOdo.
    // Otherwise an odometer of 10000 with dueOdo 500 gives 9500 before scaling.
    val rawOdoDiff = this.firstReminder!!.reminderOdo?.let { firstReminderOdo ->
        this.dueOdo?.let { dueOdo -> firstReminderOdo.subtract(dueOdo) }
    }
    // Only the derived difference is multiplied by the factor, while the lastOdo fallback is
    // stored as given.
    val reminderOdoTriggerRaw = rawOdoDiff?.let { diff ->
        UnitConversions.multiplyByDistance(diff, distanceConversionFactor)
    } ?: lastOdo

    // dueOnDate is the raw reminder date in seconds, or 0 with no date, while lastDateOfService
    // holds the earlier trigger time.
    return ReminderEntity(
        reminderId = this.reminderId,
        orgId = organisationEntity.orgId,
        vehId = this.vehId,
        userId = this.userId,
        expenseTaskId = null,
        serviceTaskId = serviceTaskId,
        // Stored in days, as dueDays is and as the item reads it back (its unit from the count).
        daysThreshold = getNotifyDays(),
        odoThreshold = odoThreshold ?: BigDecimal("0.00"),
        dueDays = dueDays ?: 0,
        dueOdo = dueOdo ?: BigDecimal("0.00"),
        dueOnOdo = if (this.dueOdo != null) {
            // The first reminder's odometer is stored unscaled here and can be null; without a
            // dueOdo this field is 0.00.
            this.firstReminder!!.reminderOdo
        } else BigDecimal("0.00"),
        dueOnDate = (this.firstReminder!!.reminderDate ?: 0L) / 1000,
        lastDateOfService = reminderTriggerTime,
        lastOdoOfService = reminderOdoTriggerRaw,
        type = 0,
        emails = email,
        createWorkOrder = if (this.createWorkOrder) 1 else 0,
        assignedTechnician = technicianId,
        workOrderPriority = workOrderPriority,
        workOrderInstructions = workOrderInstruction,
        comments = this.comments,
        mAction = mAction,
        syncStatus = syncStatus

    )
}

/**
 * Follows the same steps as the service mapper but fills expenseTaskId instead of serviceTaskId
 * and sets type to 1.
 */
fun ReminderExpenseItem.toReminderEntity(
    lastOdo: BigDecimal,
    organisationEntity: OrganisationEntity
): ReminderEntity {
    // Converts the due interval into days: 1 = weeks, 2 = months, 3 = years
    val dueDays = if (this.dueDays != null && this.dueDays == 0) {
        0
    } else {
        // Zero stays zero; 2 weeks under unit 1 becomes 14 days, and unknown units pass the count
        // through.
        when (dueDaysUnit) {
            1 -> (this.dueDays!! * 7)
            2 -> (this.dueDays!! * 30)
            3 -> (this.dueDays!! * 365)
            else -> this.dueDays
        }
    }

    val distanceUnit = organisationEntity.distance

    val distanceConversionFactor =
        UnitConversions.distanceConversionFactor(distanceUnit, this.primaryMeter)
    // Trigger time in seconds: the reminder date moved back by the due days
    val reminderTriggerTime = if (this.firstReminder!!.reminderDate != null) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this.firstReminder!!.reminderDate!!
        calendar.add(Calendar.DAY_OF_MONTH, -dueDays!!)
        calendar.timeInMillis / 1000
    } else {
        System.currentTimeMillis() / 1000L
    }
    // Both values must be present: 12000 minus 1000 gives 11000 before scaling, and otherwise the
    // result is null.
    val reminderOdo =
        if (this.firstReminder!!.reminderOdo != null && this.dueOdo != null) this.firstReminder!!.reminderOdo!!.subtract(
            this.dueOdo!!
        ) else null
    // The difference is scaled by the factor, or lastOdo is used unscaled when no difference
    // exists.
    val reminderOdoTriggerRaw = reminderOdo?.let { reminderOdo ->
        UnitConversions.multiplyByDistance(reminderOdo, distanceConversionFactor)
    } ?: lastOdo
    // Expense reminders carry no work order, so those fields are fixed at 0, null and an empty
    // string.
    return ReminderEntity(
        reminderId = this.reminderId,
        orgId = organisationEntity.orgId,
        vehId = this.vehId,
        userId = this.userId,
        serviceTaskId = null,
        expenseTaskId = expenseTaskId,
        // Stored in days, as dueDays is and as the item reads it back (its unit from the count).
        daysThreshold = getNotifyDays(),
        odoThreshold = odoThreshold ?: BigDecimal("0.00"),
        dueDays = dueDays ?: 0,
        dueOdo = dueOdo ?: BigDecimal("0.00"),
        dueOnOdo = if (this.dueOdo != null) {
            // As with service items, this stores the first reminder's odometer unscaled whenever
            // dueOdo is set.
            this.firstReminder!!.reminderOdo
        } else BigDecimal("0.00"),
        dueOnDate = (this.firstReminder!!.reminderDate ?: 0L) / 1000,
        lastDateOfService = reminderTriggerTime,
        lastOdoOfService = reminderOdoTriggerRaw,
        type = 1,
        emails = email,
        createWorkOrder = 0,
        assignedTechnician = null,
        workOrderPriority = 0,
        workOrderInstructions = "",
        comments = this.comments,
        mAction = this.mAction,
        syncStatus = this.syncStatus

    )
}
