/*
 * Holds tasks split into matched and unmatched lists and parcels each list as a count followed by
 * that many AIServiceTask records, matched first. The Creator reads the two lists back in that
 * order and hands each element to AIServiceTask.CREATOR.
 */
package ixdavel.andriod.lanteza.core.data.sfAI.outputModels

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AIReminderSchedule(
    @Json(name = "matched") val matchedTasks:List<AIServiceTask>,
    @Json(name = "unmatched") val unmatchedTasks:List<AIServiceTask>):Parcelable {

    class Creator : Parcelable.Creator<AIReminderSchedule> {
        override fun createFromParcel(source: Parcel): AIReminderSchedule = AIReminderSchedule(
            mutableListOf<AIServiceTask>().apply { repeat(source.readInt()) { add(AIServiceTask.CREATOR.createFromParcel(source)) } },
             mutableListOf<AIServiceTask>().apply { repeat(source.readInt()) { add(AIServiceTask.CREATOR.createFromParcel(source)) } })
        override fun newArray(size: Int): Array<AIReminderSchedule?> = Array(size){ null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AIReminderSchedule> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(matchedTasks.size)
        matchedTasks.forEach {
            it.writeToParcel(this, flags)
        }
        // Unmatched records start right after the last matched one, so the reader must consume the
        // matched count and records first.
        writeInt(unmatchedTasks.size)
        unmatchedTasks.forEach {
            it.writeToParcel(this, flags)
        }
    }
}
