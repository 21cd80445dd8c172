/*
 * Room type converters that store a list of WorkOrderLog as a single JSON array string and read it
 * back. Each call fetches a Moshi array adapter from the injected Moshi and converts between the
 * list and an array.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.model

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi

class WorkOrderLogConverters(private val moshi: Moshi) {

    @TypeConverter
    fun fromLog(logs: List<WorkOrderLog>?): String {
        return moshi.adapter(Array<WorkOrderLog>::class.java)
            .toJson(logs?.toTypedArray())
    }

    @TypeConverter
    fun toLog(logs: String): List<WorkOrderLog>? {
        return moshi.adapter(Array<WorkOrderLog>::class.java)
            .fromJson(logs)
            ?.toList()
    }
}
