/*
 * Declares the Moshi qualifier used on DocumentVehicle.visible; when the qualifier is present, its
 * factory pairs StringOrListAdapter with Moshi's built-in String adapter.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StringOrListAdapterAnnotation {
    companion object {
        object Factory : JsonAdapter.Factory {
            override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
                var adapter: JsonAdapter<String>? = null
                if (Types.nextAnnotations(annotations, StringOrListAdapterAnnotation::class.java) != null) {
                    // The delegate is requested without a qualifier, so Moshi resolves the plain
                    // String adapter instead of calling back into this factory.
                    val objAdapter = moshi.adapter(String::class.java)
                    adapter = StringOrListAdapter(objAdapter)
                }
                return adapter
            }
        }
    }
}
