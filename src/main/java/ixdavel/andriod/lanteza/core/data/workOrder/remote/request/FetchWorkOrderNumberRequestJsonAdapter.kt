/*
 * Reads and writes FetchWorkOrderNumberRequest as JSON by hand, in the shape of a Moshi generated
 * adapter. fromJson records in a bit mask which fields appeared. It then builds the object through
 * the plain constructor, or through Kotlin's synthetic defaults constructor, which is found by
 * reflection once and then cached. toJson writes both fields in a fixed order.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FetchWorkOrderNumberRequestJsonAdapter(moshi: Moshi
): JsonAdapter<FetchWorkOrderNumberRequest>() {
    /**
     * The order of these names fixes the indexes 0 and 1 that selectName returns below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "querystring")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "querystring")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FetchWorkOrderNumberRequest>? = null

   override fun toString(): String = buildString(49) {
          append("GeneratedJsonAdapter(").append("FetchWorkOrderNumberRequest").append(')') 
   }

   override fun fromJson(reader: JsonReader): FetchWorkOrderNumberRequest {
          var emailX : String? = null
          var querystringX : String? = null
        // All bits start set, meaning every parameter takes its default; reading email clears bit
        // 0 and reading querystring clears bit 1.
        var mask = -1
                                    reader.beginObject()
          while (reader.hasNext()) {
            when (reader.selectName(options)) {
              0 -> {
                // An explicit JSON null for email stays null rather than becoming the "" default.
                emailX = nullableStringAdapter.fromJson(reader)

                
                mask = mask and 0xfffffffe.toInt()
              }
              1 -> {
                querystringX = stringAdapter.fromJson(reader)

                // A null querystring throws instead of falling back to its default.
                if (querystringX == null) {
                  throw Util.unexpectedNull("querystring",
                      "querystring", reader)
                }
                mask = mask and 0xfffffffd.toInt()
              }
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
            }
          }
          reader.endObject()
          // Example: with both fields present, -1 loses bits 0 and 1 and becomes 0xfffffffc; with
          // only email, it ends at 0xfffffffe and the else branch runs.
          if (mask == 0xfffffffc.toInt()) {
            // Both properties were read, so the primary constructor can be used.
            return FetchWorkOrderNumberRequest(
                emailX,
                querystringX as String
            )  
          } else {
            // Some properties were absent, so use the constructor that fills in their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                FetchWorkOrderNumberRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
            }
            // Set bits tell this constructor which arguments to ignore, so mask 0xfffffffe keeps
            // the read email and gives querystring "getMaxWorkOrderCount"; the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                emailX,
                querystringX,
                mask,
                null
            )
          }
   }

   override fun toJson(writer: JsonWriter, value: FetchWorkOrderNumberRequest?) {
          if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
          writer.beginObject()
          writer.name("email")
          nullableStringAdapter.toJson(writer, value.email)

          writer.name("querystring")
          stringAdapter.toJson(writer, value.querystring)

          writer.endObject()
   }
}
