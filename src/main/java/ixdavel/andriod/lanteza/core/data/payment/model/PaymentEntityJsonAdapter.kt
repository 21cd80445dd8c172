/*
 * Converts PaymentEntity to and from JSON for Moshi. The Long, Int and String delegate adapters
 * are built once from the Moshi instance. fromJson reads keys in any order into locals and clears
 * one bit of a mask for each key it sees. It then picks a construction path. When all nine keys
 * are present, it calls the constructor directly. Otherwise it calls the defaults constructor
 * through reflection, and that constructor uses the mask to substitute Kotlin defaults for absent
 * keys. toJson writes the nine keys in a fixed order.
 */
package ixdavel.andriod.lanteza.core.data.payment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

class PaymentEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentEntity>() {
  /**
   * The position in this list is the index selectName returns. Index 0 is id and index 8 is
   * no_of_vehicles, and both the when branches and the mask bits follow this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "android_purchase_token", "duration", "end_date",
          "ios_transaction_id", "my_prod_id", "status", "stripe_status", "no_of_vehicles")

  /**
   * Serves both id and end_date.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "paymentId")

  /**
   * Shared by the four nullable string fields, so a JSON null for any of them becomes null rather
   * than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "androidPurchaseToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "duration")

  /**
   * Used only for status. A null it returns is turned into an error by fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Holds the reflective constructor once it has been looked up. Marking it volatile lets other
   * threads see the cached value. Two threads racing at the start would only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentEntity>? = null

  /**
   * The capacity of 35 is the exact length of "GeneratedJsonAdapter(PaymentEntity)".
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("PaymentEntity").append(')')
  }

  /**
   * A JSON null for id, duration, end_date, status or no_of_vehicles throws through
   * unexpectedNull. If a key repeats, its later value overwrites the earlier one. The initial
   * local values are only placeholders, because the defaults constructor ignores any slot whose
   * bit is still set.
   */
  override fun fromJson(reader: JsonReader): PaymentEntity {
    var paymentId: Long? = 0L
    var androidPurchaseToken: String? = null
    var duration: Int? = 0
    var endDate: Long? = 0L
    var iosTransactionId: String? = null
    var myProdId: String? = null
    var status: String? = null
    var stripeStatus: String? = null
    var vehicleCount: Int? = 0
    // Every bit starts set, and reading key i clears bit i. For example, JSON holding only id and
    // status clears bits 0 and 6, which turns 0xFFFFFFFF into 0xFFFFFFBE.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentId = longAdapter.fromJson(reader) ?: throw unexpectedNull("paymentId", "id",
              reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          androidPurchaseToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          duration = intAdapter.fromJson(reader) ?: throw unexpectedNull("duration",
              "duration", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          endDate = longAdapter.fromJson(reader) ?: throw unexpectedNull("endDate", "end_date",
              reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          iosTransactionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          myProdId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          stripeStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          vehicleCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("vehicleCount",
              "no_of_vehicles", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value has exactly the nine low bits cleared, so it means every key was read. In that
    // case each local holds a non-null value, because every branch either stored one or threw, and
    // the !! and the cast cannot fail.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PaymentEntity(
        paymentId = paymentId!!,
        androidPurchaseToken = androidPurchaseToken,
        duration = duration!!,
        endDate = endDate!!,
        iosTransactionId = iosTransactionId,
        myProdId = myProdId,
        status = status as String,
        stripeStatus = stripeStatus,
        vehicleCount = vehicleCount!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PaymentEntity> = this.constructorRef ?:
          PaymentEntity::class.java.getDeclaredConstructor(Long::class.java, String::class.java,
          Int::class.java, Long::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor receives the nine values, then the mask, then a marker argument.
      // For each bit still set it uses the Kotlin default instead of the value passed. An absent
      // status therefore passes null but ends up as "", and an absent no_of_vehicles passes 0 but
      // ends up as 5.
      return localConstructor.newInstance(
          paymentId,
          androidPurchaseToken,
          duration,
          endDate,
          iosTransactionId,
          myProdId,
          status,
          stripeStatus,
          vehicleCount,
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in the same order as the options list.
   */
  override fun toJson(writer: JsonWriter, value: PaymentEntity?) {
    // A null entity cannot be written directly. Callers must wrap the adapter with nullSafe to
    // write nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.paymentId)
    writer.name("android_purchase_token")
    nullableStringAdapter.toJson(writer, value.androidPurchaseToken)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("end_date")
    longAdapter.toJson(writer, value.endDate)
    writer.name("ios_transaction_id")
    nullableStringAdapter.toJson(writer, value.iosTransactionId)
    writer.name("my_prod_id")
    nullableStringAdapter.toJson(writer, value.myProdId)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("stripe_status")
    nullableStringAdapter.toJson(writer, value.stripeStatus)
    writer.name("no_of_vehicles")
    intAdapter.toJson(writer, value.vehicleCount)
    writer.endObject()
  }
}
