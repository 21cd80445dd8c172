/*
 * Declares a Moshi qualifier whose factory builds the All_Documents list adapter for any property
 * that carries it, wraps it as lenient and feeds it Moshi's own DocumentVehicle adapter.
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
annotation class   JsonAdapterVehicleDocumentAnnotation {

        companion object {
            object Factory : JsonAdapter.Factory {
                override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
                     var adapter: JsonAdapter<List<DocumentVehicle>>? = null
                    // nextAnnotations is non-null only when this qualifier is present; otherwise
                    // the factory returns null and Moshi asks the next factory.
                    if(Types.nextAnnotations(annotations, JsonAdapterVehicleDocumentAnnotation::class.java) != null) {
                        val documentAdapter = moshi.adapter(DocumentVehicle::class.java)
                        // lenient() makes the reader and writer accept nonstandard JSON while this
                        // adapter runs.
                        adapter = JsonAdapterVehicleDocument(documentVehicleAdapter = documentAdapter).lenient()
                    }
                    return adapter
                }
            }
        }
    }
