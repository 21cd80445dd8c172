/*
 * Converts PartConsumedEntity to and from a JSON object, matching keys by position in a fixed name
 * list and handing each value to a Moshi adapter for its type. While reading, a bitmask records
 * which of the seven keys appeared. If all seven appear, the normal constructor is called;
 * otherwise the Kotlin defaults constructor fills the missing fields, and it is looked up by
 * reflection once and then cached. Writing always emits all seven keys in the same order.
 */
package ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import java.lang.reflect.Constructor
import java.math.BigDecimal

class PartConsumedEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PartConsumedEntity>() {
  /**
   * selectName returns an index into this list, so the order must match the when branches in
   * fromJson: 0 for pc_id through 6 for syncStatus.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pc_id", "service_task_detail_id",
      "part_id", "parts_batch_id", "quantity_consumed", "action", "syncStatus")

  /**
   * One String adapter is shared by all four identifier fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pcId")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "quantityConsumed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "mAction")

  private val syncStatusAdapter: JsonAdapter<SyncStatus> =
      moshi.adapter(SyncStatus::class.java, emptySet(), "syncStatus")

  /**
   * Volatile, so a constructor found on one thread is visible to others. Two threads racing here
   * may both do the lookup, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<PartConsumedEntity>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PartConsumedEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): PartConsumedEntity {
    var pcId: String? = null
    var serviceTaskDetailId: String? = null
    var partId: String? = null
    var partBatchId: String? = null
    var quantityConsumed: BigDecimal? = null
    var mAction: Int? = 0
    var syncStatus: SyncStatus? = null
    // Starts with every bit set. Each key found clears its own bit, from 0x1 for pc_id up to 0x40
    // for syncStatus, so any bits still set mark fields left to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pcId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pcId", "pc_id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          serviceTaskDetailId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceTaskDetailId", "service_task_detail_id", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          partId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partId", "part_id",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          partBatchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partBatchId",
              "parts_batch_id", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          quantityConsumed = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantityConsumed",
              "quantity_consumed", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          mAction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAction", "action", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          syncStatus = syncStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncStatus",
              "syncStatus", reader)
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
    // 0xffffff80 has only the low seven bits clear, so this holds only when all seven keys were
    // read. A repeated key clears the same bit again and keeps the last value.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with reflective default values are present.
      return PartConsumedEntity(
        pcId = pcId!!,
        serviceTaskDetailId = serviceTaskDetailId!!,
        partId = partId!!,
        partBatchId = partBatchId!!,
        quantityConsumed = quantityConsumed!!,
        mAction = mAction!!,
        syncStatus = syncStatus!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      val localConstructorRef = this.constructorRef ?:
            PartConsumedEntity::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, BigDecimal::class.java,
            Int::class.javaPrimitiveType, SyncStatus::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                       this.constructorRef = it
            }
      // The mask tells the constructor which arguments to replace with defaults. If only
      // syncStatus is missing, mask0 is 0xffffffc0 with bit 0x40 still set, so syncStatus becomes
      // OdoValidated and the null passed for it is ignored.
      return localConstructorRef.newInstance(
        pcId,
        serviceTaskDetailId,
        partId,
        partBatchId,
        quantityConsumed,
        mAction,
        syncStatus,
        mask0,
        null as String?
      )
    }
  }

  /**
   * Writes syncStatus under its property name, which is the same key the reader expects, so toJson
   * output reads back through fromJson with every bit cleared.
   */
  override fun toJson(writer: JsonWriter, value_: PartConsumedEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pc_id")
    stringAdapter.toJson(writer, value_.pcId)
    writer.name("service_task_detail_id")
    stringAdapter.toJson(writer, value_.serviceTaskDetailId)
    writer.name("part_id")
    stringAdapter.toJson(writer, value_.partId)
    writer.name("parts_batch_id")
    stringAdapter.toJson(writer, value_.partBatchId)
    writer.name("quantity_consumed")
    bigDecimalAdapter.toJson(writer, value_.quantityConsumed)
    writer.name("action")
    intAdapter.toJson(writer, value_.mAction)
    writer.name("syncStatus")
    syncStatusAdapter.toJson(writer, value_.syncStatus)
    writer.endObject()
  }
}
