/*
 * Converts VehicleRequest objects to and from a JSON object with snake_case keys using Moshi.
 * fromJson walks the object's names and matches each one against a fixed options table by its
 * index. It decodes the value with an adapter shared by all properties of that type and clears
 * that property's bit in one of two Int masks. When every bit is cleared it calls the primary
 * constructor directly. Otherwise it passes the masks to a defaults-aware constructor, looked up
 * by reflection and cached in constructorRef. toJson writes every property back under the same
 * keys and in the same order as the options table.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Keeps no per-call state apart from the lazily cached constructor, so one instance can be reused
 * for any number of reads and writes.
 */
class VehicleRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehicleRequest>() {
  /**
   * A name's position in this list is the number selectName returns and the when branch taken in
   * fromJson. Index i maps to bit i of mask0 for 0–31, and to bit i−32 of mask1 for 32–37.
   * Inserting or reordering a name therefore means renumbering the branches, the mask constants
   * and the fast-path check together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sync_version", "email",
      "operation", "tablename", "additional_documents", "cargo_value", "front_tyre_info",
      "front_tyre_psi", "fuel_quality", "fuel_tank_capacity", "fuel_type", "group_id", "height",
      "length", "license_no", "make", "max_payload", "model", "oil", "oil_capacity",
      "primary_meter", "rear_tyre_info", "rear_tyre_psi", "secondary_status", "starting_odo",
      "veh_active", "veh_id", "veh_img", "veh_type", "vehicle_name", "vin_no", "weight",
      "width", "custom_specs", "year", "purchase_price", "provider_type_1", "action")

  /**
   * One String adapter is shared by every non-null String property; when it returns null for a
   * JSON null, the caller turns that into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "syncVersion")

  /**
   * Shared by the four BigDecimal properties: frontTyrePsi, rearTyrePsi, startingOdo and
   * purchasePrice.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "frontTyrePsi")

  /**
   * Shared by the five Int properties: secondaryStatus, vehActive, year, providerType1 and action.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "secondaryStatus")

  /**
   * Same String type but declared nullable; used only for customSpecs, so a JSON null there is
   * kept as null instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customSpecs")

  /**
   * Filled on the first read that misses a key and reused afterwards; two threads racing here may
   * each look the constructor up, but both resolve the same declared constructor.
   */
  @Volatile
  private var constructorRef: Constructor<VehicleRequest>? = null

