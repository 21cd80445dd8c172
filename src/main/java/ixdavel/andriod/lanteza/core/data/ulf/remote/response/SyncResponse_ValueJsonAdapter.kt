/*
 * Converts SyncResponse.Value to and from a JSON object with "success" and "action_value" members.
 * Reading notes the members it sees in a bitmask. It then picks the primary constructor, or a
 * cached reflective constructor that applies Kotlin defaults to absent members. Writing emits both
 * members in a fixed order.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [SyncResponse.Value].
 */
class SyncResponse_ValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SyncResponse.Value>() {
    /**
     * Cached on first use of the defaults path; a concurrent first use may look it up twice, and
     * either result is the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SyncResponse.Value>? = null

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("SyncResponse.Value").append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("success", "action_value")

    private  val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "success",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "actionValue",
    )

    override fun fromJson(reader: JsonReader): SyncResponse.Value? {
        var localReader = reader
        var mask0 = -1
        // Starts at 0 rather than null, so when "success" is absent the reflective call still gets
        // a value for the primitive Int parameter. Its set mask bit makes the constructor use the
        // default instead.
        var success: Int? = 0
        localReader.beginObject()

        var actionValue: String? = null

        while (localReader.hasNext()) {
            when (localReader.selectName(options)) {
                -1 -> {
                    localReader.skipName()
                    localReader.skipValue()
                }

                0 -> {
                    // success is non-null, so a JSON null fails here instead of reaching the
                    // constructor.
                    success = intAdapter.fromJson(localReader) ?: throw Util.unexpectedNull(
                        "success",
                        "success",
                        localReader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // A JSON null is accepted and still clears bit 1, so an explicit null
                    // overrides the declared default, while a missing member keeps it.
                    actionValue = nullableStringAdapter.fromJson(localReader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        localReader.endObject()

        // The mask reaches 0xfffffffc only when both members were read; with just "success" it
        // stays 0xfffffffe and the reflective path runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            SyncResponse.Value(
                success = success!!,
                actionValue = actionValue,
            )
        } else {
            val localConstructor: Constructor<SyncResponse.Value> = constructorRef ?: SyncResponse.Value::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            localConstructor.newInstance(
                success,
                actionValue,
                mask0,
                null,
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: SyncResponse.Value?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        intAdapter.toJson(writer, value_.success)
        writer.name("action_value")
        nullableStringAdapter.toJson(writer, value_.actionValue)
        writer.endObject()
    }

}
