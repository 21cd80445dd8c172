/*
 * Converts VersionInfo, the version details in an upgrade response, between JSON and objects, with
 * fields "app_update" (int), "message" (string) and "version" (long). While reading it maps
 * snake_case JSON names to camelCase properties and clears one mask bit for each field found. It
 * builds the object directly when all three arrived; otherwise it hands the mask to the cached
 * default-argument constructor. Writing always emits all three names in a fixed order.
 */
package ixdavel.andriod.lanteza.core.data.appUpgrade.remote.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "RemoveEmptyClassBody")
public class AppUpgradeResponse_RespBody_VersionInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppUpgradeResponse.RespBody.VersionInfo>() {
    /**
     * The order gives indexes 0, 1 and 2 for app_update, message and version, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_update", "message",
        "version")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "appUpdate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "version")

    /**
     * This holds the default-argument constructor after its first lookup. Volatile lets other
     * threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<AppUpgradeResponse.RespBody.VersionInfo>? = null

    override fun fromJson(reader: JsonReader): AppUpgradeResponse.RespBody.VersionInfo {
        // Bit 0 marks appUpdate, bit 1 marks message and bit 2 marks version. All three start set.
        var mask0 = -1
        reader.beginObject()
        // The numeric fields start at 0 instead of null because they go to primitive int and long
        // parameters, which cannot take null through reflection.
        var appUpdate: Int? = 0
        var message: String? = null
        var version: Long? = 0L
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws for every field here. The error names the
                    // Kotlin property and the JSON name, such as appUpdate and app_update.
                    appUpdate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appUpdate",
                        "app_update", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    version = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                    // 0xfffffffb clears only bit 2, the bit for version.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                else -> {}
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, so it means all fields were read. For
        // example, {"message":"x"} leaves 0xfffffffd: bits 0 and 2 stay set, and the constructor
        // supplies appUpdate and version itself.
        return if (mask0 == 0xfffffff8.toInt()) {
            AppUpgradeResponse.RespBody.VersionInfo(
                appUpdate = appUpdate as Int,
                message = message as String,
                version = version as Long
            )
        } else {
            // Reflection is used only when some field is absent. The lookup matches int, String
            // and long, then the mask and the marker.
            val localConstructor: Constructor<AppUpgradeResponse.RespBody.VersionInfo> =
                this.constructorRef ?:
                AppUpgradeResponse.RespBody.VersionInfo::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // message can be null here only if it was absent, and its set bit tells the
            // constructor to replace it.
            localConstructor.newInstance(appUpdate, message, version, mask0, null)
        }
    }

    /**
     * A null object is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AppUpgradeResponse.RespBody.VersionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_update")
        intAdapter.toJson(writer, value_.appUpdate)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("version")
        longAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("AppUpgradeResponse.RespBody.VersionInfo")
            .append(')')
    }
}
