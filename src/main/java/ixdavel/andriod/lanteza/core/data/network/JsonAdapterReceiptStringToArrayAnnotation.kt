/*
 * Reads a list of strings that may arrive as null, as one string joined with ":::", or as a JSON
 * array. Writing turns a null or empty list into "" and hands any other list to the delegate, so
 * "" reads back as an empty list.
 */
package ixdavel.andriod.lanteza.core.data.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class JsonAdapterReceiptStringToArrayAnnotation(private val delegate: JsonAdapter<Any?>) : JsonAdapter<List<String>>() {

    @FromJson
    override fun fromJson(reader: JsonReader): List<String>? {
        return when {
            reader.peek() == JsonReader.Token.NULL -> {
                reader.skipValue()
                // A JSON null reads as an empty list rather than null.
                emptyList()
            }

            reader.peek() == JsonReader.Token.STRING -> {
                val str = reader.nextString() ?: ""

                // Checked separately because splitting "" would give one empty element, [""],
                // instead of an empty list.
                val strings = if (str.isEmpty()) {
                    emptyList()
                } else {
                    str.split(":::")
                }

                ArrayList<String>().apply {
                    // Pieces equal to the text "null" are dropped: "a:::null:::b" gives [a, b].
                    strings.forEach { if (it != "null") add(it) }
                }
            }

            else -> {
                // Arrays and any other token are read by the delegate and cast to a list of
                // strings.
                delegate.fromJson(reader) as List<String>?
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: List<String>?) {
        when {
            value.isNullOrEmpty() -> {
                writer.value("")
            }

            else -> {
                return delegate.toJson(writer, value)
            }
        }
    }
}
