/*
 * Converts IncomeEntity to and from JSON objects with Moshi. fromJson matches each key against
 * options by index and hands its value to a per-type adapter that the constructor fetches once. It
 * records the fields it read in a bitmask, then builds the entity either through the plain
 * constructor or through a defaults constructor that is looked up reflectively and cached. toJson
 * always writes all twelve keys in a fixed order.
 */
package ixdavel.andriod.lanteza.core.data.trip.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

class IncomeEntityJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : JsonAdapter<IncomeEntity>() {
  /**
   * selectName returns a key's position in this list, and that position picks the when branch and
   * the mask0 bit. Reordering the names here means changing both of those as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("income_id", "org_id", "user_id",
      "veh_id", "amount", "billed_to", "income_date", "income_desc", "invoice_number", "paid",
      "action", "syncStatus")

  /**
   * Shared by every String field: incomeId, userId, vehId, billedTo, incomeDesc and invoiceNumber.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "incomeId")

  /**
   * Shared by orgId and incomeDate, the two Long fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "orgId")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "amount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "paid")

  private val syncStatusAdapter: JsonAdapter<SyncStatus> = moshi.adapter<SyncStatus>(SyncStatus::class.java,
      emptySet(), "syncStatus")

  @Volatile
  private var constructorRef: Constructor<IncomeEntity>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("IncomeEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): IncomeEntity? {
    var incomeId: String? = null
    // Long and Int placeholders start at 0 because the defaults constructor takes primitives and
    // cannot receive null. Where a field is not read, the constructor ignores this value and uses
    // the declared default.
    var orgId: Long? = 0
    var userId: String? = null
    var vehId: String? = null
    var amount: BigDecimal? = null
    var billedTo: String? = null
    var incomeDate: Long? = 0
    var incomeDesc: String? = null
    var invoiceNumber: String? = null
    var paid: Int? = 0
    var mAction: Int? = 0
    var syncStatus: SyncStatus? = null
    // Starts with all bits set; reading option i clears bit i. Any bit still set tells the
    // defaults constructor to use that parameter's default. Example: if only income_id and amount
    // arrive, bits 0 and 4 clear, giving 0xffffffee.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws instead of falling back to the default. If a key
            // repeats, the later value wins, and clearing its bit again changes nothing.
            incomeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("incomeId",
                "income_id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            orgId = longAdapter.fromJson(reader) ?: throw unexpectedNull("orgId", "org_id",
                reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        2 -> {
            userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId",
                "user_id", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        3 -> {
            vehId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vehId", "veh_id",
                reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
        4 -> {
            amount = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("amount",
                "amount", reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }
        5 -> {
            billedTo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("billedTo",
                "billed_to", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
          }
        6 -> {
            incomeDate = longAdapter.fromJson(reader) ?: throw unexpectedNull("incomeDate",
                "income_date", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
          }
        7 -> {
            incomeDesc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("incomeDesc",
                "income_desc", reader)
            mask0 = mask0 and 0xffffff7f.toInt()
          }
        8 -> {
            invoiceNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("invoiceNumber",
                "invoice_number", reader)
            mask0 = mask0 and 0xfffffeff.toInt()
          }
        9 -> {
            paid = intAdapter.fromJson(reader) ?: throw unexpectedNull("paid", "paid", reader)
            mask0 = mask0 and 0xfffffdff.toInt()
          }
        10 -> {
            mAction = intAdapter.fromJson(reader) ?: throw unexpectedNull("mAction", "action",
                reader)
            mask0 = mask0 and 0xfffffbff.toInt()
          }
        11 -> {
            syncStatus = syncStatusAdapter.fromJson(reader) ?: throw unexpectedNull("syncStatus",
                "syncStatus", reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals this value only when the low twelve bits are all cleared, meaning every key was
    // present. That makes each !! below non-null.
    return if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      IncomeEntity(
          incomeId = incomeId!!,
          orgId = orgId!!,
          userId = userId!!,
          vehId = vehId!!,
          amount = amount!!,
          billedTo = billedTo!!,
          incomeDate = incomeDate!!,
          incomeDesc = incomeDesc!!,
          invoiceNumber = invoiceNumber!!,
          paid = paid!!,
          mAction = mAction!!,
          syncStatus = syncStatus!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      val localConstructor = this.constructorRef ?:
          IncomeEntity::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          BigDecimal::class.java, String::class.java, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, SyncStatus::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the constructor's parameter order: the twelve values, then mask0,
      // then null for the marker parameter.
      localConstructor.newInstance(
          incomeId,
          orgId,
          userId,
          vehId,
          amount,
          billedTo,
          incomeDate,
          incomeDesc,
          invoiceNumber,
          paid,
          mAction,
          syncStatus,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every field even when it equals its default, so output always has the same twelve keys.
   * A null value is rejected unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: IncomeEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("income_id")
    stringAdapter.toJson(writer, value.incomeId)
    writer.name("org_id")
    longAdapter.toJson(writer, value.orgId)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("veh_id")
    stringAdapter.toJson(writer, value.vehId)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("billed_to")
    stringAdapter.toJson(writer, value.billedTo)
    writer.name("income_date")
    longAdapter.toJson(writer, value.incomeDate)
    writer.name("income_desc")
    stringAdapter.toJson(writer, value.incomeDesc)
    writer.name("invoice_number")
    stringAdapter.toJson(writer, value.invoiceNumber)
    writer.name("paid")
    intAdapter.toJson(writer, value.paid)
    writer.name("action")
    intAdapter.toJson(writer, value.mAction)
    writer.name("syncStatus")
    syncStatusAdapter.toJson(writer, value.syncStatus)
    writer.endObject()
  }
}
