/*
 * Reads and writes FetchWorkOrderNumberResponse with Moshi, handing the two properties to a String
 * adapter and to the Value adapter taken from the same Moshi instance. fromJson records in a
 * bitmask which fields were present. If both were present, it calls the primary constructor. If
 * either was absent, it calls the Kotlin default-arguments constructor so the declared defaults
 * fill the gaps. toJson writes both fields for any non-null value.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.remote.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class FetchWorkOrderNumberResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchWorkOrderNumberResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val valueAdapter: JsonAdapter<FetchWorkOrderNumberResponse.Value> =
            moshi.adapter(FetchWorkOrderNumberResponse.Value::class.java, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<FetchWorkOrderNumberResponse>? = null

    override fun fromJson(reader: JsonReader): FetchWorkOrderNumberResponse {
        var key: String? = null
        var value: FetchWorkOrderNumberResponse.Value? = null
        // A bit left set marks a parameter whose default must be used. Reading "key" clears bit 0
        // and reading "value" clears bit 1, so -1 becomes 0xfffffffc once both are seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for either field throws instead of falling back to the
                    // default.
                    key = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "key", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    value = valueAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value__", "value", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            FetchWorkOrderNumberResponse(
                    key = key!!,
                    value = value!!
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FetchWorkOrderNumberResponse> = this.constructorRef
                    ?: FetchWorkOrderNumberResponse::class.java.getDeclaredConstructor(String::class.java,
                            FetchWorkOrderNumberResponse.Value::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The mask makes the constructor apply defaults for the bits still set. With only
            // "key" read, mask0 is 0xfffffffd, so value becomes Value() while key keeps the parsed
            // string. The trailing null fills the marker slot.
            localConstructor.newInstance(key, value, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FetchWorkOrderNumberResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("FetchWorkOrderNumberResponse").append(')')
    }
}
