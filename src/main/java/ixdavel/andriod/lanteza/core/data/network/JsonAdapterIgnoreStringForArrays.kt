/*
 * Lets a value arrive either as normal JSON or as a JSON string holding JSON text. A string token
 * is read, one pair of surrounding double quotes is removed, and the remaining text is parsed by
 * the delegate; any other token goes to the delegate directly.
 */
package ixdavel.andriod.lanteza.core.data.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class JsonAdapterIgnoreStringForArrays<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<T>() {

    @FromJson
    override fun fromJson(reader: JsonReader): T? {
        return when {
            reader.peek() == JsonReader.Token.STRING -> {
                val str = reader.nextString()
                // removeSurrounding only strips when both ends are quotes: "\"[1,2]\"" becomes
                // "[1,2]", while "[1,2]" stays unchanged.
                val trimedStr = str.removeSurrounding("\"")

                if (trimedStr.isNotEmpty()) {
                    delegate.fromJson(trimedStr)
                } else {
                    // An empty string, or one that was only a pair of quotes, reads as null
                    // without calling the delegate.
                    null
                }
            }

            else -> {
                delegate.fromJson(reader)
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: T?) {
        return delegate.toJson(writer, value)
    }
}
