/*
 * Converts JSON objects to and from ULFResponseMulti<T, K> using Moshi, given the two element
 * types for T and K. Per-field delegate adapters are built once at construction, and fromJson
 * dispatches on the index of each recognized key while clearing one bit per field in a mask. If
 * all seven keys were read, the primary constructor is called. Otherwise a reflective constructor
 * applies Kotlin defaults for the fields whose bits stay set, and that constructor is cached in a
 * volatile field. toJson always writes all seven keys in a fixed order.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ULFResponseMultiJsonAdapter<T, K>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<ULFResponseMulti<T, K>>() {
  init {
    // The first entry binds T and the second binds K, so fewer or more entries fail here rather
    // than later with an index error.
    require(types.size == 2) {
      "TypeVariable mismatch: Expecting 2 types for generic type variables [T, K], but received ${types.size}"
    }
  }

  /**
   * The position of each name is the index that selectName returns, so the when branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success",
      "code",
      "message",
      "has_more_records",
      "max_last_updated_at",
      "data",
      "details_data")

  /**
   * This adapter is shared by success, code and has_more_records; the last argument only labels
   * the field in error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * The boxed type lets this adapter return null, so an explicit JSON null is accepted for this
   * field only.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "maxLastUpdatedAt")

  private val listOfTAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      types[0]), emptySet(), "data")

  private val listOfKAnyAdapter: JsonAdapter<List<K>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[1]), emptySet(),
      "detailsData")

  @Volatile
  private var constructorRef: Constructor<ULFResponseMulti<T, K>>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ULFResponseMulti").append(')') }


  override fun fromJson(reader: JsonReader): ULFResponseMulti<T, K> {
    // The Int fields start at 0 rather than null because the defaults constructor takes primitive
    // ints, and unboxing null there would fail.
    var success: Int? = 0
    var code: Int? = 0
    var message: String? = null
    var hasMoreRecords: Int? = 0
    var maxLastUpdatedAt: Long? = null
    var data: List<T>? = null
    var detailsData: List<K>? = null
    // Bit i stands for option i and stays set until that key is read; set bits later tell the
    // defaults constructor to use a default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null field throws instead of falling back to the
          // default.
          success = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
              reader)
          mask = mask and (1).inv()
        }
        1 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          hasMoreRecords = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMoreRecords",
              "has_more_records", reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          // A null read here still clears bit 4, so an explicit null replaces the default.
          maxLastUpdatedAt = nullableLongAdapter.fromJson(reader)

          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          data = listOfTAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          detailsData = listOfKAnyAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("detailsData", "details_data", reader)
          mask = mask and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be skipped before its value to keep the reader positioned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read, so the primary constructor can be called directly.
    if (mask == -128) {
      @Suppress("UNCHECKED_CAST")
      return ULFResponseMulti<T, K>(
        success = success!!,
        code = code!!,
        message = message as String,
        hasMoreRecords = hasMoreRecords!!,
        maxLastUpdatedAt = maxLastUpdatedAt,
        data = data as List<T>,
        detailsData = detailsData as List<K>
      )
    } else {
      // Some properties are missing; use the synthetic constructor that applies their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ULFResponseMulti<T, K>> = this.constructorRef ?:
          (ULFResponseMulti::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Long::class.javaObjectType, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          as Constructor<ULFResponseMulti<T, K>>).also {
        // Concurrent first calls may each run the lookup, and each stores the same constructor.
        this.constructorRef = it
      }
      // The seven field values come first, then the mask, then null for the marker parameter.
      return localConstructor.newInstance(
          success,
          code,
          message,
          hasMoreRecords,
          maxLastUpdatedAt,
          data,
          detailsData,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ULFResponseMulti<T, K>?) {
    if (value_ == null) {
      // Null input throws rather than writing a JSON null; wrapping with nullSafe handles null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    intAdapter.toJson(writer, value_.success)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("has_more_records")
    intAdapter.toJson(writer, value_.hasMoreRecords)
    writer.name("max_last_updated_at")
    nullableLongAdapter.toJson(writer, value_.maxLastUpdatedAt)
    writer.name("data")
    listOfTAnyAdapter.toJson(writer, value_.data)
    writer.name("details_data")
    listOfKAnyAdapter.toJson(writer, value_.detailsData)
    writer.endObject()
  }
}
