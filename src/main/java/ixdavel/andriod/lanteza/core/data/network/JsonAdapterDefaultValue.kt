/*
 * Wraps a Moshi adapter so that a JSON null reads as a fixed default instead of null, while every
 * other value and every write goes to the delegate.
 */
package ixdavel.andriod.lanteza.core.data.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class JsonAdapterDefaultValue<T : Any>(private val delegate: JsonAdapter<T>,

                                                private val defaultValue: T) : JsonAdapter<T>() {

    @FromJson
    override fun fromJson(reader: JsonReader): T? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            // Consumes the null token; without it the reader would still sit on the null when the
            // next value is read.
            reader.skipValue()
            defaultValue
        } else {
            delegate.fromJson(reader)
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: T?) {
        return delegate.toJson(writer, value)
    }
}
