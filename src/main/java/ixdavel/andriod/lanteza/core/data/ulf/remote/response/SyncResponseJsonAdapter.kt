/*
 * Converts SyncResponse to and from a JSON object with "key" and "value" members, passing each
 * member to an adapter taken from the given Moshi. Reading notes in a bitmask which members
 * appeared. It then calls the primary constructor, or, if a member was missing, a cached
 * reflective constructor that lets Kotlin fill in the declared defaults. Writing always emits both
 * members in the same order.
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
 * Moshi adapter that reads and writes [SyncResponse].
 */
class SyncResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SyncResponse>() {
    /**
     * Looked up on first use of the defaults path and cached here; threads that race on that first
     * use may each look it up, and the last write replaces an equivalent reference.
     */
    @Volatile
    private var constructorRef: Constructor<SyncResponse>? = null

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("SyncResponse").append(')')
        }
    }

    /**
     * The order of names fixes the indexes that selectName returns: 0 for "key", 1 for "value",
     * matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private  val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "key",
    )

    private val valueAdapter: JsonAdapter<SyncResponse.Value> = moshi.adapter(
        SyncResponse.Value::class.java, emptySet(),
        "value",
    )

    override fun fromJson(reader: JsonReader): SyncResponse? {
        var localReader = reader
        // Every bit starts set; reading a member clears its bit, so any bit still set later marks
        // an absent argument.
        var mask0 = -1
        localReader.beginObject()

        var key: String? = null
        var value: SyncResponse.Value? = null

        while (localReader.hasNext()) {
            when (localReader.selectName(options)) {
                -1 -> {
                    localReader.skipName()
                    localReader.skipValue()
                }

                0 -> {
                    // A JSON null is not stored; it raises an error built from the property name,
                    // the JSON name and the reader.
                    key = stringAdapter.fromJson(localReader) ?: throw Util.unexpectedNull(
                        "key",
                        "key",
                        localReader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    value = valueAdapter.fromJson(localReader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        localReader
                    )
                    mask0 = mask0 and 2.inv()
                }


            }
        }
        localReader.endObject()

        // Reading both members, in either order, takes -1 to 0xfffffffc, so both casts hold and no
        // defaults are needed.
        return if (mask0 == 0xfffffffc.toInt()) {
            SyncResponse(
                key = key as String,
                value = value as SyncResponse.Value,
            )
        } else {
            // The extra Int receives the mask so Kotlin replaces absent arguments with their
            // declared defaults; the trailing marker parameter gets null.
            val localConstructor: Constructor<SyncResponse> = constructorRef ?: SyncResponse::class.java.getDeclaredConstructor(
                String::class.java,
                SyncResponse.Value::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            localConstructor.newInstance(
                key,
                value,
                mask0,
                null,
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: SyncResponse?
    ) {
        // Null input is refused, so callers that write nullable values must wrap this adapter.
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
