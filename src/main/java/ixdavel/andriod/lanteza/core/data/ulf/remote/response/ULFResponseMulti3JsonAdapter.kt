/*
 * Converts ULFResponseMulti3 to and from JSON with Moshi, given the element types of its three
 * lists in T, K, N order. The constructor builds one adapter per field type up front. fromJson
 * reads the fields in any order into locals and records in a bitmask which ones were present. It
 * then builds the result either directly or through the default-argument constructor, so that
 * absent fields keep their declared defaults. toJson writes all eight fields in a fixed order.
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

class ULFResponseMulti3JsonAdapter<T, K, N>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ULFResponseMulti3<T, K, N>>() {
  init {
    // types[0], types[1] and types[2] become the element types of data, detailsData and
    // detailsData2; any other count fails here with IllegalArgumentException.
    require(types.size == 3) {
      "TypeVariable mismatch: Expecting 3 types for generic type variables [T, K, N], but received ${types.size}"
    }
  }

  /**
   * Each name's index here is the value selectName returns in fromJson, so this order must match
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "code", "message",
      "has_more_records", "max_last_updated_at", "data", "details_data", "details_data_2")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "maxLastUpdatedAt")

  private val listOfTAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

  private val listOfKAnyAdapter: JsonAdapter<List<K>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[1]), emptySet(),
      "detailsData")

  private val listOfNAnyAdapter: JsonAdapter<List<N>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[2]), emptySet(),
      "detailsData2")

  /**
   * The reflective constructor lookup is cached after first use. Volatile makes a stored reference
   * visible to other threads, and a concurrent first call only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ULFResponseMulti3<T, K, N>>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ULFResponseMulti3")
      append(')')
  }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ULFResponseMulti3<T, K, N> {
    var success: Int? = 0
    var code: Int? = 0
    var message: String? = null
    var hasMoreRecords: Int? = 0
    var maxLastUpdatedAt: Long? = null
    var data: List<T>? = null
    var detailsData: List<K>? = null
    var detailsData2: List<N>? = null
    // All bits start set, and each field read clears its own bit, from 0x01 for success to 0x80
    // for detailsData2, so a bit still set marks a field absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name matches none of the eight options, so the name and its value
      // are skipped and unknown keys are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field throws JsonDataException naming both the
          // property and the JSON key.
          success = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
              reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          hasMoreRecords = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMoreRecords",
              "has_more_records", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // An explicit null is accepted here and still clears the bit, which yields the same null
          // as the default.
          maxLastUpdatedAt = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          data = listOfTAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          detailsData = listOfKAnyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("detailsData", "details_data", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          detailsData2 = listOfNAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailsData2", "details_data_2", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
      }
    }
    reader.endObject()
    // The plain constructor is used only when all eight low bits are cleared, meaning every field
    // appeared. For example, if details_data_2 is missing, mask0 is 0xffffff80 and the reflective
    // path runs instead.
    if (mask0 == 0xffffff00.toInt()) {
      return ULFResponseMulti3(
        success = success!!,
        code = code!!,
        message = message!!,
        hasMoreRecords = hasMoreRecords!!,
        maxLastUpdatedAt = maxLastUpdatedAt,
        data = data!!,
        detailsData = detailsData!!,
        detailsData2 = detailsData2!!
      )
    } else {
      // Kotlin's default-argument constructor takes the eight values, the mask and a marker. For
      // each set mask bit it ignores the passed value and uses the declared default, for example
      // listOf() for a missing detailsData2.
      val localConstructor: Constructor<ULFResponseMulti3<T, K, N>> = this.constructorRef ?:
          (ULFResponseMulti3::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Long::class.javaObjectType, List::class.java, List::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              as Constructor<ULFResponseMulti3<T, K, N>>)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
        success,
        code,
        message,
        hasMoreRecords,
        maxLastUpdatedAt,
        data,
        detailsData,
        detailsData2,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ULFResponseMulti3<T, K, N>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, so defaults appear in the output too. A null timestamp goes through
    // nullableLongAdapter as JSON null, and the writer's serializeNulls setting decides whether
    // that key is kept.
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
    writer.name("details_data_2")
    listOfNAnyAdapter.toJson(writer, value_.detailsData2)
    writer.endObject()
  }
}
