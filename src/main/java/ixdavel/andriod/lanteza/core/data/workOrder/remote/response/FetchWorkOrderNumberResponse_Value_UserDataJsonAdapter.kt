/*
 * Converts UserData to and from a JSON object with one integer field, "maxCount", using Moshi.
 * While reading, a bit mask records which constructor parameters were actually found. If maxCount
 * was present, the plain constructor is called directly. Otherwise the Kotlin synthetic defaults
 * constructor is called by reflection, so the class's own default for maxCount applies. Writing
 * always emits maxCount.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.remote.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class FetchWorkOrderNumberResponse_Value_UserDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchWorkOrderNumberResponse.Value.UserData>() {
  @Volatile
  private var constructorRef: Constructor<FetchWorkOrderNumberResponse.Value.UserData>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("maxCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxCount")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("FetchWorkOrderNumberResponse.Value.UserData").append(')')
  }

  override fun fromJson(reader: JsonReader): FetchWorkOrderNumberResponse.Value.UserData {
      var maxCount0: Int? = 0
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // maxCount
                  maxCount0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCount",
                      "maxCount", reader)
                  // Clearing bit 0 marks maxCount as supplied: the mask goes from -1 (all bits
                  // set) to 0xfffffffe.
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // The mask equals 0xfffffffe only when maxCount was read, so a JSON object without that key
      // takes the reflective branch.
      return if (mask0 == 0xfffffffe.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          @Suppress("UNCHECKED_CAST")
          FetchWorkOrderNumberResponse.Value.UserData(
              maxCount = maxCount0!!
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor = this.constructorRef ?:
              FetchWorkOrderNumberResponse.Value.UserData::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Bit 0 is still set in mask0, so the constructor ignores the placeholder 0 in maxCount0
          // and uses the default; the trailing null fills the marker parameter.
          localConstructor.newInstance(
              maxCount0,
              mask0,
              null,
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: FetchWorkOrderNumberResponse.Value.UserData?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("maxCount")
      // maxCount is always written, because a null value_ is rejected above.
      intAdapter.toJson(writer, value_.maxCount)
      writer.endObject()
  }
}
