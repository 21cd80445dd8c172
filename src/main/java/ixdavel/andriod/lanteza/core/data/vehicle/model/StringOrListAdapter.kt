/*
 * Reads a value that may be either a string or an array of strings as one String, keeping the
 * first array element. Writing always goes through the delegate as a plain string, so ["a","b"]
 * reads as "a" and is written back as "a".
 */
package ixdavel.andriod.lanteza.core.data.vehicle.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class StringOrListAdapter(private val delegate: JsonAdapter<String>) : JsonAdapter<String>() {
    @FromJson
    override fun fromJson(reader: JsonReader): String? {
        return when(reader.peek()) {
            JsonReader.Token.STRING -> {
                reader.nextString()
            }
            JsonReader.Token.BEGIN_ARRAY -> {
                val list = mutableListOf<String>()
                reader.beginArray()
                while (reader.hasNext()) {
                    // Every element passes through the delegate and must be a string, even though
                    // only the first is kept.
                    list.add(delegate.fromJson(reader) as String)
                }
                reader.endArray()
                list[0]// only interested in first element in list
            }
            else -> {
                delegate.fromJson(reader) // any other token is left to the delegate
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: String?) {
        delegate.toJson(writer, value)
    }
}
