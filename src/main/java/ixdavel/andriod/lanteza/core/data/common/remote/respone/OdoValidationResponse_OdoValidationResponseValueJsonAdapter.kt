/*
 * Converts OdoValidationResponseValue to and from a JSON object with the names screen_name, date,
 * odometer and success, delegating each field to the Moshi adapter for its type. fromJson clears
 * one bit of mask0 for each field found. When all four arrive it calls the constructor directly.
 * Otherwise it passes the mask to the Kotlin default-arguments constructor, looked up by
 * reflection and cached in constructorRef, so absent fields take their declared defaults. toJson
 * writes all four fields in a fixed order.
 */
package ixdavel.andriod.lanteza.core.data.common.remote.respone

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class OdoValidationResponse_OdoValidationResponseValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<OdoValidationResponse.OdoValidationResponseValue>() {
  /**
   * selectName returns the position in this list, matching cases 0 to 3 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("screen_name", "date", "odometer",
      "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "screenName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "date")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "odometer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "success")

  @Volatile
  private var constructorRef:
      Constructor<OdoValidationResponse.OdoValidationResponseValue>? = null

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("OdoValidationResponse.OdoValidationResponseValue")
      .append(')')
    }

  override fun fromJson(reader: JsonReader):
      OdoValidationResponse.OdoValidationResponseValue {
    var screenName: String? = null
    // date and success hold 0 until read. When they are absent, their mask bits stay set and the
    // constructor uses its own defaults rather than these placeholders.
    var date: Long = 0L
    var odometer: BigDecimal? = null
    var success: Int = 0
    reader.beginObject()
    // Bit 0 is screenName, bit 1 date, bit 2 odometer and bit 3 success; a set bit means that
    // parameter was not in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            screenName = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("screenName", "screen_name", reader)
                mask0 = mask0 and 1.inv()
        }
        1 -> {
            date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            // A JSON null odometer throws rather than falling back to the "0.00" default.
            odometer = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odometer",
                "odometer", reader)
            mask0 = mask0 and 4.inv()
        }
        3 -> {
            success = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
                reader)
            mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 2, 4 and 8 from -1 gives -16, so every field was read.
    if (mask0 == -16) {
        return OdoValidationResponse.OdoValidationResponseValue(
            screenName = screenName!!,
            date = date,
            odometer = odometer!!,
            success = success
        )
    } else {
      // Example: {"screen_name":"x","odometer":1.5} clears bits 0 and 2, giving mask0 = -6. Bits 1
      // and 3 remain set, so date and success take their declared defaults 0L and 0. The
      // constructor takes the four fields, the mask Int and a DefaultConstructorMarker, which
      // receives null.
      val localConstructor: Constructor<OdoValidationResponse.OdoValidationResponseValue> =
          this.constructorRef ?:
          OdoValidationResponse.OdoValidationResponseValue::class.java.getDeclaredConstructor(
              java.lang.String::class.java, Long::class.javaPrimitiveType,
          BigDecimal::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          screenName,
          date,
          odometer,
          success,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; wrap with nullSafe() to allow JSON null. Every field is written, defaults
   * included, so an unset date appears as 0.
   */
  override fun toJson(writer: JsonWriter, value_: OdoValidationResponse.OdoValidationResponseValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("screen_name")
    stringAdapter.toJson(writer, value_.screenName)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("odometer")
    bigDecimalAdapter.toJson(writer, value_.odometer)
    writer.name("success")
    intAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
