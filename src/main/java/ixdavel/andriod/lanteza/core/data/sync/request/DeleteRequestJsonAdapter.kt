/*
 * Converts DeleteRequest to and from JSON. fromJson reads the four keys in any order and records
 * in a bitmask which ones were present. When all four were seen it calls the plain constructor;
 * otherwise it passes the mask to the defaults-aware constructor, which it looks up once by
 * reflection and caches. toJson writes all four keys in a fixed order.
 */
package ixdavel.andriod.lanteza.core.data.sync.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class DeleteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteRequest>() {
  /**
   * The positions in this list are the values selectName returns in fromJson, and any unknown key
   * gives -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("sub_query_string", "email", "delete_ids", "querystring")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tableName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * Volatile, so a constructor found on one thread is seen by the others; concurrent first calls
   * may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<DeleteRequest>? = null

  override fun fromJson(reader: JsonReader): DeleteRequest {
    var tableName: String? = null
    var email: String? = null
    var recordId: String? = null
    var querystring: String? = null
    // Bit i stays set while parameter i is absent. For example, reading only delete_ids gives
    // 0xfffffffb, so bits 0, 1 and 3 tell the constructor to use the defaults "", "" and
    // "multiple_delete".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tableName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tableName",
              "sub_query_string", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null is kept and still clears the bit, so the default is not applied.
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          recordId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId",
              "delete_ids", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          querystring = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("querystring",
              "querystring", reader)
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
    // This equals 0xfffffff0 only when all four low bits were cleared.
    if (mask0 == 0xfffffff0.toInt()) {
      // Every defaulted parameter was read, call the constructor directly.
      return DeleteRequest(tableName as String, email, recordId as String, querystring as String)
    }
    // Some values are missing; let the synthetic constructor fill in their defaults.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?:
        DeleteRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(tableName, email, recordId, querystring, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: DeleteRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sub_query_string")
    stringAdapter.toJson(writer, value_.tableName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("delete_ids")
    stringAdapter.toJson(writer, value_.recordId)
    writer.name("querystring")
    stringAdapter.toJson(writer, value_.querystring)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DeleteRequest").append(')') }
}
