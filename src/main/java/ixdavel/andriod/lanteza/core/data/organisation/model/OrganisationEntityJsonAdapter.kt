/*
 * Converts between JSON objects and OrganisationEntity through Moshi, mapping each snake_case JSON
 * key to one of 23 constructor properties. Reading walks the object once, matches names against a
 * prebuilt options table and decodes each value with a delegate adapter for its type. It also
 * records in a bit mask which properties were present. If every key appeared, the entity is built
 * with its normal constructor; otherwise a constructor that takes the mask is looked up by
 * reflection, cached and invoked. Writing emits all 23 keys from the entity's properties.
 */
package ixdavel.andriod.lanteza.core.data.organisation.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OrganisationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OrganisationEntity>() {

  /**
   * Key table for selectName: a name's position here is both the index fromJson switches on and
   * the bit it clears in mask0, so reordering or inserting a key shifts both, and the mask
   * constants and the 0x7f800000 check must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("org_id", "org_img", "name",
      "pro_status", "address_1", "address_2", "distance", "volume", "consumption", "currency",
      "fleet_size", "app_expires", "phone", "comments", "country",
      "daily_timesheet_reminder_time", "daily_timesheet_required",
      "ending_mileage_reminder_time", "hourly_consumption", "hourly_machines_present",
      "starting_ending_mileage_required", "starting_mileage_reminder_time", "action")

  /**
   * Delegates are resolved once from the Moshi instance and shared by every property of the same
   * type; the non-null variants are the ones whose null results fromJson turns into errors.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "orgId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orgImg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orgName")

  /**
   * javaObjectType asks for the boxed java.lang.Long, so this adapter can carry JSON null, unlike
   * longAdapter, which is built on the primitive long.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "appExpires")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "dailyTimesheetRequired")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "mAction")

  @Volatile
  private var constructorRef: Constructor<OrganisationEntity>? = null

  /**
   * Fixed label naming the target type; the capacity of 40 is exactly the label's length.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OrganisationEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): OrganisationEntity {
    // orgId and mAction start as 0 rather than null because the reflective constructor unboxes
    // them to primitives, where null would fail; when their key is absent their mask bit stays
    // set, so this 0 is not used as the value.
    var orgId: Long? = 0L
    var orgImg: String? = null
    var orgName: String? = null
    var proStatus: String? = null
    var address1: String? = null
    var address2: String? = null
    var distance: String? = null
    var volume: String? = null
    var consumption: String? = null
    var currency: String? = null
    var fleetSize: String? = null
    var appExpires: Long? = null
    var phoneNumber: String? = null
    var comments: String? = null
    var country: String? = null
    var dailyTimesheetReminderTime: String? = null
    var dailyTimesheetRequired: Int? = null
    var endingMileageReminderTime: String? = null
    var hourlyConsumption: String? = null
    var hourlyMachinesPresent: Int? = null
    var startingEndingMileageRequired: Int? = null
    var startingMileageReminderTime: String? = null
    var mAction: Int? = 0
    // Starts with all 32 bits set; reading the key at options index i clears bit i and, through
    // the 0x7... constants, bit 31 too. With all 23 keys read only bits 23 to 30 remain, giving
    // 0x7f800000; reading only org_id leaves 0x7ffffffe, and reading nothing leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key, whose name and
      // value are then both skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Required properties: a JSON null throws via Util.unexpectedNull, naming the property,
          // the JSON key and the reader's position. If a key repeats, the later value replaces the
          // earlier one and the bit simply stays clear.
          orgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId",
              "org_id", reader)
          mask0 = mask0 and 0x7ffffffe
        }
        1 -> {
          // Nullable properties accept JSON null as a value; the key still counts as present, so
          // an explicit null clears the bit and is kept as null.
          orgImg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffffd
        }
        2 -> {
          orgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgName",
              "name", reader)
          mask0 = mask0 and 0x7ffffffb
        }
        3 -> {
          proStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffff7
        }
        4 -> {
          address1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffffef
        }
        5 -> {
          address2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffffdf
        }
        6 -> {
          distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
              "distance", reader)
          mask0 = mask0 and 0x7fffffbf
        }
        7 -> {
          volume = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volume",
              "volume", reader)
          mask0 = mask0 and 0x7fffff7f
        }
        8 -> {
          consumption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "consumption", "consumption", reader)
          mask0 = mask0 and 0x7ffffeff
        }
        9 -> {
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
          mask0 = mask0 and 0x7ffffdff
        }
        10 -> {
          fleetSize = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffbff
        }
        11 -> {
          appExpires = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffff7ff
        }
        12 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffefff
        }
        13 -> {
          comments = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffdfff
        }
        14 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
          mask0 = mask0 and 0x7fffbfff
        }
        15 -> {
          dailyTimesheetReminderTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fff7fff
        }
        16 -> {
          dailyTimesheetRequired = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffeffff
        }
        17 -> {
          endingMileageReminderTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffdffff
        }
        18 -> {
          hourlyConsumption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffbffff
        }
        19 -> {
          hourlyMachinesPresent = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ff7ffff
        }
        20 -> {
          startingEndingMileageRequired = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fefffff
        }
        21 -> {
          startingMileageReminderTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fdfffff
        }
        22 -> {
          mAction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mAction",
              "action", reader)
          mask0 = mask0 and 0x7fbfffff
        }
      }
    }
    reader.endObject()
    // Equal only when every one of the 23 keys was read at least once, so the plain constructor
    // can be called; the !! casts hold because each required branch either stored a non-null value
    // or threw.
    if (mask0 == 0x7f800000) {
      return OrganisationEntity(
         orgId = orgId!!,
         orgImg = orgImg,
         orgName = orgName!!,
         proStatus = proStatus,
         address1 = address1,
         address2 = address2,
         distance = distance!!,
         volume = volume!!,
         consumption = consumption!!,
         currency = currency!!,
         fleetSize = fleetSize,
         appExpires = appExpires,
         phoneNumber = phoneNumber,
         comments = comments,
         country = country!!,
         dailyTimesheetReminderTime = dailyTimesheetReminderTime,
         dailyTimesheetRequired = dailyTimesheetRequired,
         endingMileageReminderTime = endingMileageReminderTime,
         hourlyConsumption = hourlyConsumption,
         hourlyMachinesPresent = hourlyMachinesPresent,
         startingEndingMileageRequired = startingEndingMileageRequired,
         startingMileageReminderTime = startingMileageReminderTime,
         mAction = mAction!!
      )
    } else {
      // At least one key was missing: the Kotlin synthetic constructor taking the 23 values plus
      // an int mask and a DefaultConstructorMarker is used, and each parameter whose bit is still
      // set counts as not supplied. The parameter types must match exactly, with primitives where
      // the property is a non-null Long or Int.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrganisationEntity> = this.constructorRef ?:
          OrganisationEntity::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Two threads may both look the constructor up before either stores it; each stores an
          // equivalent Constructor, so the race only repeats the reflection.
          this.constructorRef = it }
      // Arguments follow the parameter order above; mask0 fills the mask slot and null fills the
      // marker slot. For example, if only country is missing, mask0 is 0x7f804000, with just bit
      // 14 left among the property bits.
      return localConstructor.newInstance(
          orgId,
          orgImg,
          orgName,
          proStatus,
          address1,
          address2,
          distance,
          volume,
          consumption,
          currency,
          fleetSize,
          appExpires,
          phoneNumber,
          comments,
          country,
          dailyTimesheetReminderTime,
          dailyTimesheetRequired,
          endingMileageReminderTime,
          hourlyConsumption,
          hourlyMachinesPresent,
          startingEndingMileageRequired,
          startingMileageReminderTime,
          mAction,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrganisationEntity?) {
    // This adapter rejects null itself rather than writing JSON null; nullSafe() puts the null
    // handling in front of it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes each of the 23 keys in options order, each through the same delegate adapter fromJson
    // uses for it, so names and value types match the reading side.
    writer.beginObject()
    writer.name("org_id")
    longAdapter.toJson(writer, value_.orgId)
    writer.name("org_img")
    // Nullable properties pass null straight to their delegates; whether a null entry appears in
    // the output is left to the writer's settings.
    nullableStringAdapter.toJson(writer, value_.orgImg)
    writer.name("name")
    stringAdapter.toJson(writer, value_.orgName)
    writer.name("pro_status")
    nullableStringAdapter.toJson(writer, value_.proStatus)
    writer.name("address_1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address_2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("distance")
    stringAdapter.toJson(writer, value_.distance)
    writer.name("volume")
    stringAdapter.toJson(writer, value_.volume)
    writer.name("consumption")
    stringAdapter.toJson(writer, value_.consumption)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("fleet_size")
    nullableStringAdapter.toJson(writer, value_.fleetSize)
    writer.name("app_expires")
    nullableLongAdapter.toJson(writer, value_.appExpires)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("comments")
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("daily_timesheet_reminder_time")
    nullableStringAdapter.toJson(writer, value_.dailyTimesheetReminderTime)
    writer.name("daily_timesheet_required")
    nullableIntAdapter.toJson(writer, value_.dailyTimesheetRequired)
    writer.name("ending_mileage_reminder_time")
    nullableStringAdapter.toJson(writer, value_.endingMileageReminderTime)
    writer.name("hourly_consumption")
    nullableStringAdapter.toJson(writer, value_.hourlyConsumption)
    writer.name("hourly_machines_present")
    nullableIntAdapter.toJson(writer, value_.hourlyMachinesPresent)
    writer.name("starting_ending_mileage_required")
    nullableIntAdapter.toJson(writer, value_.startingEndingMileageRequired)
    writer.name("starting_mileage_reminder_time")
    nullableStringAdapter.toJson(writer, value_.startingMileageReminderTime)
    writer.name("action")
    intAdapter.toJson(writer, value_.mAction)
    writer.endObject()
  }
}
