/*
 * Converts the app-upgrade response between JSON and AppUpgradeResponse, reading "key" as a string
 * and "value" through the adapter Moshi gives for RespBody. fromJson records which fields arrived
 * in a bit mask. It uses the plain constructor when both fields arrived and the Kotlin
 * default-argument constructor when any is missing. toJson always writes both fields in a fixed
 * order.
 */
package ixdavel.andriod.lanteza.core.data.appUpgrade.remote.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "RemoveEmptyClassBody")
public class AppUpgradeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppUpgradeResponse>() {
    /**
     * The order of names sets the indexes selectName returns, so "key" maps to branch 0 and
     * "value" maps to branch 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "key")

    private val respBodyAdapter: JsonAdapter<AppUpgradeResponse.RespBody> =
        moshi.adapter(AppUpgradeResponse.RespBody::class.java, emptySet(), "value")

    /**
     * The constructor is looked up once and then reused. Volatile makes the stored reference
     * visible to other threads, and two racing threads at worst each look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AppUpgradeResponse>? = null

    override fun fromJson(reader: JsonReader): AppUpgradeResponse {
        // All bits start set. Bit 0 stands for key and bit 1 for value, and clearing a bit records
        // that the field was read.
        var mask0 = -1
        reader.beginObject()
        var key: String? = null
        var value: AppUpgradeResponse.RespBody? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name has both its name and its value skipped, so the reader stays
                    // on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is refused here, so a null key below can only mean the
                    // property was absent.
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                        "key",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    value = respBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value",
                        "value", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                else -> {}
            }
        }
        reader.endObject()
        // Both bits are cleared only when both fields arrived, which gives 0xfffffffc. For
        // example, {"key":"a"} leaves 0xfffffffd and takes the else branch.
        return if (mask0 == 0xfffffffc.toInt()) {
            AppUpgradeResponse(
                key = key as String,
                value = value as AppUpgradeResponse.RespBody
            )
        } else {
            // This is the Kotlin default-argument constructor: the real parameters, an int mask
            // and a marker. Set mask bits tell it which arguments to replace with their defaults.
            val localConstructor: Constructor<AppUpgradeResponse> = this.constructorRef ?:
                AppUpgradeResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    AppUpgradeResponse.RespBody::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // A missing field is passed as null here, with its bit still set in mask0.
            localConstructor.newInstance(key, value, mask0, null)
        }
    }

    /**
     * A null object is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AppUpgradeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        respBodyAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AppUpgradeResponse").append(')')
    }
}
