/*
 * Converts CheckEmailResponseDTO to and from a JSON object with keys success, code and message,
 * handing each value to an Int or String adapter taken from Moshi. Reading records in a bit mask
 * which keys appeared. If all three appeared, it calls the plain constructor; otherwise it calls
 * the defaults constructor so that missing fields take their declared defaults. Writing always
 * emits all three keys, and an explicit JSON null for any key makes reading throw.
 */
package ixdavel.andriod.lanteza.core.data.auth.remote.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CheckEmailResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckEmailResponseDTO>() {
  /**
   * selectName returns 0, 1 or 2 for these keys by position, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "code", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Looked up by reflection once and then reused; it is volatile so other threads see the stored
   * reference.
   */
  @Volatile
  private var constructorRef: Constructor<CheckEmailResponseDTO>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CheckEmailResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): CheckEmailResponseDTO {
    var success: Int? = 0
    var code: Int? = 0
    var message: String? = null
    // Every bit starts set, meaning not yet read, and bits 0, 1 and 2 are cleared when success,
    // code and message are read. For example, reading only success and code leaves 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value is 0xfffffff8 only when all three low bits are cleared; a repeated key just clears
    // the same bit again.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters were read, call the constructor directly.
      return CheckEmailResponseDTO(
          success = success!!,
          code = code!!,
          message = message!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val constructorRef = this.constructorRef ?:
          CheckEmailResponseDTO::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each bit still set in the mask makes the constructor use that field's declared default, so
      // the null message passed here becomes an empty string.
      return constructorRef.newInstance(
          success,
          code,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckEmailResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    intAdapter.toJson(writer, value_.success)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
