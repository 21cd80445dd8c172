/*
 * Converts TotalCost to and from a JSON object with the keys parts_total, labor_cost_total and
 * total, using one shared Moshi BigDecimal adapter for all three. Writing always emits all three
 * keys in that order. Reading records in a bit mask which keys appeared, then calls the
 * constructor directly when all are present, or otherwise calls the Kotlin defaults constructor
 * through reflection, cached in constructorRef.
 */
package ixdavel.andriod.lanteza.core.data.service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class TotalCostJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TotalCost>() {
  /**
   * selectName returns a key's index in this list, so cases 0, 1 and 2 below mean parts_total,
   * labor_cost_total and total.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("parts_total", "labor_cost_total",
      "total")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "partsTotal")

  @Volatile
  private var constructorRef: Constructor<TotalCost>? = null

  override fun toJson(writer: JsonWriter, value_: TotalCost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parts_total")
    bigDecimalAdapter.toJson(writer, value_.partsTotal)
    writer.name("labor_cost_total")
    bigDecimalAdapter.toJson(writer, value_.laborCostTotal)
    writer.name("total")
    bigDecimalAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): TotalCost {
    var partsTotal: BigDecimal? = null
    var laborCostTotal: BigDecimal? = null
    var total: BigDecimal? = null
    // Every bit starts set, and each key read clears its bit (bit 0 parts_total, bit 1
    // labor_cost_total, bit 2 total), so bits still set mark absent values; an explicit JSON null
    // throws instead, and a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          partsTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partsTotal",
              "parts_total", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          laborCostTotal = bigDecimalAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("laborCostTotal", "labor_cost_total", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          total = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has only the low three bits cleared, so all keys were seen; if total alone is
    // missing, mask0 ends as 0xfffffffc with bit 2 still set, and the else branch runs.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters of the primary constructor are present, return call directly.
      return TotalCost(
        partsTotal = partsTotal as BigDecimal,
        laborCostTotal = laborCostTotal as BigDecimal,
        total = total as BigDecimal
      )
    } else {
      // Some parameters of the primary constructor are absent, call with mask and default arguments.
      val localConstructor = this.constructorRef ?:
          TotalCost::class.java.getDeclaredConstructor(BigDecimal::class.java, BigDecimal::class.java,
          BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter, and the set bits in mask0 tell the
      // constructor which parameters take their declared defaults.
      return localConstructor.newInstance(
        partsTotal,
        laborCostTotal,
        total,
        mask0,
        null
      )
    }
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TotalCost").append(')') }
}
