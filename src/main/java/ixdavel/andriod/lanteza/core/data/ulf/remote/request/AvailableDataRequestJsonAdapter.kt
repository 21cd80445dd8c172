/*
 * Moshi JSON adapter that reads and writes the three fields of AvailableDataRequest one by one.
 * fromJson accepts the fields in any order and records in a bit mask which ones were present. It
 * then calls the primary constructor when all three were present, or otherwise the Kotlin defaults
 * constructor, so that omitted fields take their declared defaults. That defaults constructor is
 * looked up by reflection on first need and then cached.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableDataRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailableDataRequest>() {
    /**
     * The names are listed in option order, so selectName returns 0 for email, 1 for querystring,
     * 2 for tables and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "querystring",
            "tables")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "querystring")

    private val mapOfStringLongAdapter: JsonAdapter<Map<String, Long>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Long::class.javaObjectType), emptySet(), "tables")

    @Volatile
    private var constructorRef: Constructor<AvailableDataRequest>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AvailableDataRequest").append(')') }

    override fun fromJson(reader: JsonReader): AvailableDataRequest {
        var email: String? = null
        var querystring: String? = null
        var tables: Map<String, Long>? = null
        // Bits 0, 1 and 2 start set and are cleared as email, querystring and tables are read; a
        // bit still set tells the defaults constructor to use that parameter's default.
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
                    // An explicit JSON null for email stays null instead of becoming the
                    // empty-string default, since the bit is still cleared.
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    querystring = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than replaced by the default;
                    // only a missing key gets the default.
                    if (querystring == null) {
                        throw Util.unexpectedNull("querystring", "querystring", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    tables = mapOfStringLongAdapter.fromJson(reader)
                    if (tables == null) {
                        throw Util.unexpectedNull("tables", "tables", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared. Example: a body with only email gives
        // mask0 = -1 and 0x1.inv() = 0xfffffffe, so querystring and tables are passed as null and
        // become check_available_data and an empty map.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AvailableDataRequest(
                email = email,
                querystring = querystring as String,
                tables = tables as Map<String, Long>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                AvailableDataRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                email,
                querystring,
                tables,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws, and the three names are written in declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: AvailableDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("querystring")
        stringAdapter.toJson(writer, value_.querystring)
        writer.name("tables")
        mapOfStringLongAdapter.toJson(writer, value_.tables)
        writer.endObject()
    }
}
