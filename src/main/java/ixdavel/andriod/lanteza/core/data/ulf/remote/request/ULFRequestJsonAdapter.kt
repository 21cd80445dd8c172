/*
 * Converts between a JSON object and ULFRequest, mapping six snake-case keys onto the
 * constructor's parameters. The init block builds the key table and the adapters for each value
 * type once, and fromJson and toJson reuse them. fromJson stores each value it reads in a local
 * and clears one bit of an int mask per key. When the object closes, it calls the plain
 * constructor if all six keys were seen. Otherwise it calls a reflective constructor that fills
 * the unread parameters with their declared defaults. toJson writes the same six keys in the same
 * order, so its output reads back with every bit cleared.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.request

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ULFRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ixdavel.andriod.lanteza.core.data.ulf.remote.request.ULFRequest>() {
    /**
     * Holds the default-filling constructor, looked up on the first read that misses a key. It is
     * volatile so that a lookup made on one thread is seen by the others, and a race only repeats
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ixdavel.andriod.lanteza.core.data.ulf.remote.request.ULFRequest>? = null
    /**
     * selectName returns a key's position in this list, or -1 for a key not in it, so the order
     * here must match the branch numbers in fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?>
    private val longAdapter: com.squareup.moshi.JsonAdapter<kotlin.Long>
    /**
     * Serves querystring and sub_querystring. Unlike email, a null from this adapter makes
     * fromJson throw.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String?>
    private val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int>

    init {
        options = com.squareup.moshi.JsonReader.Options.of("email", "min_date", "last_updated_at",
            "querystring", "sub_querystring", "request_type")
        val emptySet = emptySet<Nothing>()
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet,
            "email")
        longAdapter = moshi.adapter(Long::class.javaPrimitiveType, emptySet,
            "minDate")
        stringAdapter = moshi.adapter(
            String::class.java, emptySet,
            "queryString")
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet,
            "requestType")
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ixdavel.andriod.lanteza.core.data.ulf.remote.request.ULFRequest {
        var email: String? = null
        // These values are placeholders. For an absent key, the mask tells the constructor to use
        // the class's own default instead, so these numbers do not reach the result.
        var minDate: kotlin.Long? = 0L
        var lastUpdatedAt: kotlin.Long? = 0L
        var queryString: kotlin.String? = null
        var subQueryString: kotlin.String? = null
        var requestType: kotlin.Int? = 0
        // Starts with all 32 bits set, and reading key i clears bit i. For example, reading only
        // email and min_date leaves 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and dropped, so extra fields in the payload do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is kept as null here, while every other key throws on null.
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for a required field throws the exception built by
                    // Util.unexpectedNull, which names the property, the key and the reader's
                    // path. A repeated key overwrites the earlier value, and its bit is already
                    // clear.
                    minDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minDate",
                        "min_date", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lastUpdatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdatedAt",
                        "last_updated_at", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    queryString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("queryString",
                        "querystring", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    subQueryString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subQueryString",
                        "sub_querystring", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    requestType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestType",
                        "request_type", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is the start value with the low six bits cleared, meaning every key in the
        // table was read. Since none of those reads can yield null, the casts below hold.
        return if (mask0 == 0xffffffc0.toInt()) {
            ULFRequest(
                email = email,
                minDate = minDate as kotlin.Long,
                lastUpdatedAt = lastUpdatedAt as kotlin.Long,
                queryString = queryString as String,
                subQueryString = subQueryString as String,
                requestType = requestType as kotlin.Int
            )
        } else {
            // Unread parameters take their defaults through the synthetic constructor and the mask
            val localConstructor: Constructor<ULFRequest> = this.constructorRef
                ?: ULFRequest::class.java.getDeclaredConstructor(String::class.java, kotlin.Long::class.javaPrimitiveType,
                        kotlin.Long::class.javaPrimitiveType, String::class.java, String::class.java,
                        kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Passes the six values, then the mask, whose set bits name the parameters to default,
            // then null for the marker parameter.
            localConstructor.newInstance(
                email,
                minDate,
                lastUpdatedAt,
                queryString,
                subQueryString,
                requestType,
                mask0,
                null
            ) as ULFRequest
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
        value: ixdavel.andriod.lanteza.core.data.ulf.remote.request.ULFRequest?) {
        // A null value is rejected. Callers that need null written must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        // Email is passed even when null. Whether the name and null appear in the output depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("min_date")
        longAdapter.toJson(writer, value.minDate)
        writer.name("last_updated_at")
        longAdapter.toJson(writer, value.lastUpdatedAt)
        writer.name("querystring")
        stringAdapter.toJson(writer, value.queryString)
        writer.name("sub_querystring")
        stringAdapter.toJson(writer, value.subQueryString)
        writer.name("request_type")
        intAdapter.toJson(writer, value.requestType)
        writer.endObject()
    }

    /**
     * Capacity 32 equals the built text's length: a 21-character prefix, the 10-character class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ULFRequest").append(')')
    }
}