  /**
   * The capacity of 36 is the exact length of the result: 21 for the prefix, 14 for the type name
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VehicleRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): VehicleRequest {
    // A set bit means the property has not been read yet, so -1 starts with every bit marked
    // absent. Example: a body holding only email and width ends with mask0 = 0xfffffffd and mask1
    // = 0xfffffffe.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    var syncVersion: String? = null
    var email: String? = null
    var operation: String? = null
    var tableName: String? = null
    var additionalDocuments: String? = null
    var cargoValue: String? = null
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
    // The Int locals start at 0 rather than null because the reflective call must pass something
    // for a primitive int parameter, and a null would fail unboxing. An absent field's 0 is
    // ignored because its mask bit stays set.
    var secondaryStatus: Int? = 0
    var startingOdo: BigDecimal? = null
    var vehActive: Int? = 0
    var vehId: String? = null
    var vehImg: String? = null
    var vehType: String? = null
    var vehicleName: String? = null
    var vinNo: String? = null
    var weight: String? = null
    var width: String? = null
    var customSpecs: String? = null
    var year: Int? = 0
    var purchasePrice: BigDecimal? = null
    var providerType1: Int? = 0
    var action: Int? = 0
    while (reader.hasNext()) {
      // Unknown names give -1. A duplicate key overwrites the local and clears the same bit again,
      // so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws here instead of falling back to the default, because a
            // default is used only when the key is absent altogether.
            syncVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("syncVersion",
                "sync_version", reader)
            // Clearing bit 0 records that sync_version was present; every branch below clears the
            // bit matching its own index in the same way.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
                reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            operation = stringAdapter.fromJson(reader) ?: throw unexpectedNull("operation",
                "operation", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            tableName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tableName",
                "tablename", reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            additionalDocuments = stringAdapter.fromJson(reader) ?:
                throw unexpectedNull("additionalDocuments", "additional_documents", reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            cargoValue = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cargoValue",
                "cargo_value", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            frontTyreInfo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("frontTyreInfo",
                "front_tyre_info", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            frontTyrePsi = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("frontTyrePsi",
                "front_tyre_psi", reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            fuelQuality = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fuelQuality",
                "fuel_quality", reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            fuelTankCapacity = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fuelTankCapacity",
                "fuel_tank_capacity", reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            fuelType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fuelType",
                "fuel_type", reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            groupId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupId",
                "group_id", reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
            height = stringAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height",
                reader)
            mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
            length = stringAdapter.fromJson(reader) ?: throw unexpectedNull("length", "length",
                reader)
            mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
            licenseNo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("licenseNo",
                "license_no", reader)
            mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
            make = stringAdapter.fromJson(reader) ?: throw unexpectedNull("make", "make", reader)
            mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
            maxPayload = stringAdapter.fromJson(reader) ?: throw unexpectedNull("maxPayload",
                "max_payload", reader)
            mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
            model = stringAdapter.fromJson(reader) ?: throw unexpectedNull("model", "model",
                reader)
            mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
            oil = stringAdapter.fromJson(reader) ?: throw unexpectedNull("oil", "oil", reader)
            mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
            oilCapacity = stringAdapter.fromJson(reader) ?: throw unexpectedNull("oilCapacity",
                "oil_capacity", reader)
            mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
            primaryMeter = stringAdapter.fromJson(reader) ?: throw unexpectedNull("primaryMeter",
                "primary_meter", reader)
            mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
            rearTyreInfo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rearTyreInfo",
                "rear_tyre_info", reader)
            mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
            rearTyrePsi = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("rearTyrePsi",
                "rear_tyre_psi", reader)
            mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
            secondaryStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("secondaryStatus",
                "secondary_status", reader)
            mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
            startingOdo = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("startingOdo",
                "starting_odo", reader)
            mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
            vehActive = intAdapter.fromJson(reader) ?: throw unexpectedNull("vehActive",
                "veh_active", reader)
            mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
            vehId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vehId", "veh_id",
                reader)
            mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
            vehImg = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vehImg", "veh_img",
                reader)
            mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
            vehType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vehType", "veh_type",
                reader)
            mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
            vehicleName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vehicleName",
                "vehicle_name", reader)
            mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
            vinNo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vinNo", "vin_no",
                reader)
            mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
            weight = stringAdapter.fromJson(reader) ?: throw unexpectedNull("weight", "weight",
                reader)
            // Bit 31 is the sign bit, and 0x7fffffff already fits in an Int, so this line needs no
            // toInt conversion.
            mask0 = mask0 and 0x7fffffff
        }
        32 -> {
            width = stringAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width",
                reader)
            // From index 32 on, the bits move into mask1 and start again at bit 0.
            mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
            // This is the one property with no null check: a JSON null is stored as is, and the
            // bit is still cleared, so the default is not applied.
            customSpecs = nullableStringAdapter.fromJson(reader)
            mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
            year = intAdapter.fromJson(reader) ?: throw unexpectedNull("year", "year", reader)
            mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
            purchasePrice = bigDecimalAdapter.fromJson(reader) ?:
                throw unexpectedNull("purchasePrice", "purchase_price", reader)
            mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
            providerType1 = intAdapter.fromJson(reader) ?: throw unexpectedNull("providerType1",
                "provider_type_1", reader)
            mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
            action = intAdapter.fromJson(reader) ?: throw unexpectedNull("action", "action",
                reader)
            mask1 = mask1 and 0xffffffdf.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Both the name and its value must be consumed, or the reader would be left in the
            // wrong position for the next hasNext.
            reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; a reader that is not at the end of the object throws here.
    reader.endObject()
    // 0xffffffc0 has only bits 0–5 clear, one per index 32–37, and mask1's upper 26 bits are never
    // touched. So this holds only when all 38 keys appeared. In that case every non-null local was
    // assigned a non-null value, which is what lets each !! below succeed.
    if (mask0 == 0 && mask1 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VehicleRequest(
          syncVersion = syncVersion!!,
          email = email!!,
          operation = operation!!,
          tableName = tableName!!,
          additionalDocuments = additionalDocuments!!,
          cargoValue = cargoValue!!,
          frontTyreInfo = frontTyreInfo!!,
          frontTyrePsi = frontTyrePsi!!,
          fuelQuality = fuelQuality!!,
          fuelTankCapacity = fuelTankCapacity!!,
          fuelType = fuelType!!,
          groupId = groupId!!,
          height = height!!,
          length = length!!,
          licenseNo = licenseNo!!,
          make = make!!,
          maxPayload = maxPayload!!,
          model = model!!,
          oil = oil!!,
          oilCapacity = oilCapacity!!,
          primaryMeter = primaryMeter!!,
          rearTyreInfo = rearTyreInfo!!,
          rearTyrePsi = rearTyrePsi!!,
          secondaryStatus = secondaryStatus!!,
          startingOdo = startingOdo!!,
          vehActive = vehActive!!,
          vehId = vehId!!,
          vehImg = vehImg!!,
          vehType = vehType!!,
          vehicleName = vehicleName!!,
          vinNo = vinNo!!,
          weight = weight!!,
          width = width!!,
          customSpecs = customSpecs,
          year = year!!,
          purchasePrice = purchasePrice!!,
          providerType1 = providerType1!!,
          action = action!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VehicleRequest> = this.constructorRef ?:
          VehicleRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, BigDecimal::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              BigDecimal::class.java, Int::class.java, BigDecimal::class.java, Int::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.java, BigDecimal::class.java, Int::class.java, Int::class.java,
              Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The parameter list is the 38 property types in declaration order, followed by the
            // two Int masks and the marker type; it must line up exactly with the arguments of the
            // newInstance call below.
            this.constructorRef = it
          }
      // Arguments follow the lookup's order, then mask0, mask1 and a null for the marker slot. A
      // set bit makes the Kotlin defaults constructor use that property's declared default and
      // ignore the value passed, so the nulls and zeros of absent fields never reach the object.
      // Exceptions thrown by the constructor arrive wrapped in InvocationTargetException.
      return localConstructor.newInstance(
          syncVersion,
          email,
          operation,
          tableName,
          additionalDocuments,
          cargoValue,
          frontTyreInfo,
          frontTyrePsi,
          fuelQuality,
          fuelTankCapacity,
          fuelType,
          groupId,
          height,
          length,
          licenseNo,
          make,
          maxPayload,
          model,
          oil,
          oilCapacity,
          primaryMeter,
          rearTyreInfo,
          rearTyrePsi,
          secondaryStatus,
          startingOdo,
          vehActive,
          vehId,
          vehImg,
          vehType,
          vehicleName,
          vinNo,
          weight,
          width,
          customSpecs,
          year,
          purchasePrice,
          providerType1,
          action,
          mask0,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: VehicleRequest?) {
    // A null value cannot be written, because no single placeholder object would be valid; a
    // nullable VehicleRequest needs this adapter wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, so output read back in produces
    // selectName indices 0 through 37 in sequence.
    writer.beginObject()
    writer.name("sync_version")
    stringAdapter.toJson(writer, value.syncVersion)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("operation")
    stringAdapter.toJson(writer, value.operation)
    writer.name("tablename")
    stringAdapter.toJson(writer, value.tableName)
    writer.name("additional_documents")
    stringAdapter.toJson(writer, value.additionalDocuments)
    writer.name("cargo_value")
    stringAdapter.toJson(writer, value.cargoValue)
    writer.name("front_tyre_info")
    stringAdapter.toJson(writer, value.frontTyreInfo)
    writer.name("front_tyre_psi")
    bigDecimalAdapter.toJson(writer, value.frontTyrePsi)
    writer.name("fuel_quality")
    stringAdapter.toJson(writer, value.fuelQuality)
    writer.name("fuel_tank_capacity")
    stringAdapter.toJson(writer, value.fuelTankCapacity)
    writer.name("fuel_type")
    stringAdapter.toJson(writer, value.fuelType)
    writer.name("group_id")
    stringAdapter.toJson(writer, value.groupId)
    writer.name("height")
    stringAdapter.toJson(writer, value.height)
    writer.name("length")
    stringAdapter.toJson(writer, value.length)
    writer.name("license_no")
    stringAdapter.toJson(writer, value.licenseNo)
    writer.name("make")
    stringAdapter.toJson(writer, value.make)
    writer.name("max_payload")
    stringAdapter.toJson(writer, value.maxPayload)
    writer.name("model")
    stringAdapter.toJson(writer, value.model)
    writer.name("oil")
    stringAdapter.toJson(writer, value.oil)
    writer.name("oil_capacity")
    stringAdapter.toJson(writer, value.oilCapacity)
    writer.name("primary_meter")
    stringAdapter.toJson(writer, value.primaryMeter)
    writer.name("rear_tyre_info")
    stringAdapter.toJson(writer, value.rearTyreInfo)
    writer.name("rear_tyre_psi")
    bigDecimalAdapter.toJson(writer, value.rearTyrePsi)
    writer.name("secondary_status")
    intAdapter.toJson(writer, value.secondaryStatus)
    writer.name("starting_odo")
    bigDecimalAdapter.toJson(writer, value.startingOdo)
    writer.name("veh_active")
    intAdapter.toJson(writer, value.vehActive)
    writer.name("veh_id")
    stringAdapter.toJson(writer, value.vehId)
    writer.name("veh_img")
    stringAdapter.toJson(writer, value.vehImg)
    writer.name("veh_type")
    stringAdapter.toJson(writer, value.vehType)
    writer.name("vehicle_name")
    stringAdapter.toJson(writer, value.vehicleName)
    writer.name("vin_no")
    stringAdapter.toJson(writer, value.vinNo)
    writer.name("weight")
    stringAdapter.toJson(writer, value.weight)
    writer.name("width")
    stringAdapter.toJson(writer, value.width)
    writer.name("custom_specs")
    // A null customSpecs is passed to the writer as a JSON null, and whether its name is emitted
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.customSpecs)
    writer.name("year")
    intAdapter.toJson(writer, value.year)
    writer.name("purchase_price")
    bigDecimalAdapter.toJson(writer, value.purchasePrice)
    writer.name("provider_type_1")
    intAdapter.toJson(writer, value.providerType1)
    writer.name("action")
    intAdapter.toJson(writer, value.action)
    // Every property is always written, so a later fromJson on this output takes the
    // direct-constructor path.
    writer.endObject()
  }
}
