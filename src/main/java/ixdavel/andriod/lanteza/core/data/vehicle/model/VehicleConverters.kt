/*
 * Room type converters that store a DocumentVehicle list as JSON array text through Moshi's array
 * adapter, not the All_Documents wrapper. Each element keeps its document_name, and its qualified
 * items and visible fields still use their custom adapters.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.model

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi

class VehicleConverters(private val moshi: Moshi) {
    @TypeConverter
    fun fromAdditionalDocument(additionalDocument: List<DocumentVehicle>?): String {
        val adapter = moshi.adapter(Array<DocumentVehicle>::class.java)
        return adapter.toJson(additionalDocument?.toTypedArray())
    }

    @TypeConverter
    fun toAdditionalDocument(additionalDocuments: String): List<DocumentVehicle>? {
        val adapter = moshi.adapter(Array<DocumentVehicle>::class.java)
        return adapter.fromJson(additionalDocuments)?.toList()
    }
}
