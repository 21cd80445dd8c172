/*
 * Describes one maintenance task with optional distance and day intervals, a distance unit and
 * optional labor and parts costs, mapped from JSON by Moshi and parceled in a fixed field order.
 * Display helpers turn the day interval into a count and a plural label. getParsedTime and
 * getParsedTimeUnit pick the unit with the same divisibility checks, so their results stay paired.
 */
package ixdavel.andriod.lanteza.core.data.sfAI.outputModels

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.format.DateTimeUtils
import com.squareup.moshi.Json
import ixdavel.andriod.lanteza.R
import java.math.BigDecimal
import java.util.UUID

data class AIServiceTask(
    @Json(name = "id")val id:String = "",
    @Json(name = "task_name")val taskName:String = "",
    @Json(name = "odo_interval")val odoInterval:BigDecimal? =null,
    @Json(name = "time_interval")val timeInterval:Int? = null,
    val odoUnit:String = "",
    @Json(name = "labor_cost")val laborCost:BigDecimal? = null,
    @Json(name = "parts_cost")val partsCost:BigDecimal? = null
    ):Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy and is not
     * parceled. Each construction, unparceling included, gets a new random value.
     */
    val uuid = UUID.randomUUID().toString()

    class Creator : Parcelable.Creator<AIServiceTask> {
        // Fields are read in the order writeToParcel writes them. Id, taskName and odoUnit are
        // read with !!, and the interval flag comes before its value.
        override fun createFromParcel(source: Parcel): AIServiceTask = AIServiceTask(source.readString()!!,source.readString()!!,source.readSerializable() as BigDecimal?, if (source.readInt()==0) null else source.readInt(),
            source.readString()!!, source.readSerializable() as BigDecimal?, source.readSerializable() as BigDecimal? )
        override fun newArray(size: Int): Array<AIServiceTask?> = Array(size){ null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AIServiceTask> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(taskName)
        writeSerializable(odoInterval)
        // nullable interval: 0 when absent, otherwise a 1 flag followed by the value
        writeInt(when(timeInterval){null-> 0
        else -> {
            // The flag is written while the argument is evaluated, before the outer writeInt
            // writes the interval itself.
            writeInt(1)
            timeInterval!!
        }})
        writeString(odoUnit)
        writeSerializable(laborCost)
        writeSerializable(partsCost)
    }

    fun hasOdoInterval(): Boolean {
        // A distance interval that DateTimeUtils.isZeroValue reports as zero counts as absent, the
        // same as null.
        return !(odoInterval == null || DateTimeUtils.isZeroValue(odoInterval))
    }
    fun hasTimeInterval(): Boolean {
        // Zero days counts as absent, the same as null.
        return !(timeInterval == null || timeInterval == 0)
    }
    /**
     * Converts days to a count in the largest whole unit, checking years, then months, then weeks,
     * else days. 730 gives 2, 60 gives 2, 14 gives 2 and 10 gives 10. 420 gives 14 because it is a
     * multiple of 30 but not of 365.
     */
    fun getParsedTime(): Int {
        return if(timeInterval != null){
            if(timeInterval!! % 365 == 0){
                timeInterval!!/365
            } else {
                if(timeInterval!! % 30 == 0){
                    timeInterval!!/30
                } else {
                    if(timeInterval!! % 7 == 0){
                        timeInterval!! /7
                    } else {
                        timeInterval
                    }
                }
            }
        } else {
            // A missing interval reports 0. An interval of 0 instead takes the first branch and
            // also gives 0, since 0 is divisible by 365.
            0
        }
    }
    fun getParsedTimeUnit(context: Context): String {
        var timeUnitString:String? = null
        // For example, 420 days is not a multiple of 365 but is a multiple of 30, so the months
        // plural is chosen with quantity 14, matching getParsedTime.
        if(timeInterval != null){
            timeUnitString= if(timeInterval!! % 365 == 0){
                context.resources.getQuantityString(R.plurals.time_unit_years,timeInterval!!/365)
            } else {
                if(timeInterval!! % 30 == 0){
                    context.resources.getQuantityString(R.plurals.time_unit_months,timeInterval!!/30)
                } else {
                    if(timeInterval!! % 7 == 0){
                        context.resources.getQuantityString(R.plurals.time_unit_weeks,timeInterval!! /7)
                    } else {
                        context.resources.getQuantityString(R.plurals.time_unit_days,timeInterval!!)
                    }
                }
            }
            if(timeUnitString == null){
                timeUnitString = context.resources.getQuantityString(R.plurals.time_unit_weeks,0)
            }
        } else {
            // With no interval, the weeks plural with quantity 0 is returned, which pairs with
            // getParsedTime returning 0.
            timeUnitString = context.resources.getQuantityString(R.plurals.time_unit_weeks,0)
        }
        return timeUnitString!!
    }

}
