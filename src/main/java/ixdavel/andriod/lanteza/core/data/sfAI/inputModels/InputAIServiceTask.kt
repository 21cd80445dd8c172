/*
 * Carries a vehicle's unit, optional make, model, fuel type, type and year, plus the candidate
 * tasks, mapped to JSON by Moshi and passed between Android components as a Parcelable.
 * writeToParcel lays the fields out in a fixed order, and the Creator reads them back in that same
 * order, so both sides must change together. Each AvailableTask is written inline after a count,
 * using its own writeToParcel and CREATOR.
 */
package ixdavel.andriod.lanteza.core.data.sfAI.inputModels

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class InputAIServiceTask(
    @Json(name = "unit")val unit:String,
    @Json(name = "vehicle_make")val vehicleMake:String?,
    @Json(name = "vehicle_model")val vehicleModel:String?,
    @Json(name = "fuel_type")val fuelType:String?,
    @Json(name = "vehicle_type")val vehicleType:String?,
    @Json(name = "year")val vehicleYear:Int?,
    @Json(name = "available_tasks")val availableTasks:List<AvailableTask>):Parcelable {

    /**
     * Id and name are written as two strings and read back with !!, so both must be non-null when
     * parceled.
     */
    data class AvailableTask(@Json(name ="id") val id: String, @Json(name ="name") val name: String): Parcelable {
        class Creator : Parcelable.Creator<AvailableTask> {
            override fun createFromParcel(source: Parcel): AvailableTask = AvailableTask(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<AvailableTask?> = Array(size){ null }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AvailableTask> = Creator()
        }
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeString(name)
            }
    }
    class Creator : Parcelable.Creator<InputAIServiceTask> {
        /**
         * Reads fields in write order: the year flag comes first and the year is read only when
         * the flag is non-zero, then the task count sets how many AvailableTask records follow.
         */
        override fun createFromParcel(source: Parcel): InputAIServiceTask = InputAIServiceTask(source.readString()!!, source.readString(), source.readString(), source.readString(), source.readString(), if (source.readInt()==0) null else source.readInt(),
        mutableListOf<AvailableTask>().apply { repeat(source.readInt()) { add(AvailableTask.CREATOR.createFromParcel(source)) } })
        override fun newArray(size: Int): Array<InputAIServiceTask?> = Array(size){ null }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputAIServiceTask> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(unit)
        writeString(vehicleMake)
        writeString(vehicleModel)
        writeString(fuelType)
        writeString(vehicleType)
        // nullable year: 0 when absent, otherwise a 1 flag followed by the value
        writeInt(when(vehicleYear){null-> 0
        else -> {
            // The flag is written while the argument is evaluated, so it lands before the outer
            // writeInt writes the year.
            writeInt(1)
            vehicleYear
        }})
        writeInt(availableTasks.size)
        availableTasks.forEach {
            it.writeToParcel(this, flags)
        }
    }
}
