/*
 * Converts ServiceTaskDetailEntity to and from JSON objects with snake_case keys, using Moshi. A
 * delegate adapter for each property type is built once from the Moshi instance. fromJson reads
 * keys in any order and records which ones appeared in a bit mask. It then calls the entity's
 * constructor directly, or reflectively calls the constructor that fills in defaults for missing
 * keys. toJson writes all nine keys back under the same names, so fromJson can read its output.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

class ServiceTaskDetailEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceTaskDetailEntity>() {
  /**
   * Key names matched by selectName; each name's position is the index handled by the when
   * branches in fromJson, so reordering this list means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("service_task_detail_id",
      "service_task_id", "service_id", "wo_id", "parts_cost", "labor_cost", "total_cost", "action",
      "syncStatus")

  /**
   * Used for the two ids that must not be null; a JSON null read through it makes fromJson throw
   * via the ?: checks.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceTaskDetailId")

  /**
   * Same String type as stringAdapter, but its result is stored as is, so serviceId and wo_id may
   * stay null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceId")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "partsCost")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mAction")

  private val syncStatusAdapter: JsonAdapter<SyncStatus> = moshi.adapter(SyncStatus::class.java,
      emptySet(), "syncStatus")

  /**
   * Holds the reflective defaults constructor after its first lookup, so later partial objects
   * skip getDeclaredConstructor; volatile so other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceTaskDetailEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"ServiceTaskDetailEntity"})"

  override fun fromJson(reader: JsonReader): ServiceTaskDetailEntity {
    var serviceTaskDetailId: String? = null
    var serviceTaskId: String? = null
    var serviceId: String? = null
    var wo_id: String? = null
    var partsCost: BigDecimal? = null
    var laborCost: BigDecimal? = null
    var totalCost: BigDecimal? = null
    // Starts at 0 rather than null because, when action is absent, it is passed to a primitive int
    // parameter in the reflective call, where Constructor.newInstance would reject null.
    var mAction: Int? = 0
    var syncStatus: SyncStatus? = null
    // Starts with every bit set; each branch clears the bit for its option index (bit 0 for
    // service_task_detail_id up to bit 8 for syncStatus), so a bit still set marks a key absent
    // from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          serviceTaskDetailId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "serviceTaskDetailId", "service_task_detail_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          serviceTaskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceTaskId",
              "service_task_id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          serviceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          wo_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          partsCost = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partsCost", "parts_cost",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          laborCost = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("laborCost", "labor_cost",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          totalCost = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCost", "total_cost",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          mAction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAction", "action", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          syncStatus = syncStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncStatus", "syncStatus",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all nine keys were read, the low nine bits are clear and mask0 equals 0xfffffe00. If
    // only action is missing, bit 7 remains, mask0 is 0xfffffe80, and the defaults constructor is
    // used instead.
    return if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ServiceTaskDetailEntity(
          serviceTaskDetailId = serviceTaskDetailId!!,
          serviceTaskId = serviceTaskId!!,
          serviceId = serviceId,
          woId = wo_id,
          partsCost = partsCost!!,
          laborCost = laborCost!!,
          totalCost = totalCost!!,
          mAction = mAction!!,
          syncStatus = syncStatus!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: ServiceTaskDetailEntity::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java, Int::class.java,
          SyncStatus::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      // The set bits in mask0 tell the constructor which arguments to replace with defaults, so
      // the placeholders for absent keys are not kept; the trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
          serviceTaskDetailId,
          serviceTaskId,
          serviceId,
          wo_id,
          partsCost,
          laborCost,
          totalCost,
          mAction,
          syncStatus,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServiceTaskDetailEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key names match the options list, including the nullable ids.
    writer.beginObject()
    writer.name("service_task_detail_id")
    stringAdapter.toJson(writer, value_.serviceTaskDetailId)
    writer.name("service_task_id")
    stringAdapter.toJson(writer, value_.serviceTaskId)
    writer.name("service_id")
    nullableStringAdapter.toJson(writer, value_.serviceId)
    writer.name("wo_id")
    nullableStringAdapter.toJson(writer, value_.woId)
    writer.name("parts_cost")
    bigDecimalAdapter.toJson(writer, value_.partsCost)
    writer.name("labor_cost")
    bigDecimalAdapter.toJson(writer, value_.laborCost)
    writer.name("total_cost")
    bigDecimalAdapter.toJson(writer, value_.totalCost)
    writer.name("action")
    intAdapter.toJson(writer, value_.mAction)
    writer.name("syncStatus")
    syncStatusAdapter.toJson(writer, value_.syncStatus)
    writer.endObject()
  }
}
