/*
 * Moshi adapter for CustomField that matches object names against a fixed table, records in a bit
 * mask which fields were read and builds the result from that mask. Writing always emits both
 * names, passing null values to the nullable string adapter.
 */
package ixdavel.andriod.lanteza.core.data.inventory.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CustomFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomField>() {
    /**
     * The order here fixes what selectName returns: 0 for key, 1 for value, -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")
    /**
     * Caches the reflected constructor across calls; threads racing on first use each look it up
     * and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<CustomField>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CustomField").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomField {
        var key: String? = null
        var value: String? = null
        // Starts with every bit set; reading key clears bit 0 and reading value clears bit 1, and
        // bits left set mark parameters that take their Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties were present, so the primary constructor can be used directly.
        if (mask0 == 0xfffffffc.toInt()) {
            return CustomField(key = key, value = value)
        }
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<CustomField> =
            this.constructorRef
                ?: CustomField::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The mask tells the defaults constructor which arguments to replace, and the trailing
        // null fills its marker parameter.
        return localConstructor.newInstance(key,
            value,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: CustomField?) {
        // Null is rejected here, so nullable values need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
