/*
 * Converts OdoValidationRequest to and from a JSON object with seven snake_case keys. It reads and
 * writes the six text fields through one shared String adapter and odo through a BigDecimal
 * adapter. fromJson matches each name against the options table by index and records the fields it
 * has seen in a bit mask. When every field was seen, it calls the primary constructor directly.
 * Otherwise it passes the mask to a cached reflective constructor, so unseen fields take their
 * defaults.
 */
package ixdavel.andriod.lanteza.core.data.common.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

internal class OdoValidationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OdoValidationRequest>()
    {
  /**
   * Option indices 0 to 6 follow this order and match the when branches and mask bits in fromJson,
   * so reordering these names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("check_from", "check_id",
              "datetocheck", "email", "odo", "querystring", "veh_id")
    /**
     * This single adapter serves all six string properties, not only checkFrom.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
              "checkFrom")
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
              emptySet(), "odo")
  @Volatile
  private var constructorRef: Constructor<OdoValidationRequest>? = null
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OdoValidationRequest").append(')')
      }
    override fun fromJson(reader: JsonReader): OdoValidationRequest {
    var checkFrom: String? = null
    var checkId: String? = null
    var datetocheck: String? = null
    var email: String? = null
    var odo: BigDecimal? = null
    var querystring: String? = null
    var vehId: String? = null
    // Each property read clears its bit; -128 means all seven were present
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index into options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws at once rather than counting as missing. A repeated key overwrites
          // the earlier value and leaves the bit cleared.
          checkFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkFrom", "check_from", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          checkId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkId", "check_id", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          datetocheck = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("datetocheck", "datetocheck", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          odo = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odo", "odo", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          querystring = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("querystring", "querystring",
            reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          vehId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehId", "veh_id", reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -128) {
      // Each value was assigned a non-null result in its branch, so these casts cannot fail.
      return OdoValidationRequest(
          checkFrom = checkFrom as String,
          checkId = checkId as String,
          datetocheck = datetocheck as String,
          email = email as String,
          odo = odo as BigDecimal,
          querystring = querystring as String,
          vehId = vehId as String
      )
    }
    // Missing properties take their default values through the synthetic default-arguments constructor
    val localConstructor: Constructor<OdoValidationRequest> = this.constructorRef
        ?: OdoValidationRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, BigDecimal::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bits still set in mask0 tell the constructor which arguments to replace with their defaults.
    // For example, with only odo absent, mask0 is -128 or 0x10 = -112, so the null passed for odo
    // is ignored. The trailing null fills the marker parameter.
    return localConstructor.newInstance(checkFrom, checkId, datetocheck, email, odo, querystring, vehId, mask0,
        null)
  }

    override fun toJson(writer: JsonWriter, value: OdoValidationRequest?) {
    // Null is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven keys are always written, in the same order as options.
    writer.beginObject()
    writer.name("check_from")
    stringAdapter.toJson(writer, value.checkFrom)
    writer.name("check_id")
    stringAdapter.toJson(writer, value.checkId)
    writer.name("datetocheck")
    stringAdapter.toJson(writer, value.datetocheck)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("odo")
    bigDecimalAdapter.toJson(writer, value.odo)
    writer.name("querystring")
    stringAdapter.toJson(writer, value.querystring)
    writer.name("veh_id")
    stringAdapter.toJson(writer, value.vehId)
    writer.endObject()
  }
}
