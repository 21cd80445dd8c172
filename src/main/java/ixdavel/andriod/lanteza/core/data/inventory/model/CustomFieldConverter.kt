/*
 * Room type converter that stores a CustomField list as one JSON array string through the injected
 * Moshi and reads it back.
 */
package ixdavel.andriod.lanteza.core.data.inventory.model

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi

class CustomFieldConverter(private val moshi: Moshi) {

    @TypeConverter
    fun fromCustomField(customField: List<CustomField>?): String {
        val type = Array<CustomField>::class.java
        val jsonAdapter = moshi.adapter(type)
        return jsonAdapter.toJson(customField?.toTypedArray())
    }

    @TypeConverter
    fun toCustomField(customField: String): List<CustomField>? {
        val type = Array<CustomField>::class.java
        val jsonAdapter = moshi.adapter(type)
        // A stored JSON null gives a null list through the safe call; otherwise the parsed array
        // is turned into a List.
        return jsonAdapter.fromJson(customField)?.toList()
    }
}
