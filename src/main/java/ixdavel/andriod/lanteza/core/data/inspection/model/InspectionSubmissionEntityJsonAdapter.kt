package ixdavel.andriod.lanteza.core.data.inspection.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

class InspectionSubmissionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InspectionSubmissionEntity>() {
  /**
   * Option index i selects when-branch i below and bit 1 shl i of mask0, both in constructor
   * parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inspection_id", "form_id",
      "inspection_by", "inspection_date", "org_id", "signature", "start_time", "end_time",
      "veh_id", "odo", "comments", "action", "syncStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "inspectionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "formId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "inspectionDate")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "startTime")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "odo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mAction")

  private val syncStatusAdapter: JsonAdapter<SyncStatus> = moshi.adapter(SyncStatus::class.java,
      emptySet(), "syncStatus")

  @Volatile
  private var constructorRef: Constructor<InspectionSubmissionEntity>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RenviToEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): InspectionSubmissionEntity {
    // Starts with every bit set; each key read clears its bit, so a set bit among the low 13 marks
    // a parameter absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    var inspectionId: String? = null
    var formId: String? = null
    var inspectionBy: String? = null
    var inspectionDate: Long = 0L

    var orgId: Long = 0L

    var signature: String? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var vehId: String? = null
    var odo: BigDecimal? = null
    var comments: String? = null
    var action: Int = 0

    var syncStatus: SyncStatus? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Non-null fields throw on an explicit JSON null instead of falling back to their
          // default.
          inspectionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("inspectionId",
              "inspection_id", reader)
          mask0 = mask0 and (1.inv())
          }
        1 -> {
          formId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
          }
        2 -> {
          inspectionBy = stringAdapter.fromJson(reader) ?: throw unexpectedNull("inspectionBy",
              "inspection_by", reader)
          mask0 = mask0 and (4.inv())
          }
        3 -> {
          inspectionDate = longAdapter.fromJson(reader) ?: throw unexpectedNull("inspectionDate",
              "inspection_date", reader)
          mask0 = mask0 and (8.inv())
          }
        4 -> {
          orgId = longAdapter.fromJson(reader) ?: throw unexpectedNull("orgId", "org_id", reader)
          mask0 = mask0 and (0x10.inv())
          }
        5 -> {
          signature = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
          }
        6 -> {
          startTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
          }
        7 -> {
          endTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x80.inv())
          }
        8 -> {
          vehId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vehId", "veh_id",
              reader)
          mask0 = mask0 and (0x100.inv())
          }
        9 -> {
          // An explicit "odo": null clears the bit and keeps null; only a missing key yields the
          // default 0.00.
          odo = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and (0x200.inv())
          }
        10 -> {
          comments = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x400.inv())
          }
        11 -> {
          action = intAdapter.fromJson(reader) ?: throw unexpectedNull("mAction", "action",
              reader)
          mask0 = mask0 and (0x800.inv())
          }
        12 -> {
          syncStatus = syncStatusAdapter.fromJson(reader) ?: throw unexpectedNull("syncStatus",
              "syncStatus", reader)
          mask0 = mask0 and (0x1000.inv())
          }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffe000 is -1 with the low 13 bits cleared, so every key was present and the non-null
    // casts below cannot meet null.
    if (mask0 == 0xffffe000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InspectionSubmissionEntity(
          inspectionId = inspectionId as String,
          inspectionBy = inspectionBy as String,
          inspectionDate = inspectionDate,
          orgId = orgId,
          vehId = vehId as String,
          syncStatus = syncStatus as SyncStatus,
          formId = formId,
          signature = signature,
          startTime = startTime,
          endTime = endTime,
          odo = odo,
          comments = comments,
          mAction = action
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which the Kotlin compiler determined
      // the compiler parameter types for
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          InspectionSubmissionEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, BigDecimal::class.java, String::class.java,
          Int::class.javaPrimitiveType, SyncStatus::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Cached after the first lookup; concurrent first calls may each look it up, and the last
        // write stores an equivalent constructor.
        this.constructorRef = it
      }
      // Arguments follow the declared parameter order, then the mask and a null marker. Set mask
      // bits make the constructor use defaults, e.g. JSON missing only "comments" gives mask0 =
      // 0xffffe400 and comments becomes null.
      return localConstructor.newInstance(
          inspectionId,
          formId,
          inspectionBy,
          inspectionDate,
          orgId,
          signature,
          startTime,
          endTime,
          vehId,
          odo,
          comments,
          action,
          syncStatus,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws; wrapping with nullSafe() accepts null. Keys written here match the options
   * list, so output reads back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: InspectionSubmissionEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inspection_id")
    stringAdapter.toJson(writer, value_.inspectionId)
    writer.name("form_id")
    nullableStringAdapter.toJson(writer, value_.formId)
    writer.name("inspection_by")
    stringAdapter.toJson(writer, value_.inspectionBy)
    writer.name("inspection_date")
    longAdapter.toJson(writer, value_.inspectionDate)
    writer.name("org_id")
    longAdapter.toJson(writer, value_.orgId)
    writer.name("signature")
    nullableStringAdapter.toJson(writer, value_.signature)
    writer.name("start_time")
    nullableLongAdapter.toJson(writer, value_.startTime)
    writer.name("end_time")
    nullableLongAdapter.toJson(writer, value_.endTime)
    writer.name("veh_id")
    stringAdapter.toJson(writer, value_.vehId)
    writer.name("odo")
    nullableBigDecimalAdapter.toJson(writer, value_.odo)
    writer.name("comments")
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.name("action")
    intAdapter.toJson(writer, value_.mAction)
    writer.name("syncStatus")
    syncStatusAdapter.toJson(writer, value_.syncStatus)
    writer.endObject()
  }
}
