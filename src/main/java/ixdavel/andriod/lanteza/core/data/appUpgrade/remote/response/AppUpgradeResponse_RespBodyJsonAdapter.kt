/*
 * Converts the RespBody part of the upgrade response between JSON and objects, handling an int
 * "success" and an optional "version_data" object. fromJson follows the same mask scheme as the
 * outer response: each field read clears one bit. When both bits are clear it calls the plain
 * constructor; otherwise it calls the cached default-argument constructor. toJson writes both
 * names every time, passing versionData on even when it is null.
 */
package ixdavel.andriod.lanteza.core.data.appUpgrade.remote.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "RemoveEmptyClassBody")
public class AppUpgradeResponse_RespBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppUpgradeResponse.RespBody>() {
    /**
     * The indexes follow this order: 0 is "success" and 1 is "version_data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "version_data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "success")

    private
        val nullableVersionInfoAdapter: JsonAdapter<AppUpgradeResponse.RespBody.VersionInfo?> =
            moshi.adapter(AppUpgradeResponse.RespBody.VersionInfo::class.java, emptySet(),
                "versionData")

    /**
     * This caches the default-argument constructor after its first reflective lookup, so later
     * partial objects skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppUpgradeResponse.RespBody>? = null

    override fun fromJson(reader: JsonReader): AppUpgradeResponse.RespBody {
        // Bit 0 marks success and bit 1 marks versionData. A bit left set means that field was not
        // in the JSON.
        var mask0 = -1
        reader.beginObject()
        // success starts at 0 rather than null because it fills a primitive int parameter, and
        // reflection cannot pass null for a primitive.
        var success: Int? = 0
        var versionData: AppUpgradeResponse.RespBody.VersionInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for success throws, naming the property and its JSON name.
                    success = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Unlike success, an explicit null is accepted here. It still clears bit 1, so
                    // the null is kept instead of being replaced by a default.
                    versionData = nullableVersionInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                else -> {}
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits 0 and 1 were cleared. For example, {"success":1} alone leaves
        // 0xfffffffd, and versionData is then left to the constructor's default.
        return if (mask0 == 0xfffffffc.toInt()) {
            AppUpgradeResponse.RespBody(
                success = success as Int,
                versionData = versionData
            )
        } else {
            val localConstructor: Constructor<AppUpgradeResponse.RespBody> = this.constructorRef ?:
                AppUpgradeResponse.RespBody::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    AppUpgradeResponse.RespBody.VersionInfo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // mask0 is handed to the constructor so it replaces each argument whose bit is still
            // set. The trailing null fills the marker parameter.
            localConstructor.newInstance(success, versionData, mask0, null)
        }
    }

    /**
     * A null object is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AppUpgradeResponse.RespBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        intAdapter.toJson(writer, value_.success)
        writer.name("version_data")
        nullableVersionInfoAdapter.toJson(writer, value_.versionData)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AppUpgradeResponse.RespBody").append(')')
    }
}
