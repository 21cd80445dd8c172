/*
 * Reads and writes SendStartDateRequest as a JSON object keyed email and querystring, with one
 * Moshi String adapter serving both fields. During parsing, keys may come in any order, unlisted
 * keys are skipped, and a null value for either key throws. If email is absent parsing fails, but
 * an absent querystring leads to a reflective constructor call that fills in the class default;
 * that constructor is looked up once and then reused. Writing always emits email, then
 * querystring.
 */
package ixdavel.andriod.lanteza.core.data.auth.remote

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SendStartDateRequestJsonAdapter : com.squareup.moshi.JsonAdapter<SendStartDateRequest> {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "querystring")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String>

  @Volatile
  private var constructorRef: Constructor<SendStartDateRequest>? = null

  public constructor(moshi: Moshi) : super() {
    this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SendStartDateRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): SendStartDateRequest {
    var email: String? = null
    var queryString: String? = null
    // Starts with every bit set; reading querystring clears bit 1, so the value 0xfffffffd marks
    // that nothing is left to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not email or querystring, so its name and value are
      // skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "email", "email", reader)
        }
        1 -> {
          queryString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "queryString", "querystring", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      // Every parameter was read, so the primary constructor can be called directly.
      return SendStartDateRequest(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          queryString = queryString as String,
      )
    }
    // The volatile cache lets later calls reuse the lookup; concurrent first calls may each look
    // it up, with the same result.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // Synthetic constructor taking the defaults mask, so the default queryString applies.
      localConstructor = SendStartDateRequest::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
      )
      this.constructorRef = localConstructor
    }
    // Passes mask0 with bit 1 still set so the default queryString is used, plus null for the
    // marker argument.
    return localConstructor.newInstance(
        email ?: throw Util.missingProperty("email", "email", reader),
        queryString,
        mask0,
        null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendStartDateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("querystring")
    stringAdapter.toJson(writer, value_.queryString)
    writer.endObject()
  }
}
