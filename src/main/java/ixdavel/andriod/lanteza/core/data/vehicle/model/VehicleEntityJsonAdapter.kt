/*
 * Converts VehicleEntity to and from JSON objects with Moshi, mapping snake_case keys such as
 * veh_id onto the entity's properties. The constructor resolves one delegate adapter per value
 * type, and both fromJson and toJson send every field through these delegates. fromJson accepts
 * keys in any order and records which of the 37 fields it has seen in two bit masks. When every
 * field appeared it calls the primary constructor; otherwise it calls Kotlin's defaults
 * constructor through reflection, so absent fields take their declared defaults. That reflective
 * constructor is looked up once and cached in constructorRef for later calls, and toJson writes
 * the keys back in the same fixed order as the options table.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ixdavel.andriod.lanteza.core.data.network.IgnoreJsonArrayErrorAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Every delegate lookup runs here, when the adapter is created, so a type or qualifier set the
 * Moshi instance cannot serve fails at construction rather than at the first parse.
 */
public class VehicleEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehicleEntity>() {
  /**
   * A name's position in this table is the index selectName returns, and fromJson's when branches
   * and mask bits depend on it. Index n below 32 maps to bit n of mask1, and index 32 + k maps to
   * bit k of mask2. For example, "cargo_value" is index 4 and clears 0x10. Reordering or inserting
   * a name here means renumbering every branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("veh_id", "org_id", "name",
      "additional_documents", "cargo_value", "custom_specs", "front_tyre_info", "front_tyre_psi",
      "fuel_quality", "fuel_tank_capacity", "fuel_type", "group_id", "height", "length",
      "license_no", "make", "max_payload", "model", "oil", "oil_capacity", "primary_meter",
      "rear_tyre_info", "rear_tyre_psi", "starting_odo", "secondary_status", "veh_active", "veh_img",
      "veh_type", "vin_no", "weight", "width", "year", "action", "purchase_price", "provider_type_1",
      "currentActiveVeh", "syncStatus")

  /**
   * Shared by vehId, vehName and primaryMeter. The last argument only labels lookup errors, so the
   * "vehId" label covers all three uses. A JSON null comes back as null, and each caller turns
   * that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vehId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "orgId")

  /**
   * Resolved with two qualifier annotations, so Moshi uses whatever adapter is registered for that
   * qualifier set instead of a plain list adapter. Its result may be null and is stored unchecked.
   */
  private val additionalDocumentsAdapter: JsonAdapter<List<DocumentVehicle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DocumentVehicle::class.java),
      setOf(IgnoreJsonArrayErrorAnnotation(),
      JsonAdapterVehicleDocumentAnnotation()), "additionalDocuments")

  /**
   * Reads the same String type as stringAdapter, but for properties that accept null, so callers
   * store its null result without a check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cargoValue")

  /**
   * Serves front_tyre_psi, rear_tyre_psi and starting_odo, which keep a JSON null as null.
   * purchase_price uses bigDecimalAdapter instead and rejects null.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "frontTyrePsi")

  /**
   * Serves secondary_status, veh_active, action and provider_type_1, and each of those callers
   * throws on a JSON null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "secondaryStatus")

  /**
   * Uses the boxed Int type, so year can stay null; it is the only integer field that can.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "year")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "purchasePrice")

  /**
   * This adapter and syncStatusAdapter back fields that reject a JSON null with an unexpected-null
   * error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "currentActiveVeh")

  private val syncStatusAdapter: JsonAdapter<SyncStatus> = moshi.adapter(SyncStatus::class.java,
      emptySet(), "syncStatus")

  @Volatile
  private var constructorRef: Constructor<VehicleEntity>? = null

  /**
   * The capacity of 35 is exactly the length of "GeneratedJsonAdapter(VehicleEntity)".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VehicleEntity").append(')') }

  /**
   * Returns a VehicleEntity or throws a JsonDataException-style error from Util. It never
   * returns null for an object input.
   */
  @Suppress("DEPRECATION", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
  override fun fromJson(reader: JsonReader): VehicleEntity {
    // A set bit means that field has not been seen yet, which is why both masks start with all
    // bits set. mask1 covers options indices 0 to 31 and mask2 covers indices 32 to 36.
    var mask1 = -1
    var mask2 = -1
    var vehId: String? = null
    // orgId and the later non-null Int and Boolean slots start at 0, 0L or false instead of null.
    // The reflective branch passes them to primitive parameters, and Constructor.newInstance
    // rejects null for a primitive. The placeholder is ignored there because its mask bit stays
    // set.
    var orgId: Long = 0L
    var vehName: String? = null
    var additionalDocuments: List<DocumentVehicle>? = null
    var cargoValue: String? = null
    var customSpecs: String? = null
    var frontTyreInfo: String? = null
    var frontTyrePsi: BigDecimal? = null
    var fuelQuality: String? = null
    var fuelTankCapacity: String? = null
    var fuelType: String? = null
    var groupId: String? = null
    var height: String? = null
    var length: String? = null
    var licenseNo: String? = null
    var make: String? = null
    var maxPayload: String? = null
    var model: String? = null
    var oil: String? = null
    var oilCapacity: String? = null
    var primaryMeter: String? = null
    var rearTyreInfo: String? = null
    var rearTyrePsi: BigDecimal? = null
    var startingOdo: BigDecimal? = null
    var secondaryStatus: Int? = 0
    var vehActive: Int? = 0
    var vehImg: String? = null
    var vehType: String? = null
    var vinNo: String? = null
    var weight: String? = null
    var width: String? = null
    var year: Int? = null
    var mAction: Int? = 0
    var purchasePrice: BigDecimal? = null
    var providerType1: Int? = 0
    var currentActiveVeh: Boolean? = false
    var syncStatus: SyncStatus? = null
    // Throws unless the next token opens an object, so a JSON null or array as input fails here.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        // Fields like this one throw a JsonDataException naming both the property and the JSON key
        // when the value is JSON null, before the bit is cleared.
        0 -> {
          // veh_id
          vehId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehId", "veh_id",
              reader)
          // Clearing the bit records the key as present. A duplicate key overwrites the earlier
          // value and clears the same bit again.
          mask1 = mask1 and 0x1.inv()
        }
        1 -> {
          // org_id
          orgId = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("orgId", "org_id", reader)
          mask1 = mask1 and 0x2.inv()
        }
        2 -> {
          // name
          vehName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehName", "name",
              reader)
          mask1 = mask1 and 0x4.inv()
        }
        3 -> {
          // additional_documents
          additionalDocuments = additionalDocumentsAdapter.fromJson(reader)
          // There is no null check here: only this bit tells an explicit null list apart from an
          // absent key, and it decides whether the default applies.
          mask1 = mask1 and 0x8.inv()
        }
        4 -> {
          // cargo_value
          cargoValue = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x10.inv()
        }
        5 -> {
          // custom_specs
          customSpecs = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x20.inv()
        }
        6 -> {
          // front_tyre_info
          frontTyreInfo = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x40.inv()
        }
        7 -> {
          // front_tyre_psi
          frontTyrePsi = nullableBigDecimalAdapter.fromJson(reader)
          mask1 = mask1 and 0x80.inv()
        }
        8 -> {
          // fuel_quality
          fuelQuality = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x100.inv()
        }
        9 -> {
          // fuel_tank_capacity
          fuelTankCapacity = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x200.inv()
        }
        10 -> {
          // fuel_type
          fuelType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x400.inv()
        }
        11 -> {
          // group_id
          groupId = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x800.inv()
        }
        12 -> {
          // height
          height = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x1000.inv()
        }
        13 -> {
          // length
          length = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x2000.inv()
        }
        14 -> {
          // license_no
          licenseNo = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x4000.inv()
        }
        15 -> {
          // make
          make = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x8000.inv()
        }
        16 -> {
          // max_payload
          maxPayload = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x10000.inv()
        }
        17 -> {
          // model
          model = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x20000.inv()
        }
        18 -> {
          // oil
          oil = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x40000.inv()
        }
        19 -> {
          // oil_capacity
          oilCapacity = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x80000.inv()
        }
        20 -> {
          // primary_meter
          primaryMeter = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("primaryMeter", "primary_meter", reader)
          // Unlike the optional strings around it, primary_meter rejects a JSON null through
          // stringAdapter.
          mask1 = mask1 and 0x100000.inv()
        }
        21 -> {
          // rear_tyre_info
          rearTyreInfo = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x200000.inv()
        }
        22 -> {
          // rear_tyre_psi
          rearTyrePsi = nullableBigDecimalAdapter.fromJson(reader)
          mask1 = mask1 and 0x400000.inv()
        }
        23 -> {
          // starting_odo
          startingOdo = nullableBigDecimalAdapter.fromJson(reader)
          mask1 = mask1 and 0x800000.inv()
        }
        24 -> {
          // secondary_status
          secondaryStatus = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("secondaryStatus", "secondary_status", reader)
          mask1 = mask1 and 0x1000000.inv()
        }
        25 -> {
          // veh_active
          vehActive = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("vehActive", "veh_active", reader)
          mask1 = mask1 and 0x2000000.inv()
        }
        26 -> {
          // veh_img
          vehImg = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x4000000.inv()
        }
        27 -> {
          // veh_type
          vehType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x8000000.inv()
        }
        28 -> {
          // vin_no
          vinNo = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x10000000.inv()
        }
        29 -> {
          // weight
          weight = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x20000000.inv()
        }
        30 -> {
          // width
          width = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x40000000.inv()
        }
        31 -> {
          // year
          year = nullableIntAdapter.fromJson(reader)
          // Index 31 is the sign bit, and 0x80000000.inv() equals Int.MAX_VALUE, so this clears
          // it. Once every index from 0 to 31 has been seen, mask1 is exactly 0.
          mask1 = mask1 and Int.MAX_VALUE
        }
        32 -> {
          // action
          mAction = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("mAction", "action", reader)
          // Index 32 moves to bit 0 of mask2 because mask1 has no bits left. Indices 33 to 36
          // follow at bits 1 to 4.
          mask2 = mask2 and 0x1.inv()
        }
        33 -> {
          // purchase_price
          purchasePrice = bigDecimalAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("purchasePrice", "purchase_price", reader)
          mask2 = mask2 and 0x2.inv()
        }
        34 -> {
          // provider_type_1
          providerType1 = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("providerType1", "provider_type_1", reader)
          mask2 = mask2 and 0x4.inv()
        }
        35 -> {
          // currentActiveVeh
          currentActiveVeh = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("currentActiveVeh", "currentActiveVeh", reader)
          mask2 = mask2 and 0x8.inv()
        }
        36 -> {
          // syncStatus
          syncStatus = syncStatusAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("syncStatus", "syncStatus", reader)
          mask2 = mask2 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName comes before skipValue because selectName leaves an unmatched name
          // unconsumed.
          reader.skipValue()
        }
      }
    }
    // Reached only after hasNext reports no more names, so the closing brace is the next token.
    reader.endObject()
    // -32 is 0xFFFFFFE0, meaning bits 0 to 4 of mask2 are cleared while its unused upper bits stay
    // set. Both tests pass only when all 37 keys appeared. If only year is missing, mask1 stays at
    // Int.MIN_VALUE; if only syncStatus is missing, mask2 is -16. Either case sends control to the
    // reflective branch.
    if (mask1 == 0 && mask2 == -32) {
      // Every key was present, so each !! reads a value that its branch already checked against
      // null or that a non-null delegate produced.
      return VehicleEntity(
        vehId = vehId!!,
        orgId = orgId,
        vehName = vehName!!,
        additionalDocuments = additionalDocuments,
        cargoValue = cargoValue,
        customSpecs = customSpecs,
        frontTyreInfo = frontTyreInfo,
        frontTyrePsi = frontTyrePsi,
        fuelQuality = fuelQuality,
        fuelTankCapacity = fuelTankCapacity,
        fuelType = fuelType,
        groupId = groupId,
        height = height,
        length = length,
        licenseNo = licenseNo,
        make = make,
        maxPayload = maxPayload,
        model = model,
        oil = oil,
        oilCapacity = oilCapacity,
        primaryMeter = primaryMeter!!,
        rearTyreInfo = rearTyreInfo,
        rearTyrePsi = rearTyrePsi,
        startingOdo = startingOdo,
        secondaryStatus = secondaryStatus!!,
        vehActive = vehActive!!,
        vehImg = vehImg,
        vehType = vehType,
        vinNo = vinNo,
        weight = weight,
        width = width,
        year = year,
        mAction = mAction!!,
        purchasePrice = purchasePrice!!,
        providerType1 = providerType1!!,
        currentActiveVeh = currentActiveVeh!!,
        syncStatus = syncStatus!!
      )
    } else {
      // The parameter list mirrors the types of VehicleEntity's primary constructor in order, with
      // year boxed because it is nullable. It ends with two Int masks and the
      // DefaultConstructorMarker type. Any change to the entity's properties must be copied here,
      // or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VehicleEntity> =
        this.constructorRef ?:
          VehicleEntity::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
          String::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, BigDecimal::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, BigDecimal::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, SyncStatus::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caches the constructor so later partial payloads skip the reflective lookup.
              this.constructorRef = it }
      // The defaults constructor uses the declared default for each parameter whose mask bit is
      // still set and ignores the value passed for it. Because of this, the nulls and placeholders
      // for absent keys never reach the entity. Both masks are passed unchanged, upper mask2 bits
      // included, and the final null fills the marker slot.
      return localConstructor.newInstance(
      /* vehId = */ vehId,
      /* orgId = */ orgId,
      /* vehName = */ vehName,
      /* additionalDocuments = */ additionalDocuments,
      /* cargoValue = */ cargoValue,
      /* customSpecs = */ customSpecs,
      /* frontTyreInfo = */ frontTyreInfo,
      /* frontTyrePsi = */ frontTyrePsi,
      /* fuelQuality = */ fuelQuality,
      /* fuelTankCapacity = */ fuelTankCapacity,
      /* fuelType = */ fuelType,
      /* groupId = */ groupId,
      /* height = */ height,
      /* length = */ length,
      /* licenseNo = */ licenseNo,
      /* make = */ make,
      /* maxPayload = */ maxPayload,
      /* model = */ model,
      /* oil = */ oil,
      /* oilCapacity = */ oilCapacity,
      /* primaryMeter = */ primaryMeter,
      /* rearTyreInfo = */ rearTyreInfo,
      /* rearTyrePsi = */ rearTyrePsi,
      /* startingOdo = */ startingOdo,
      /* secondaryStatus = */ secondaryStatus,
      /* vehActive = */ vehActive,
      /* vehImg = */ vehImg,
      /* vehType = */ vehType,
      /* vinNo = */ vinNo,
      /* weight = */ weight,
      /* width = */ width,
      /* year = */ year,
      /* mAction = */ mAction,
      /* purchasePrice = */ purchasePrice,
      /* providerType1 = */ providerType1,
      /* currentActiveVeh = */ currentActiveVeh,
      /* syncStatus = */ syncStatus,
      /* mask1 = */ mask1,
      /* mask2 = */ mask2,
      /* constructorMarker = */ null)
    }
  }

  /**
   * Writes every property under its options key, in table order, using the same delegates as
   * fromJson. For a null property the nullable delegate writes a JSON null, and whether its key
   * appears depends on the writer's serializeNulls setting. If the key is dropped, reading the
   * output back takes the reflective branch and gives that property its default.
   */
  override fun toJson(writer: JsonWriter, value_: VehicleEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("veh_id")
    stringAdapter.toJson(writer, value_.vehId)
    writer.name("org_id")
    longAdapter.toJson(writer, value_.orgId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.vehName)
    writer.name("additional_documents")
    // The written form of additional_documents is whatever the qualified adapter produces,
    // mirroring how fromJson reads it.
    additionalDocumentsAdapter.toJson(writer, value_.additionalDocuments)
    writer.name("cargo_value")
    nullableStringAdapter.toJson(writer, value_.cargoValue)
    writer.name("custom_specs")
    nullableStringAdapter.toJson(writer, value_.customSpecs)
    writer.name("front_tyre_info")
    nullableStringAdapter.toJson(writer, value_.frontTyreInfo)
    writer.name("front_tyre_psi")
    nullableBigDecimalAdapter.toJson(writer, value_.frontTyrePsi)
    writer.name("fuel_quality")
    nullableStringAdapter.toJson(writer, value_.fuelQuality)
    writer.name("fuel_tank_capacity")
    nullableStringAdapter.toJson(writer, value_.fuelTankCapacity)
    writer.name("fuel_type")
    nullableStringAdapter.toJson(writer, value_.fuelType)
    writer.name("group_id")
    nullableStringAdapter.toJson(writer, value_.groupId)
    writer.name("height")
    nullableStringAdapter.toJson(writer, value_.height)
    writer.name("length")
    nullableStringAdapter.toJson(writer, value_.length)
    writer.name("license_no")
    nullableStringAdapter.toJson(writer, value_.licenseNo)
    writer.name("make")
    nullableStringAdapter.toJson(writer, value_.make)
    writer.name("max_payload")
    nullableStringAdapter.toJson(writer, value_.maxPayload)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value_.model)
    writer.name("oil")
    nullableStringAdapter.toJson(writer, value_.oil)
    writer.name("oil_capacity")
    nullableStringAdapter.toJson(writer, value_.oilCapacity)
    writer.name("primary_meter")
    stringAdapter.toJson(writer, value_.primaryMeter)
    writer.name("rear_tyre_info")
    nullableStringAdapter.toJson(writer, value_.rearTyreInfo)
    writer.name("rear_tyre_psi")
    nullableBigDecimalAdapter.toJson(writer, value_.rearTyrePsi)
    writer.name("starting_odo")
    nullableBigDecimalAdapter.toJson(writer, value_.startingOdo)
    writer.name("secondary_status")
    intAdapter.toJson(writer, value_.secondaryStatus)
    writer.name("veh_active")
    intAdapter.toJson(writer, value_.vehActive)
    writer.name("veh_img")
    nullableStringAdapter.toJson(writer, value_.vehImg)
    writer.name("veh_type")
    nullableStringAdapter.toJson(writer, value_.vehType)
    writer.name("vin_no")
    nullableStringAdapter.toJson(writer, value_.vinNo)
    writer.name("weight")
    nullableStringAdapter.toJson(writer, value_.weight)
    writer.name("width")
    nullableStringAdapter.toJson(writer, value_.width)
    writer.name("year")
    // Only year can be written as null among the integer fields; the others go through intAdapter.
    nullableIntAdapter.toJson(writer, value_.year)
    writer.name("action")
    intAdapter.toJson(writer, value_.mAction)
    writer.name("purchase_price")
    bigDecimalAdapter.toJson(writer, value_.purchasePrice)
    writer.name("provider_type_1")
    intAdapter.toJson(writer, value_.providerType1)
    writer.name("currentActiveVeh")
    booleanAdapter.toJson(writer, value_.currentActiveVeh)
    writer.name("syncStatus")
    // syncStatus goes out under the camelCase key matching options index 36, like currentActiveVeh
    // just above it, so fromJson reads both back.
    syncStatusAdapter.toJson(writer, value_.syncStatus)
    writer.endObject()
  }
}
