/*
 * Converts OdoHintResponse to and from a JSON object with the two fields key and value, and hands
 * the nested value object to a delegate adapter obtained from Moshi. Reading checks each name
 * against a fixed option table, keeps each matched field in a local and skips unknown names. The
 * response is built only after the object closes, so a missing or null field throws an exception
 * instead of giving a partial object.
 */
package ixdavel.andriod.lanteza.core.data.common.remote.respone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoHintResponse.Value

class OdoHintResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OdoHintResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val valueAdapter: JsonAdapter<Value> = moshi.adapter(Value::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(${OdoHintResponse::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): OdoHintResponse {
        var key: String? = null
        var value_: Value? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for key, 1 for value and -1 for any other name; if a name
            // repeats, the last one wins, e.g. {"key":"a","key":"b",...} gives key b.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OdoHintResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OdoHintResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
