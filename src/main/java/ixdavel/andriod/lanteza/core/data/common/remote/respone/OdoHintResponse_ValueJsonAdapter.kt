/*
 * Reads and writes the nested Value of an odometer hint as a JSON object: the odohint_data array
 * of strings maps to odohintData and the integer success maps to success. It follows the same
 * pattern as the outer hint adapter: names are matched against a fixed option table and unknown
 * ones are skipped. Both fields must be present and non-null when the object closes, or an
 * exception is thrown.
 */
package ixdavel.andriod.lanteza.core.data.common.remote.respone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoHintResponse.Value

class OdoHintResponse_ValueJsonAdapter(moshi: Moshi) : JsonAdapter<Value>() {
    private val options: JsonReader.Options = JsonReader.Options.of("odohint_data", "success")

    /**
     * Types.newParameterizedType keeps the String element type, which a plain List class reference
     * would lose to erasure.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "odohintData")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "success")

    override fun toString(): String = "GeneratedJsonAdapter(OdoHintResponse.Value)"

    override fun fromJson(reader: JsonReader): Value {
        var odohintData: List<String>? = null
        var success: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> odohintData = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("odohintData", "odohint_data", reader)
                1 -> success = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Value(
            odohintData = odohintData ?: throw Util.missingProperty("odohintData", "odohint_data",
                    reader),
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    /**
     * Writes the fields in a fixed order, e.g. {"odohint_data":["a"],"success":1}; a null Value
     * throws unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Value?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odohint_data")
        listOfStringAdapter.toJson(writer, value_.odohintData)
        writer.name("success")
        intAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
