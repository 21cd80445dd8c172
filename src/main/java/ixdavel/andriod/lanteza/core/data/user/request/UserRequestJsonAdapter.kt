/*
 * Converts UserRequest values to and from JSON objects whose snake_case names differ from the
 * Kotlin property names. Reading goes name by name through a fixed option table. Each recognised
 * name is decoded by a per-type adapter and recorded by clearing one bit of a 32-bit mask. The
 * mask then decides the construction path: when every name was present, the primary constructor is
 * called directly. Otherwise a cached reflective call goes into Kotlin's default-arguments
 * constructor, which fills in the absent names. Writing emits all 26 names in the same fixed
 * order, so a written object reads back through the direct path as long as the writer keeps null
 * values.
 */
package ixdavel.andriod.lanteza.core.data.user.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to look up the shared value adapters once at construction; the
 * instance itself is not stored.
 */
internal class UserRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserRequest>() {
  /**
   * Position in this list is the contract: selectName returns the index of a matched name,
   * fromJson's when branches are keyed by that index, and the same index is the mask bit that gets
   * cleared. Inserting or reordering names here shifts all three, so every branch and mask
   * constant must move with it. Names not in the list yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "email",
      "sync_version",
      "operation",
      "source",
      "querystring",
      "user_id",
      "manager_id",
      "user_email",
      "document_object",
      "fname",
      "user_img",
      "jdate",
      "license_img",
      "license_info",
      "manager_name",
      "role_id",
      "user_active",
      "user_address",
      "user_phone",
      "hourly_rate",
      "starting_time",
      "ending_time",
      "working_days",
      "comments",
      "action",
      "allow_wo"
  )

  /**
   * One adapter per JSON value type, shared by every property of that type; the trailing name is
   * just the first property it serves. When it yields null for a required string, fromJson throws.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Used only for user_img, the one string property that may be null in both directions.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userImg")

  /**
   * Used only for jdate; the boxed Long type lets a JSON null stay null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "joiningDate")

  /**
   * Int adapter for role_id, user_active, action and allow_wo; its result is still nullable at the
   * call sites, hence the null checks there.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "roleId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "hourlyRate")

  @Volatile
  private var constructorRef: Constructor<UserRequest>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserRequest").append(')') }

  /**
   * Reads one JSON object whose names may arrive in any order, filling only the names that appear.
   * It fails with the exception from Util.unexpectedNull when a non-nullable name holds null.
   */
  override fun fromJson(reader: JsonReader): UserRequest {
    var email: String? = null
    var syncVersion: String? = null
    var operation: String? = null
    var source: String? = null
    var queryString: String? = null
    var userId: String? = null
    var managerId: String? = null
    var userEmail: String? = null
    var documentObject: String? = null
    var name: String? = null
    var userImg: String? = null
    var joiningDate: Long? = null
    var licenseImg: String? = null
    var licenseInfo: String? = null
    var managerName: String? = null
    // Primitive slots start at 0 because they cannot hold null. If the name never appears, this 0
    // is still passed on the reflective path, but its set mask bit makes the constructor use the
    // declared default instead.
    var roleId: Int = 0
    var userActive: Int = 0
    var userAddress: String? = null
    var userPhone: String? = null
    var hourlyRate: Double = 0.0
    var startingTime: String? = null
    var endingTime: String? = null
    var workingDays: String? = null
    var comments: String? = null
    var mAction: Int = 0
    var workorderEnabled: Int = 0
    // Bit i stands for option index i. Starting at -1 sets all 32 bits, and reading name i clears
    // bit i with a constant that has only that bit at zero; for example, index 2 (operation) uses
    // 0xfffffffb. Bits 26 to 31 are never touched.
    var mask0 = -1
    reader.beginObject()
    // A repeated name simply overwrites the earlier value, and its bit is already clear.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for a required string aborts the whole read instead of falling
            // back to a default; the error names both the property and the JSON key.
            email = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("email", "email", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            syncVersion = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("syncVersion", "sync_version", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            operation = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("operation", "operation", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            source = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("source", "source", reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            queryString = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("queryString", "querystring", reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            userId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("userId", "user_id", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            managerId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("managerId", "manager_id", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            userEmail = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("userEmail", "user_email", reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            documentObject = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("documentObject", "document_object", reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            name = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("name", "fname", reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            // Here JSON null is accepted and still clears the bit, so an explicit null reaches the
            // object as null, while an absent user_img is left to the constructor's default.
            userImg = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            joiningDate = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
            licenseImg = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("licenseImg", "license_img", reader)
            mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
            licenseInfo = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("licenseInfo", "license_info", reader)
            mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
            managerName = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("managerName", "manager_name", reader)
            mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
            roleId = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("roleId", "role_id", reader)
            mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
            userActive = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("userActive", "user_active", reader)
            mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
            userAddress = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("userAddress", "user_address", reader)
            mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
            userPhone = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("userPhone", "user_phone", reader)
            mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
            hourlyRate = doubleAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("hourlyRate", "hourly_rate", reader)
            mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
            startingTime = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("startingTime", "starting_time", reader)
            mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
            endingTime = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("endingTime", "ending_time", reader)
            mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
            workingDays = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("workingDays", "working_days", reader)
            mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
            comments = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("comments", "comments", reader)
            mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
            mAction = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("mAction", "action", reader)
            mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
            workorderEnabled = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("workorderEnabled", "allow_wo", reader)
            mask0 = mask0 and 0xfdffffff.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // The value must be consumed along with the name, or the reader would be left
            // positioned on that value.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Once all 26 names are read, bits 0 to 25 are clear and only the six untouched high bits
    // remain, giving 0xfc000000. If, say, comments (index 23) was missing, bit 23 stays set and
    // mask0 is 0xfc800000, so the else branch runs. The casts below cannot fail, because each
    // required string was null-checked when it was read.
    if (mask0 == 0xfc000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return UserRequest(
          email = email as String,
          syncVersion = syncVersion as String,
          operation = operation as String,
          source = source as String,
          queryString = queryString as String,
          userId = userId as String,
          managerId = managerId as String,
          userEmail = userEmail as String,
          documentObject = documentObject as String,
          name = name as String,
          userImg = userImg,
          joiningDate = joiningDate,
          licenseImg = licenseImg as String,
          licenseInfo = licenseInfo as String,
          managerName = managerName as String,
          roleId = roleId,
          userActive = userActive,
          userAddress = userAddress as String,
          userPhone = userPhone as String,
          hourlyRate = hourlyRate,
          startingTime = startingTime as String,
          endingTime = endingTime as String,
          workingDays = workingDays as String,
          comments = comments as String,
          mAction = mAction,
          workorderEnabled = workorderEnabled
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserRequest> =
          this.constructorRef ?:
              UserRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Double::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the primary constructor's order, then the mask and a null marker.
      // Kotlin's default-arguments constructor substitutes the declared default for every position
      // whose mask bit is set, such as bit 23 for comments. Reflection failures surface from
      // newInstance rather than as JSON errors.
      return localConstructor.newInstance(
          email,
          syncVersion,
          operation,
          source,
          queryString,
          userId,
          managerId,
          userEmail,
          documentObject,
          name,
          userImg,
          joiningDate,
          licenseImg,
          licenseInfo,
          managerName,
          roleId,
          userActive,
          userAddress,
          userPhone,
          hourlyRate,
          startingTime,
          endingTime,
          workingDays,
          comments,
          mAction,
          workorderEnabled,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every property under the same JSON names that fromJson reads; the null check rejects
   * only a null UserRequest itself.
   */
  override fun toJson(writer: JsonWriter, value: UserRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The name order matches the options table, although fromJson accepts names in any order.
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("sync_version")
    stringAdapter.toJson(writer, value.syncVersion)
    writer.name("operation")
    stringAdapter.toJson(writer, value.operation)
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("querystring")
    stringAdapter.toJson(writer, value.queryString)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("manager_id")
    stringAdapter.toJson(writer, value.managerId)
    writer.name("user_email")
    stringAdapter.toJson(writer, value.userEmail)
    writer.name("document_object")
    stringAdapter.toJson(writer, value.documentObject)
    writer.name("fname")
    stringAdapter.toJson(writer, value.name)
    writer.name("user_img")
    // The two nullable properties go through nullable adapters; whether a null appears as JSON
    // null or the name is dropped depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.userImg)
    writer.name("jdate")
    nullableLongAdapter.toJson(writer, value.joiningDate)
    writer.name("license_img")
    stringAdapter.toJson(writer, value.licenseImg)
    writer.name("license_info")
    stringAdapter.toJson(writer, value.licenseInfo)
    writer.name("manager_name")
    stringAdapter.toJson(writer, value.managerName)
    writer.name("role_id")
    intAdapter.toJson(writer, value.roleId)
    writer.name("user_active")
    intAdapter.toJson(writer, value.userActive)
    writer.name("user_address")
    stringAdapter.toJson(writer, value.userAddress)
    writer.name("user_phone")
    stringAdapter.toJson(writer, value.userPhone)
    writer.name("hourly_rate")
    doubleAdapter.toJson(writer, value.hourlyRate)
    writer.name("starting_time")
    stringAdapter.toJson(writer, value.startingTime)
    writer.name("ending_time")
    stringAdapter.toJson(writer, value.endingTime)
    writer.name("working_days")
    stringAdapter.toJson(writer, value.workingDays)
    writer.name("comments")
    stringAdapter.toJson(writer, value.comments)
    writer.name("action")
    intAdapter.toJson(writer, value.mAction)
    writer.name("allow_wo")
    intAdapter.toJson(writer, value.workorderEnabled)
    writer.endObject()
  }
}
