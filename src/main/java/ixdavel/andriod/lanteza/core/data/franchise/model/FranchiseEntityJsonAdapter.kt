/*
 * Converts FranchiseEntity to and from JSON. An options table maps each known key to an index,
 * delegate adapters read and write the typed values, and a bitmask records which keys were read.
 * When all five keys are present, the primary constructor is called directly; otherwise a
 * reflectively found constructor receives the mask so missing fields take the data class defaults.
 * That constructor is cached in a volatile field that later calls reuse.
 */
package ixdavel.andriod.lanteza.core.data.franchise.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FranchiseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FranchiseEntity>() {
  /**
   * Key order fixes the indices selectName returns, which the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "org_id", "franchise_code",
      "start_date", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "orgId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "mAction")

  /**
   * Looked up on the first object with a missing key; concurrent first calls may each look it up
   * before one is stored.
   */
  @Volatile
  private var constructorRef: Constructor<FranchiseEntity>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FranchiseEntity").append(')') }

  override fun fromJson(reader: JsonReader): FranchiseEntity {
    var id: String? = null
    var orgId: Long? = 0L
    var franchiseCode: Long? = 0L
    var startDate: Long? = 0L
    var mAction: Int? = 0
    // Bit i stays set until key i is read; reading all five keys clears bits 0 to 4 of -1, giving
    // -32.
    var `mask0` = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any key throws instead of falling back to the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          `mask0` = `mask0` and (1).inv()
        }
        1 -> {
          orgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "org_id", reader)
          `mask0` = `mask0` and (1 shl 1).inv()
        }
        2 -> {
          franchiseCode = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("franchiseCode", "franchise_code", reader)
          `mask0` = `mask0` and (1 shl 2).inv()
        }
        3 -> {
          startDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
              "start_date", reader)
          `mask0` = `mask0` and (1 shl 3).inv()
        }
        4 -> {
          mAction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAction", "action", reader)
          `mask0` = `mask0` and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (`mask0` == (-32)) {
      return FranchiseEntity(
        id = id as String,
        orgId = orgId!!,
        franchiseCode = franchiseCode!!,
        startDate = startDate!!,
        mAction = mAction!!
      )
    } else {
      // Reflectively acquire the synthetic constructor that fills in the defaults
      val localConstructorRef: Constructor<FranchiseEntity> = this.constructorRef
          ?: FranchiseEntity::class.java.getDeclaredConstructor(String::class.java, Long::class.java,
              Long::class.java, Long::class.java, Int::class.java, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Still-set mask bits tell the constructor which defaults to apply; with only id and action
      // present, bits 1 to 3 remain, so orgId, franchiseCode and startDate are defaulted.
      return localConstructorRef.newInstance(
          id,
          orgId,
          franchiseCode,
          startDate,
          mAction,
          `mask0`, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FranchiseEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("org_id")
    longAdapter.toJson(writer, value_.orgId)
    writer.name("franchise_code")
    longAdapter.toJson(writer, value_.franchiseCode)
    writer.name("start_date")
    longAdapter.toJson(writer, value_.startDate)
    writer.name("action")
    intAdapter.toJson(writer, value_.mAction)
    writer.endObject()
  }
}
