/*
 * Converts OrgSyncResponse to and from a JSON object with a string key and a nested value object,
 * handing the nested object to the Moshi adapter for OrgSyncResponse.Value. Reading tracks in a
 * bitmask which of the two keys appeared. With both keys present it calls the constructor
 * directly; otherwise it reflectively calls a cached constructor that fills absent properties with
 * their defaults.
 */
package ixdavel.andriod.lanteza.core.data.organisation

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OrgSyncResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrgSyncResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "key")

    private val valueAdapter: JsonAdapter<OrgSyncResponse.Value> =
        moshi.adapter<OrgSyncResponse.Value>(OrgSyncResponse.Value::class.java, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<OrgSyncResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrgSyncResponse)"

    override fun fromJson(reader: JsonReader): OrgSyncResponse {
        var key: String? = null
        var value_: OrgSyncResponse.Value? = null
        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either key fails the read instead of falling back to the
                    // default.
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared. Example: {"key":"a"} leaves mask
        // 0xfffffffe, so the still-set bit 1 tells the reflective constructor to use the default
        // Value().
        return if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OrgSyncResponse(
                key = key as String,
                value = value_ as OrgSyncResponse.Value
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            (this.constructorRef ?: OrgSyncResponse::class.java.getDeclaredConstructor(String::class.java,
                OrgSyncResponse.Value::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
            }).newInstance(key, value_, mask, null)
        }
    }

    /**
     * Always writes both keys; a null input throws, so nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OrgSyncResponse?) {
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
}
