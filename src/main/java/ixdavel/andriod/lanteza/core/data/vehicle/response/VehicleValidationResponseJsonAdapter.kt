/*
 * Converts VehicleValidationResponse to and from JSON without reflection. fromJson walks the
 * object's keys, matches them against a fixed list of names, and passes each value to a shared Int
 * or String adapter. toJson writes the three fields in a fixed order. All three properties are
 * required and non-null in both directions.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleValidationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleValidationResponse>() {
  /**
   * selectName returns index 0, 1 or 2 for these names in this order, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success",
      "message",
      "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = "GeneratedJsonAdapter(" + "VehicleValidationResponse" + ")"

  override fun fromJson(reader: JsonReader): VehicleValidationResponse {
    var success: Int? = null
    var message: String? = null
    var data: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws at once rather than being stored.
        0 -> success = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        2 -> data = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and throws here; a duplicate key keeps
    // the last value read.
    return VehicleValidationResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleValidationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    intAdapter.toJson(writer, value_.success)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    intAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
