/*
 * Converts AvailableDataResponse to and from a JSON object with the keys success, code, message
 * and data, handing each value to an adapter obtained from the supplied Moshi instance. Reading
 * matches keys against a prebuilt option list, skips unknown keys, keeps defaults for absent keys
 * and rejects explicit nulls. Writing always emits all four keys in that fixed order.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class AvailableDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableDataResponse>() {

	/**
	 * The index order here fixes the branch numbers in fromJson: success is 0, code 1, message 2
	 * and data 3.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("success", "code", "message", "data")

	/**
	 * One Int adapter serves both success and code.
	 */
	private val intAdapter: JsonAdapter<Int> =  moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "success")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

	private val availableDataAdapter: JsonAdapter<AvailableData> = moshi.adapter(AvailableData::class.java, emptySet(), "data")

	override  fun toString(): String {
		return "GeneratedJsonAdapter(AvailableDataResponse)"
	}

	override fun fromJson(reader: JsonReader): AvailableDataResponse {
		// Defaults match the data class, so a missing key leaves its field at 0, an empty string
		// or an empty AvailableData; if a key is repeated, the last value wins.
		var resSuccess: Int = 0
		var resCode: Int = 0
		var resMessage: String = ""
		var resData: AvailableData = AvailableData()
		reader.beginObject()
		while (reader.hasNext()) {
			when(reader.selectName(options)) {
				// A key that is present with a JSON null throws instead of keeping the default.
				0 ->	resSuccess = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
				1 -> resCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
				2 -> resMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
				3 ->	resData =  availableDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return AvailableDataResponse(resSuccess,
			resCode,
			resMessage,
			resData)
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, value_: AvailableDataResponse?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("success")
		intAdapter.toJson(writer, value_.success)
		writer.name("code")
		intAdapter.toJson(writer, value_.code)
		writer.name("message")
		stringAdapter.toJson(writer, value_.message)
		writer.name("data")
		availableDataAdapter.toJson(writer, value_.data)
		writer.endObject()
	}
}
