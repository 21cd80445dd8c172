/*
 * Holds one inspection task result in a form Moshi can read and write as JSON and Android can pass
 * between components as a Parcelable. The Parcelable code is written by hand, so the fields are
 * written in a fixed order and a nested Creator reads them back in that same order. An extension
 * function turns a submitted inspection into one such entity per task. Fields that do not apply to
 * a task are marked with -1000.
 */
package ixdavel.andriod.lanteza.core.data.inspection.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import app.format.UnitConversions.distanceConversionFactor
import app.format.UnitConversions.multiplyByDistance
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem

/**
 * Inspection or the fields to check for in an inspection.
 */
@JsonClass(generateAdapter = true)
data class InspectionDetailEntity(
  @Json(name = "inspection_detail_id") val inspectionDetailId: String = "",
  @Json(name = "inspection_id") val inspectionId: String = "",
  @Json(name = "task_id") val taskId: String = "",
  @Json(name = "org_id") val orgId: Long = 0,
  @Json(name = "pass") val pass: Int = 0,
  @Json(name = "value") val value: String = "",
  @Json(name = "image") @ReceiptStringToArrayAnnotation val inspectionImage: List<String> = emptyList(),
  @Json(name = "comments") val comments: String = "",
  @Json(name = "action") val mAction: Int = 1
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order must stay in step with createFromParcel. Reordering or adding a field on only
   * one side corrupts every value read after it.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(inspectionDetailId)
      writeString(inspectionId)
      writeString(taskId)
      writeLong(orgId)
      writeInt(pass)
      writeString(value)
      writeStringList(inspectionImage)
      writeString(comments)
      writeInt(mAction)
    }
  }

  class Creator : Parcelable.Creator<InspectionDetailEntity> {
    /**
     * Arguments follow the write order. The string reads are asserted non-null, which holds
     * because every string field is non-nullable when written.
     */
    override fun createFromParcel(parcel: Parcel): InspectionDetailEntity =
      InspectionDetailEntity(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt()
      )

    override fun newArray(size: Int): Array<InspectionDetailEntity?> = arrayOfNulls(size)
  }

  companion object {
    const val TABLE_NAME = "INSPECTION_DETAILS"
    const val FOREIGN_KEY_INSPECTION_TASK_ID = "taskId"
    const val FOREIGN_KEY_INSPECTION_ID = "inspectionId"

    @JvmField
    val CREATOR: Parcelable.Creator<InspectionDetailEntity> = Creator()
  }
}

/**
 * Maps every task, in order and with none skipped, to one entity tagged with the submission id,
 * the organisation id and the item's mAction.
 */
fun InspectionSubmissionItem.toInspectionDetails(organisationEntity: OrganisationEntity) : List<InspectionDetailEntity>{

    // This factor converts from the item's primaryMeter to the organisation's distance unit. Only
    // odometer tasks use it.
    val conversionFactor = distanceConversionFactor(organisationEntity.distance,
        primaryMeter)

    val result = mutableListOf<InspectionDetailEntity>()
    inspectionTasks.forEach {task ->
        if(!task.taskId.startsWith("odometer")) {
            result.add(InspectionDetailEntity(
                inspectionDetailId = task.detailId,
                inspectionId = inspectionSubmissionId,
                taskId = task.taskId,
                orgId = organisationEntity.orgId,
                pass = when {
                    // The branch order matters. A task that needs no pass gets -1000 whatever its
                    // answer. Otherwise an unanswered task gets 2, a pass gets 1 and a fail gets
                    // 0.
                    task.passRequired.not() -> -1000
                    task.taskPassOrFail == null -> 2
                    task.taskPassOrFail == true -> 1
                    else -> 0
                },
                value = if(task.valueRequired) task.taskValue else "-1000",
                inspectionImage = if(task.imageRequired) task.taskImages else listOf("-1000"),
                comments = task.comments,
                mAction = mAction
            ))
        }else{

            // Odometer tasks always store -1000 as pass, always keep their images, and store the
            // converted reading as text in value.
            result.add(InspectionDetailEntity(
                inspectionDetailId = task.detailId,
                inspectionId = inspectionSubmissionId,
                taskId = task.taskId,
                orgId = organisationEntity.orgId,
                pass = -1000,
                value = multiplyByDistance(task.taskOdometer, conversionFactor).toString(),
                inspectionImage = task.taskImages,
                comments = task.comments,
                mAction = mAction
            ))
        }
    }
    // Returns a read-only copy, so callers cannot modify the working list.
    return result.toList()
}
