/*
 * Reads and writes FetchWorkOrderNumberResponse.Value, mapping the JSON names "success" and
 * "user_data" to the success and userData properties. It uses the same presence bitmask as the
 * outer response adapter: each field read clears one bit. When a field is missing, the
 * default-arguments constructor supplies 0 or an empty list. Each list element is parsed through
 * the adapter Moshi supplies for UserData.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.remote.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class FetchWorkOrderNumberResponse_ValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchWorkOrderNumberResponse.Value>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "user_data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "success")

    /**
     * The parameterized type is needed because List::class.java alone erases the element type, so
     * Moshi would not know to parse each element as UserData.
     */
    private val listOfUserDataAdapter: JsonAdapter<List<FetchWorkOrderNumberResponse.Value.UserData>>
            = moshi.adapter(Types.newParameterizedType(List::class.java, FetchWorkOrderNumberResponse.Value.UserData::class.java),
            emptySet(), "userData")

    @Volatile
    private var constructorRef: Constructor<FetchWorkOrderNumberResponse.Value>? = null

    override fun fromJson(reader: JsonReader): FetchWorkOrderNumberResponse.Value {
        // success starts at 0 rather than null. Even so, when "success" is missing its bit stays
        // set, so the constructor's default is used.
        var success: Int? = 0
        var userData: List<FetchWorkOrderNumberResponse.Value.UserData>? = null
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
                    success = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("success", "success", reader)
                    // Bit 0 tracks success and bit 1 tracks userData. JSON with only "user_data"
                    // leaves mask0 at 0xfffffffd, which differs from 0xfffffffc, so the reflective
                    // path is taken.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userData = listOfUserDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userData", "user_data", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The direct constructor is used only when both bits are cleared. The !! casts cannot fail
        // here, because each field was given a non-null value when its bit was cleared.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            FetchWorkOrderNumberResponse.Value(
                    success = success!!,
                    userData = userData!!
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FetchWorkOrderNumberResponse.Value> =
                this.constructorRef ?:
                FetchWorkOrderNumberResponse.Value::class.java
                        .getDeclaredConstructor(Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(success, userData, mask0, null)
        }
    }

    /**
     * A null Value is rejected. Both keys are written even when userData is empty.
     */
    override fun toJson(writer: JsonWriter, value: FetchWorkOrderNumberResponse.Value?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        intAdapter.toJson(writer, value.success)
        writer.name("user_data")
        listOfUserDataAdapter.toJson(writer, value.userData)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("FetchWorkOrderNumberResponse.Value")
                .append(')')
    }
}
