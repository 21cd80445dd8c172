/*
 * Builds the reminder sync request body that Moshi turns into JSON using the @Json names, and lets
 * it travel through Android Parcels. ReminderRequest holds the batch header and a list of
 * ReminderSingleReq items. writeToParcel writes the header, the item count, then each item in
 * turn, and createFromParcel reads them back in that same order. Two extension functions map
 * reminder data into a request: one wraps a single entity and picks the operation from a
 * SyncOperation, the other wraps a list of entities as a create batch. Both leave email empty.
 */
package ixdavel.andriod.lanteza.core.data.reminder.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef

/**
 * The header fields syncVersion, source and queryString have defaults, so callers pass only email,
 * operation and reminders. email is a var, so it can be filled in after the request is built.
 */
data class ReminderRequest(
    @Json(name = "sync_version")
    val syncVersion: String = "v3",
    @Json(name = "source")
    val source: String = "mobile",
    @Json(name = "querystring")
    val queryString: String = "add_reminder_v2",
    @Json(name = "email")
    var email: String,
    @Json(name = "operation")
    val operation: String,
    @Json(name = "reminders")
    val reminders: List<ReminderSingleReq>
) : Parcelable {

  /**
   * Holds one reminder row. createFromParcel passes its arguments by position, so the order of
   * these parameters, the order of writes in writeToParcel and the order of reads must all match.
   */
  data class ReminderSingleReq(
      @Json(name = "reminder_id")
      val reminderId: String,
      @Json(name = "user_id")
      val userId: String,
      @Json(name = "veh_id")
      val vehId: String,
      @Json(name = "expense_task_id")
      val expenseTaskId: String?,
      @Json(name = "service_task_id")
      val serviceTaskId: String?,
      @Json(name = "desc")
      val desc: String,
      @Json(name = "due_days")
      val dueDays:Int,
      @Json(name = "due_odo")
      val dueOdo: BigDecimal,
      @Json(name = "due_on_date")
      val dueOnDate:Long,
      @Json(name = "due_on_odo")
      val dueOnOdo: BigDecimal,
      @Json(name = "days_threshold")
      val daysThreshold:Int,
      @Json(name = "odo_threshold")
      val odoThreshold:BigDecimal,
      @Json(name = "emails")
      val emails: String,
      @Json(name = "last_date_of_service")
      val lastDateOfService:Long?,
      @Json(name = "last_odo_of_service")
      val lastOdoOfService:BigDecimal?,
      @Json(name = "type")
      val type:Int,
      @Json(name = "veh_list_array")
      val vehListArray:String,
      @Json(name = "assigned_technician")
      val assignedTechnician:String?,
      @Json(name = "create_wo")
      val createWo: Int,
      @Json(name = "wo_instructions")
      val woInstructions:String,
      @Json(name = "wo_priority")
      val woPriority: Int,
      @Json(name = "action")
      val mAction:Int
  ):Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Nullable strings go through writeString, which accepts null. BigDecimal values go through
     * writeSerializable because Parcel has no decimal writer.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(reminderId)
      parcel.writeString(userId)
      parcel.writeString(vehId)
      parcel.writeString(expenseTaskId)
      parcel.writeString(serviceTaskId)
      parcel.writeString(desc)
      parcel.writeInt(dueDays)
      parcel.writeSerializable(dueOdo)
      parcel.writeLong(dueOnDate)
      parcel.writeSerializable(dueOnOdo)
      parcel.writeInt(daysThreshold)
      parcel.writeSerializable(odoThreshold)
      parcel.writeString(emails)
      // A Long cannot be written as null, so a 0 or 1 flag comes first. For example, null writes
      // only 0, while 5L writes 1 and then 5.
      if(lastDateOfService == null){
        parcel.writeInt(0)
      }else{
        parcel.writeInt(1)
        parcel.writeLong(lastDateOfService)
      }
      // writeSerializable also accepts null, so the nullable lastOdoOfService needs no flag. It is
      // read back with a nullable cast.
      parcel.writeSerializable(lastOdoOfService)
      parcel.writeInt(type)
      parcel.writeString(vehListArray)
      parcel.writeString(assignedTechnician)
      parcel.writeInt(createWo)
      parcel.writeString(woInstructions)
      parcel.writeInt(woPriority)
      parcel.writeInt(mAction)
    }

    companion object CREATOR : Parcelable.Creator<ReminderSingleReq> {
      override fun createFromParcel(parcel: Parcel): ReminderSingleReq{
        // Each non-null String field is read with !!, so a parcel that holds null in one of those
        // slots throws NullPointerException.
        return   ReminderSingleReq(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal,
            parcel.readLong(),
            parcel.readSerializable() as BigDecimal,
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal,
            parcel.readString()!!,
            if(parcel.readInt() == 0){
              // A flag of 0 means writeToParcel wrote no long after it, so nothing more is read
              // for this field.
              null
            }else{
              parcel.readLong()
            },
            parcel.readSerializable() as BigDecimal?,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt())
      }
      /**
       * Returns an array of nulls for the Parcelable framework to fill.
       */
      override fun newArray(size: Int): Array<ReminderSingleReq?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each item is written inline by calling its own writeToParcel, not through writeParcelable, so
   * no class name is stored. The reader must therefore call ReminderSingleReq.createFromParcel
   * directly.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(syncVersion)
    parcel.writeString(source)
    parcel.writeString(queryString)
    parcel.writeString(email)
    parcel.writeString(operation)
    // The count comes before the items so createFromParcel knows how many to read. An empty list
    // writes 0 and nothing after it.
    parcel.writeInt(reminders.size)
    for(req in reminders){
      req.writeToParcel(parcel,flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<ReminderRequest> {
    /**
     * Reads the five header strings in the order they were written, then reads exactly size items
     * back into a list.
     */
    override fun createFromParcel(parcel: Parcel): ReminderRequest {
      var version = parcel.readString()!!
      var source = parcel.readString()!!
      var query = parcel.readString()!!
      var email = parcel.readString()!!
      var operation = parcel.readString()!!
      var size = parcel.readInt()
      val list = mutableListOf<ReminderSingleReq>()
      for(i in 0 until size){
        val req = ReminderSingleReq.createFromParcel(parcel)
        list.add(req)
      }
      return ReminderRequest(
          version,
          source,
          query,
          email,
          operation,
          list
      )
    }

    override fun newArray(size: Int): Array<ReminderRequest?> {
      return arrayOfNulls(size)
    }
  }
}

/**
 * Maps one reminder entity to a single-item request. SyncOperation.ADD becomes "create", and every
 * other value becomes "update". Both vehListArray and vehId take entity.vehId. Null userId and
 * comments become "", a null dueOnDate becomes 0L, and a null dueOnOdo becomes 0.00. The emails
 * list is joined with ":::", so ["a","b"] gives "a:::b" and an empty list gives "".
 */
fun ReminderServiceExpenseVehicleOrganisationRef.toReminderRequest(syncOperation: SyncOperation): ReminderRequest {
    return ReminderRequest(
        email = "",
        operation = when (syncOperation) {
            SyncOperation.ADD -> "create"
            else -> "update"
        }, reminders = listOf(
            ReminderRequest.ReminderSingleReq(
                reminderId = entity.reminderId, //Here clientId will have reminderId
                userId = entity.userId ?: "",
                vehListArray = entity.vehId,
                expenseTaskId = entity.expenseTaskId,
                serviceTaskId = entity.serviceTaskId,
                desc = entity.comments ?: "",
                dueDays = entity.dueDays,
                dueOdo = entity.dueOdo,
                dueOnDate = entity.dueOnDate ?: 0L,
                dueOnOdo = entity.dueOnOdo ?: BigDecimal("0.00"),
                daysThreshold = entity.daysThreshold,
                odoThreshold = entity.odoThreshold,
                emails = entity.emails.joinToString(separator = ":::"),
                lastDateOfService = entity.lastDateOfService,
                lastOdoOfService = entity.lastOdoOfService,
                type = entity.type,
                vehId= entity.vehId,
                assignedTechnician = entity.assignedTechnician,
                createWo = entity.createWorkOrder,
                woInstructions = entity.workOrderInstructions ?: "",
                woPriority = entity.workOrderPriority,
                mAction = entity.mAction
            )
        )
    )
}
/**
 * Applies the same field mapping as the single-entity version to every entity, keeping the list
 * order. An empty list yields a request with no reminders.
 */
fun List<ReminderEntity>.toReminderRequest(): ReminderRequest {
    val dataList = buildList {
        this@toReminderRequest.forEach { entity ->
            add(
                ReminderRequest.ReminderSingleReq(
                    reminderId = entity.reminderId, //Here clientId will have reminderId
                    userId = entity.userId ?: "",
                    vehListArray = entity.vehId,
                    expenseTaskId = entity.expenseTaskId,
                    serviceTaskId = entity.serviceTaskId,
                    desc = entity.comments ?: "",
                    dueDays = entity.dueDays,
                    dueOdo = entity.dueOdo,
                    dueOnDate = entity.dueOnDate ?: 0L,
                    dueOnOdo = entity.dueOnOdo ?: BigDecimal("0.00"),
                    daysThreshold = entity.daysThreshold,
                    odoThreshold = entity.odoThreshold,
                    emails = entity.emails.joinToString(separator = ":::"),
                    lastDateOfService = entity.lastDateOfService,
                    lastOdoOfService = entity.lastOdoOfService,
                    type = entity.type,
                    vehId= entity.vehId,
                    assignedTechnician = entity.assignedTechnician,
                    createWo = entity.createWorkOrder,
                    woInstructions = entity.workOrderInstructions ?: "",
                    woPriority = entity.workOrderPriority,
                    mAction = entity.mAction
                )
            )
        }
    }
    // The operation is always "create" here, whatever state the entities are in, and email is left
    // empty.
    return ReminderRequest(
        email = "", operation = "create", reminders = dataList
    )
}
