/*
 * Converts OrgSyncResponse.Value to and from a JSON object with org_id, success and user_created.
 * org_id and user_created accept JSON null, while a null success fails the read. A bitmask records
 * which keys appeared, so an absent key takes the property's default while an explicit null is
 * kept as null. The reflective constructor used for absent keys is cached after its first lookup.
 */
package ixdavel.andriod.lanteza.core.data.organisation

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OrgSyncResponse_ValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrgSyncResponse.Value>() {
    private val options: JsonReader.Options = JsonReader.Options.of("org_id", "success",
        "user_created")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "orgId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "success")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "userCreated")

    @Volatile
    private var constructorRef: Constructor<OrgSyncResponse.Value>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrgSyncResponse.Value)"

    override fun fromJson(reader: JsonReader): OrgSyncResponse.Value {
        var orgId: Long? = null
        var success: Int = 0
        // This starts as null, yet an absent user_created still ends as 0, because its mask bit
        // stays set and the constructor applies the default; "user_created": null clears the bit
        // and keeps null.
        var userCreated: Int? = null
        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here because orgId is nullable; reading the key
                    // clears its bit even when its value is null.
                    orgId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    success = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
                        reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    userCreated = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits are cleared. Example: {"success":1} gives mask
        // 0xfffffffd, so orgId takes null and userCreated takes 0 from the defaults.
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OrgSyncResponse.Value(
                orgId = orgId,
                success = success,
                userCreated = userCreated
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            (this.constructorRef ?: OrgSyncResponse.Value::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
            }).newInstance(orgId, success, userCreated, mask, null)
        }
    }

    /**
     * A null orgId or userCreated is written as a JSON null, which JsonWriter drops together with
     * its key unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: OrgSyncResponse.Value?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("org_id")
        nullableLongAdapter.toJson(writer, value.orgId)
        writer.name("success")
        intAdapter.toJson(writer, value.success)
        writer.name("user_created")
        nullableIntAdapter.toJson(writer, value.userCreated)
        writer.endObject()
    }
}
