/*
 * Converts OdoValidationResponse to and from a JSON object with the names "key" and "value",
 * handing the nested object to the OdoValidationResponseValue adapter. fromJson records in a bit
 * mask which fields appeared. If both appeared it calls the plain constructor. Otherwise it calls
 * the Kotlin default-arguments constructor, found by reflection and cached in constructorRef.
 * toJson always writes both fields.
 */
package ixdavel.andriod.lanteza.core.data.common.remote.respone

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OdoValidationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OdoValidationResponse>() {
  /**
   * selectName returns the position of a name in this list, so case 0 is "key" and case 1 is
   * "value".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "key")

  private val odoValidationResponseValueAdapter:
      JsonAdapter<OdoValidationResponse.OdoValidationResponseValue> =
      moshi.adapter(OdoValidationResponse.OdoValidationResponseValue::class.java, emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<OdoValidationResponse>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OdoValidationResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): OdoValidationResponse {
    reader.beginObject()
    // Starts with all bits set, and each field read clears its bit (bit 0 key, bit 1 value), so a
    // bit still set marks a parameter left to its default.
    var mask0 = -1
    var key: String? = null
    var `value_`: OdoValidationResponse.OdoValidationResponseValue? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            // An explicit JSON null throws here instead of falling back to the default empty key.
            key = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("key", "key", reader)
                mask0 = mask0 and 1.inv()
        }
        1 -> {
            `value_` = odoValidationResponseValueAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("value__", "value", reader)
                mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1 and 2 from -1 gives -4, so both fields were present and the !! casts cannot
    // fail.
    if (mask0 == -4) {
        return OdoValidationResponse(
            key = key!!,
            value = `value_`!!
        )
    } else {
      // Example: with only "key" present, mask0 is -2. Bit 1 is still set, so the constructor
      // ignores the null value_ and builds the default OdoValidationResponseValue(). The trailing
      // null fills the DefaultConstructorMarker slot.
      val localConstructor: Constructor<OdoValidationResponse> = this.constructorRef ?:
          OdoValidationResponse::class.java.getDeclaredConstructor(String::class.java,
              OdoValidationResponse.OdoValidationResponseValue::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          key,
          `value_`,
          mask0,
          null
      )
    }
  }

  /**
   * A null top-level value throws; callers that need JSON null wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: OdoValidationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    odoValidationResponseValueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
