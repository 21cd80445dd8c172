/*
 * Converts UserWelcomeRequest to and from JSON with Moshi, using the same key names as the class's
 * Json annotations. fromJson reads keys in any order through an options table whose indexes match
 * the constructor parameters, and records which keys arrived in a bit mask. It then calls the
 * plain constructor, or, if any key was absent, a cached reflective constructor that fills the
 * gaps with the Kotlin defaults. toJson writes all six keys every time.
 */
package ixdavel.andriod.lanteza.core.data.user.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserWelcomeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserWelcomeRequest>() {
  /**
   * The index order here drives the when branches in fromJson and the mask bits. querystring is
   * index 0 and clears bit value 1; role_type is index 5 and clears bit value 32.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("querystring", "email",
      "user_email", "org_name_string", "name", "role_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "queryString")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "roleType")

  /**
   * Caches the reflective defaults constructor, and Volatile makes a constructor stored by one
   * thread visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<UserWelcomeRequest>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserWelcomeRequest").append(')') }

  public override fun fromJson(reader: JsonReader): UserWelcomeRequest {
    reader.beginObject()
    var queryString: String? = null
    var email: String? = null
    var userEmail: String? = null
    var orgNameString: String? = null
    var name: String? = null
    var roleType: Int? = 0
    // All bits start set, meaning every parameter still needs its default. Each key that is read
    // clears its own bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected even though the key may be left out entirely. Only
          // an absent key falls back to the default.
          queryString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("queryString",
              "querystring", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          userEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userEmail",
              "user_email", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          orgNameString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgNameString",
              "org_name_string", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          roleType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleType",
              "role_type", reader)
          mask0 = mask0 and 32.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, so this holds only when all six keys were
    // present. For example, if only email and name arrive, mask0 is -1 & ~2 & ~16 = 0xffffffed.
    // Bits 0, 2, 3 and 5 stay set, so the else branch applies the defaults for queryString,
    // userEmail, orgNameString and roleType.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserWelcomeRequest(
        queryString as String,
        email as String,
        userEmail as String,
        orgNameString as String,
        name as String,
        roleType!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserWelcomeRequest> = this.constructorRef ?:
          UserWelcomeRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stored after the first lookup so later objects with missing keys skip the reflective
          // search.
          this.constructorRef = it }
      // Passes the six values, where Strings that were not read are null and roleType is 0, then
      // the mask telling the constructor which values to replace with defaults, then null for the
      // marker parameter that sets this constructor's signature apart.
      return localConstructor.newInstance(
        queryString,
        email,
        userEmail,
        orgNameString,
        name,
        roleType,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserWelcomeRequest?) {
    // This adapter cannot write null. Callers who need that wrap it with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("querystring")
    stringAdapter.toJson(writer, value_.queryString)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("user_email")
    stringAdapter.toJson(writer, value_.userEmail)
    writer.name("org_name_string")
    stringAdapter.toJson(writer, value_.orgNameString)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("role_type")
    intAdapter.toJson(writer, value_.roleType)
    writer.endObject()
  }
}
