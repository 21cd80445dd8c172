/*
 * Converts ServiceTaskRequest to and from JSON by hand, mapping its five JSON names onto the
 * constructor parameters. fromJson tracks which defaulted fields were actually read in a bit mask.
 * When all four were read it calls the normal constructor; otherwise it calls the reflective
 * defaults constructor, which it looks up once and then caches. toJson writes all five fields in a
 * fixed order.
 */
package ixdavel.andriod.lanteza.core.data.service.request

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class ServiceTaskRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceTaskRequest>() {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "sync_version",
      "querystring", "source", "service_tasks")

  /**
   * Email is the only field whose nullable adapter keeps an explicit JSON null as null instead of
   * rejecting it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "syncVersion")

  private val listOfServiceTaskSingleReqAdapter:
      JsonAdapter<List<ServiceTaskRequest.ServiceTaskSingleReq>> =
      moshi.adapter<List<ServiceTaskRequest.ServiceTaskSingleReq>>(Types.newParameterizedType(List::class.java,
      ServiceTaskRequest.ServiceTaskSingleReq::class.java), emptySet(), "serviceTasks")

  /**
   * Caches the reflective constructor. Two threads racing here at worst both look it up, and
   * either result can be used.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceTaskRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServiceTaskRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ServiceTaskRequest {
    var email: String? = null
    var syncVersion: String? = null
    var queryString: String? = null
    var source: String? = null
    var serviceTasks: List<ServiceTaskRequest.ServiceTaskSingleReq>? = null
    // Bits 0 to 3 stand for email, syncVersion, queryString and source. A set bit means "use the
    // default", so starting at -1 marks them all unread.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // email
          email = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 records that email came from the JSON, even when its value was null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          // syncVersion
          syncVersion = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("syncVersion", "sync_version", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          // queryString
          queryString = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("queryString", "querystring", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          // source
          source = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("source", "source", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        // No mask bit is used here, because this field has no default and a missing value is
        // reported after the loop instead.
        4 -> {
          // serviceTasks
          serviceTasks = listOfServiceTaskSingleReqAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("serviceTasks", "service_tasks", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low four bits are cleared when all defaulted fields were read. For example, if only
    // email and service_tasks appear, the mask is 0xfffffffe and parsing takes the reflective
    // branch.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ServiceTaskRequest(
        email = email,
        syncVersion = syncVersion as String,
        queryString = queryString as String,
        source = source as String,
        serviceTasks = serviceTasks ?:
            throw Util.missingProperty("serviceTasks", "service_tasks", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ServiceTaskRequest> =
          this.constructorRef ?:
          ServiceTaskRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor takes the mask and a null marker after the regular arguments. It
      // uses the default for each parameter whose bit is still set, such as "v2" for an absent
      // sync_version.
      return localConstructor.newInstance(
        email,
        syncVersion,
        queryString,
        source,
        serviceTasks ?: throw Util.missingProperty("serviceTasks", "service_tasks", reader),
        mask0,
        null
      )
    }
  }

  /**
   * This writes email even when it is null; whether the null appears in the output depends on the
   * writer.
   */
  override fun toJson(writer: JsonWriter, value: ServiceTaskRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("sync_version")
    stringAdapter.toJson(writer, value.syncVersion)
    writer.name("querystring")
    stringAdapter.toJson(writer, value.queryString)
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("service_tasks")
    listOfServiceTaskSingleReqAdapter.toJson(writer, value.serviceTasks)
    writer.endObject()
  }
}
