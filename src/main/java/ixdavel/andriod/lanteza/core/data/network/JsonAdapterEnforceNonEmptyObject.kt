/*
 * Reads a value through the delegate only when it is a JSON object with at least one member. Empty
 * objects and non-object values are consumed and read as null. Writes go straight to the delegate.
 */
package ixdavel.andriod.lanteza.core.data.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class JsonAdapterEnforceNonEmptyObject<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<T>() {

    @FromJson
    override fun fromJson(reader: JsonReader): T? {
        // Inspect a copy so the real reader is only handed to the delegate for non-empty objects
        val clone = reader.peekJson()

        if (clone.peek() == JsonReader.Token.BEGIN_OBJECT) {
            clone.beginObject()

            if (clone.hasNext()) {
                clone.close()
                // The delegate gets the untouched real reader, so it parses the object from its
                // opening brace.
                return delegate.fromJson(reader)
            }
        }

        clone.close()
        // Skips the whole value on the real reader, for example "{}" or "[1,2]", so parsing of the
        // enclosing document resumes at the next token.
        reader.skipValue()
        return null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: T?) {
        return delegate.toJson(writer, value)
    }
}
