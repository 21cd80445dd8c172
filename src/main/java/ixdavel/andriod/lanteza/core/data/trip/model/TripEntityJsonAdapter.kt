/*
 * Converts TripEntity objects to and from a JSON object whose snake_case keys are listed in
 * options. Every value goes through a per-type adapter that is fetched once from the supplied
 * Moshi instance. fromJson reads keys in any order, stores each recognised value in a local and
 * clears that key's bit in one of two presence masks. The masks then decide between calling
 * TripEntity's constructor directly and calling its reflected default-argument constructor, so
 * that absent keys take the constructor's defaults. toJson writes all 36 keys in a fixed order,
 * and the only mutable state is the lazily cached constructor.
 */
package ixdavel.andriod.lanteza.core.data.trip.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * The Moshi instance is used only while the adapter fields are initialised; it is not kept.
 */
class TripEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TripEntity>() {
  /**
   * The order matters because selectName returns the position of the matched key in this list, and
   * fromJson's case numbers and mask bits are keyed to those positions; inserting or reordering a
   * name means renumbering every later case and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trip_id",
      "user_id", "veh_id", "org_id", "arr_date", "arr_latitude", "arr_loc", "arr_longitude",
      "arr_odo", "avg_speed", "comments", "currency", "dep_date", "dep_latitude", "dep_loc",
      "dep_longitude", "dep_odo", "odo_unit", "receipt_image_name", "trip_by", "trip_distance",
      "trip_expenses", "trip_fillups", "trip_income", "trip_time", "action", "syncStatus",
      "onGoingTrip", "trip_status", "sched_trip", "sched_dep_date", "sched_dep_loc", "sched_arr_loc",
      "sched_comments", "sched_noti_1", "sched_noti_2")

  /**
   * Shared by tripId, userId and vehId, which are all required; the third argument is only the
   * property name Moshi uses when reporting this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tripId")

  /**
   * Primitive long adapter used for the two non-null properties, orgId and depDate.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "orgId")

  /**
   * Boxed Long, so a JSON null gives null for arrDate, tripTime and schedDepDate instead of
   * failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "arrDate")

  /**
   * Nullable BigDecimal for the coordinates, arrival odometer, average speed and trip distance.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "arrLatitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "arrLoc")

  /**
   * Same type as nullableBigDecimalAdapter but typed non-null; only depOdo uses it, and a null
   * result is rejected in fromJson.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "depOdo")

  /**
   * Carries the ReceiptStringToArrayAnnotation qualifier, so Moshi supplies the adapter registered
   * for that qualified List<String> rather than a plain list adapter; receiptImgName,
   * tripExpenses, tripFillUps and tripIncome all read and write through this one instance.
   */
  private val listOfStringAtReceiptStringToArrayAnnotationAdapter:
      JsonAdapter<List<@JvmSuppressWildcards String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          setOf(ReceiptStringToArrayAnnotation()), "receiptImgName")

  /**
   * Primitive Int adapter shared by mAction, whose JSON key is "action", and tripStatus.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "mAction")

  /**
   * Resolves whatever adapter the Moshi instance has for SyncStatus; the property is required
   * non-null.
   */
  private val syncStatusAdapter: JsonAdapter<SyncStatus> =
      moshi.adapter(SyncStatus::class.java, emptySet(), "syncStatus")

  /**
   * Primitive Boolean for onGoingTrip, whose JSON key keeps the camelCase spelling, as
   * "syncStatus" does.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "onGoingTrip")

  /**
   * Boxed Int for the nullable schedTrip, schedNoti1 and schedNoti2.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "schedTrip")

  @Volatile
  private var constructorRef: Constructor<TripEntity>? = null

  /**
   * Fixed label that does not depend on the Moshi instance or any state.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TripEntity").append(')')
    }

  /**
   * Reads one JSON object into a TripEntity. Non-null properties start as null, 0 or false
   * placeholders, while nullable properties simply accept a JSON null.
   */
  override fun fromJson(reader: JsonReader): TripEntity {
    var tripId: String? = null
    var userId: String? = null
    var vehId: String? = null
    var orgId: Long = 0L
    var arrDate: Long? = null
    var arrLatitude: BigDecimal? = null
    var arrLoc: String? = null
    var arrLongitude: BigDecimal? = null
    var arrOdo: BigDecimal? = null
    var avgSpeed: BigDecimal? = null
    var comments: String? = null
    var currency: String? = null
    var depDate: Long = 0L
    var depLatitude: BigDecimal? = null
    var depLoc: String? = null
    var depLongitude: BigDecimal? = null
    var depOdo: BigDecimal? = null
    var odoUnit: String? = null
    var receiptImgName: List<String>? = null
    var tripBy: String? = null
    var tripDistance: BigDecimal? = null
    var tripExpenses: List<String>? = null
    var tripFillUps: List<String>? = null
    var tripIncome: List<String>? = null
    var tripTime: Long? = null
    var mAction: Int = 0
    var syncStatus: SyncStatus? = null
    var onGoingTrip: Boolean = false
    var tripStatus: Int = 0
    var schedTrip: Int? = null
    var schedDepDate: Long? = null
    var schedDepLoc: String? = null
    var schedArrLoc: String? = null
    var schedComments: String? = null
    var schedNoti1: Int? = null
    var schedNoti2: Int? = null
    // Both masks start with all bits set. Bit n of mask0 stands for options index n (0 to 31), and
    // bit n of mask1 stands for index 32+n. Reading a key clears its bit, so a bit still set
    // afterwards means that key never appeared.
    var mask0 = -1
    var mask1 = -1
    // A repeated key is read again, and its later value replaces the earlier one.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The elvis throw turns a null result into the JsonDataException built by
          // unexpectedNull, which names the Kotlin property, the JSON key and the reader's path.
          tripId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tripId", "trip_id",
              reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          vehId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vehId", "veh_id",
              reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          orgId = longAdapter.fromJson(reader) ?: throw unexpectedNull("orgId", "org_id",
              reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          arrDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          arrLatitude = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          arrLoc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          arrLongitude = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          arrOdo = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          avgSpeed = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          comments = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          depDate = longAdapter.fromJson(reader) ?: throw unexpectedNull("depDate", "dep_date",
              reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          depLatitude = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          depLoc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          depLongitude = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          depOdo = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("depOdo",
              "dep_odo", reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          odoUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          // A missing list key leaves receiptImgName null and sends the read down the constructor
          // path; only a null produced by the read itself throws here.
          receiptImgName =
              listOfStringAtReceiptStringToArrayAnnotationAdapter.fromJson(reader) ?: throw
              unexpectedNull("receiptImgName", "receipt_image_name", reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          tripBy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          tripDistance = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> {
          tripExpenses =
              listOfStringAtReceiptStringToArrayAnnotationAdapter.fromJson(reader) ?: throw
              unexpectedNull("tripExpenses", "trip_expenses", reader)
          mask0 = mask0 and 0x00200000.inv()
        }
        22 -> {
          tripFillUps =
              listOfStringAtReceiptStringToArrayAnnotationAdapter.fromJson(reader) ?: throw
              unexpectedNull("tripFillUps", "trip_fillups", reader)
          mask0 = mask0 and 0x00400000.inv()
        }
        23 -> {
          tripIncome =
              listOfStringAtReceiptStringToArrayAnnotationAdapter.fromJson(reader) ?: throw
              unexpectedNull("tripIncome", "trip_income", reader)
          mask0 = mask0 and 0x00800000.inv()
        }
        24 -> {
          tripTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x01000000.inv()
        }
        25 -> {
          // Index 25 is the key "action", stored in mAction; the JSON and Kotlin names differ only
          // here and in toJson.
          mAction = intAdapter.fromJson(reader) ?: throw unexpectedNull("mAction", "action",
              reader)
          mask0 = mask0 and 0x02000000.inv()
        }
        26 -> {
          syncStatus = syncStatusAdapter.fromJson(reader) ?: throw unexpectedNull("syncStatus",
              "syncStatus", reader)
          mask0 = mask0 and 0x04000000.inv()
        }
        27 -> {
          onGoingTrip = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("onGoingTrip",
              "onGoingTrip", reader)
          mask0 = mask0 and 0x08000000.inv()
        }
        28 -> {
          tripStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("tripStatus",
              "trip_status", reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          schedTrip = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          schedDepDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          schedDepLoc = nullableStringAdapter.fromJson(reader)
          // The literal 0x80000000 does not fit in Int and is typed Long, so toInt() makes it the
          // sign bit before the inversion clears bit 31.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          schedArrLoc = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000001.inv()
        }
        33 -> {
          schedComments = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        34 -> {
          schedNoti1 = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        35 -> {
          schedNoti2 = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is discarded together with its value, so extra keys never fail the
          // read.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader positioned after this object for any
    // enclosing read.
    reader.endObject()
    // The fast path needs all 32 bits of mask0 cleared and only the low four bits of mask1
    // cleared, which means all 36 keys appeared and no defaults are needed. For example, if only
    // sched_noti_2 is absent, mask1 ends as 0xfffffff8, the check fails, and bit 3 later tells the
    // constructor to default schedNoti2.
    if (mask0 == 0 && mask1 == 0xfffffff0.toInt()) {
      // On this path every non-null property was read and null results were rejected, so these
      // casts only narrow the static types.
      return TripEntity(
        tripId = tripId as String,
        userId = userId as String,
        vehId = vehId as String,
        orgId = orgId,
        arrDate = arrDate,
        arrLatitude = arrLatitude,
        arrLoc = arrLoc,
        arrLongitude = arrLongitude,
        arrOdo = arrOdo,
        avgSpeed = avgSpeed,
        comments = comments,
        currency = currency,
        depDate = depDate,
        depLatitude = depLatitude,
        depLoc = depLoc,
        depLongitude = depLongitude,
        depOdo = depOdo as BigDecimal,
        odoUnit = odoUnit,
        receiptImgName = receiptImgName as List<String>,
        tripBy = tripBy,
        tripDistance = tripDistance,
        tripExpenses = tripExpenses as List<String>,
        tripFillUps = tripFillUps as List<String>,
        tripIncome = tripIncome as List<String>,
        tripTime = tripTime,
        mAction = mAction,
        syncStatus = syncStatus as SyncStatus,
        onGoingTrip = onGoingTrip,
        tripStatus = tripStatus,
        schedTrip = schedTrip,
        schedDepDate = schedDepDate,
        schedDepLoc = schedDepLoc,
        schedArrLoc = schedArrLoc,
        schedComments = schedComments,
        schedNoti1 = schedNoti1,
        schedNoti2 = schedNoti2,
      )
    } else {
      // The parameter types mirror TripEntity's primary constructor in declaration order, and
      // primitive versus boxed types must match exactly. They are followed by the two mask ints
      // that Kotlin adds to a default-argument constructor for 36 parameters, plus its marker
      // type. Any change to TripEntity's parameters must be repeated here and in the argument list
      // below.
      val localConstructor: Constructor<TripEntity> = this.constructorRef ?: 
          TripEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Long::class.javaObjectType, BigDecimal::class.java,
          String::class.java, BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType, BigDecimal::class.java,
          String::class.java, BigDecimal::class.java, BigDecimal::class.java, String::class.java, List::class.java,
          String::class.java, BigDecimal::class.java, List::class.java, List::class.java, List::class.java,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, SyncStatus::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stores the looked-up constructor so later reads with missing keys skip the
              // reflective lookup.
              this.constructorRef = it
          }
      // Each absent key passes its placeholder and keeps its mask bit set, and the constructor
      // substitutes its declared default for every set bit. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
        tripId,
        userId,
        vehId,
        orgId,
        arrDate,
        arrLatitude,
        arrLoc,
        arrLongitude,
        arrOdo,
        avgSpeed,
        comments,
        currency,
        depDate,
        depLatitude,
        depLoc,
        depLongitude,
        depOdo,
        odoUnit,
        receiptImgName,
        tripBy,
        tripDistance,
        tripExpenses,
        tripFillUps,
        tripIncome,
        tripTime,
        mAction,
        syncStatus,
        onGoingTrip,
        tripStatus,
        schedTrip,
        schedDepDate,
        schedDepLoc,
        schedArrLoc,
        schedComments,
        schedNoti1,
        schedNoti2,
        mask0,
        mask1,
        null
      )
    }
  }

  /**
   * Writes every property under its JSON key in options order, nullable ones included. Whether a
   * null value actually appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TripEntity?) {
    // Only non-null TripEntity values are handled; a nullable call site must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, though fromJson does not depend on that
    // order.
    writer.beginObject()
    writer.name("trip_id")
    stringAdapter.toJson(writer, value_.tripId)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("veh_id")
    stringAdapter.toJson(writer, value_.vehId)
    writer.name("org_id")
    longAdapter.toJson(writer, value_.orgId)
    writer.name("arr_date")
    nullableLongAdapter.toJson(writer, value_.arrDate)
    writer.name("arr_latitude")
    nullableBigDecimalAdapter.toJson(writer, value_.arrLatitude)
    writer.name("arr_loc")
    nullableStringAdapter.toJson(writer, value_.arrLoc)
    writer.name("arr_longitude")
    nullableBigDecimalAdapter.toJson(writer, value_.arrLongitude)
    writer.name("arr_odo")
    nullableBigDecimalAdapter.toJson(writer, value_.arrOdo)
    writer.name("avg_speed")
    nullableBigDecimalAdapter.toJson(writer, value_.avgSpeed)
    writer.name("comments")
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("dep_date")
    longAdapter.toJson(writer, value_.depDate)
    writer.name("dep_latitude")
    nullableBigDecimalAdapter.toJson(writer, value_.depLatitude)
    writer.name("dep_loc")
    nullableStringAdapter.toJson(writer, value_.depLoc)
    writer.name("dep_longitude")
    nullableBigDecimalAdapter.toJson(writer, value_.depLongitude)
    writer.name("dep_odo")
    bigDecimalAdapter.toJson(writer, value_.depOdo)
    writer.name("odo_unit")
    nullableStringAdapter.toJson(writer, value_.odoUnit)
    writer.name("receipt_image_name")
    // Uses the same qualified adapter instance that fromJson reads these four list keys with.
    listOfStringAtReceiptStringToArrayAnnotationAdapter.toJson(writer, value_.receiptImgName)
    writer.name("trip_by")
    nullableStringAdapter.toJson(writer, value_.tripBy)
    writer.name("trip_distance")
    nullableBigDecimalAdapter.toJson(writer, value_.tripDistance)
    writer.name("trip_expenses")
    listOfStringAtReceiptStringToArrayAnnotationAdapter.toJson(writer, value_.tripExpenses)
    writer.name("trip_fillups")
    listOfStringAtReceiptStringToArrayAnnotationAdapter.toJson(writer, value_.tripFillUps)
    writer.name("trip_income")
    listOfStringAtReceiptStringToArrayAnnotationAdapter.toJson(writer, value_.tripIncome)
    writer.name("trip_time")
    nullableLongAdapter.toJson(writer, value_.tripTime)
    writer.name("action")
    // mAction is written under "action", the name fromJson matches at index 25.
    intAdapter.toJson(writer, value_.mAction)
    writer.name("syncStatus")
    syncStatusAdapter.toJson(writer, value_.syncStatus)
    writer.name("onGoingTrip")
    booleanAdapter.toJson(writer, value_.onGoingTrip)
    writer.name("trip_status")
    intAdapter.toJson(writer, value_.tripStatus)
    writer.name("sched_trip")
    nullableIntAdapter.toJson(writer, value_.schedTrip)
    writer.name("sched_dep_date")
    nullableLongAdapter.toJson(writer, value_.schedDepDate)
    writer.name("sched_dep_loc")
    nullableStringAdapter.toJson(writer, value_.schedDepLoc)
    writer.name("sched_arr_loc")
    nullableStringAdapter.toJson(writer, value_.schedArrLoc)
    writer.name("sched_comments")
    nullableStringAdapter.toJson(writer, value_.schedComments)
    writer.name("sched_noti_1")
    nullableIntAdapter.toJson(writer, value_.schedNoti1)
    writer.name("sched_noti_2")
    nullableIntAdapter.toJson(writer, value_.schedNoti2)
    // Closes the object after the last key, sched_noti_2.
    writer.endObject()
  }
}
