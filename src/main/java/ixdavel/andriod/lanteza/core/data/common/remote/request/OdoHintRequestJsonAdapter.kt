/*
 * Converts OdoHintRequest to and from JSON with Moshi. fromJson accepts keys in any order, skips
 * unknown ones, and throws on explicit nulls and on missing required keys. It records in mask0
 * whether querystring appeared: if it did, it calls the constructor directly, and otherwise it
 * uses the Kotlin defaults constructor, which is looked up by reflection once and then cached.
 * toJson always writes all four keys.
 */
package ixdavel.andriod.lanteza.core.data.common.remote.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OdoHintRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OdoHintRequest>() {
  /**
   * selectName returns the index of the key in this list, so cases 0 to 3 in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "email", "veh_id", "date_to_check", "querystring"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "email")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "filterDateEnd")

  @Volatile
  private var constructorRef: Constructor<OdoHintRequest>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OdoHintRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): OdoHintRequest {
    var email: String? = null
    var vehId: String? = null
    var filterDateEnd: Long? = null
    var querystring: String? = null
    // Bit 3 (value 8) stands for querystring, the fourth parameter and the only one with a
    // default. A set bit means the default is used, so starting at -1 requests every default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here, while an absent key is caught only after the loop by
          // missingProperty.
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        }
        1 -> {
          vehId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehId", "veh_id", reader)
        }
        2 -> {
          filterDateEnd = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterDateEnd",
              "date_to_check", reader)
        }
        3 -> {
          querystring = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("querystring", "querystring",
              reader)
          // Clearing bit 3 turns -1 into 0xfffffff7, which is -9 as an Int and records that
          // querystring was supplied.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -9 means querystring was read, so it is non-null here; a mask of -1 means it was
    // absent and the default must come from the defaults constructor.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OdoHintRequest(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          vehId = vehId ?: throw Util.missingProperty("vehId", "veh_id", reader),
          filterDateEnd = filterDateEnd ?: throw Util.missingProperty("filterDateEnd", "date_to_check", reader),
          querystring = querystring as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OdoHintRequest> = this.constructorRef ?:
          OdoHintRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The arguments match the defaults constructor: the four values, then the mask, whose set
      // bit 3 makes it substitute "getOdometerFromDate", then null for the marker parameter.
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          vehId ?: throw Util.missingProperty("vehId", "veh_id", reader),
          filterDateEnd ?: throw Util.missingProperty("filterDateEnd", "date_to_check", reader),
          querystring,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OdoHintRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("veh_id")
    stringAdapter.toJson(writer, value_.vehId)
    writer.name("date_to_check")
    longAdapter.toJson(writer, value_.filterDateEnd)
    writer.name("querystring")
    stringAdapter.toJson(writer, value_.querystring)
    writer.endObject()
  }
}
