/*
 * Declares the Moshi qualifier placed on DocumentVehicle.items; its factory supplies a
 * JsonAdapterVehicleDocumentItem for any property that carries it.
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
annotation class JsonAdapterVehicleDocumentItemAnnotation {
    companion object {
        object Factory : JsonAdapter.Factory {
            override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
                // Returning null tells Moshi the qualifier is absent, so other factories are
                // tried; otherwise a new adapter, which holds no state, is returned.
                return if(Types.nextAnnotations(annotations, JsonAdapterVehicleDocumentItemAnnotation::class.java) == null) null else JsonAdapterVehicleDocumentItem()
            }
        }
    }
}
