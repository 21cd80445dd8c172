/*
 * Declares a JSON qualifier whose factory gives annotated fields the receipt string-to-list
 * adapter. Unlike IgnoreJsonArrayErrorAnnotation's factory, it builds its delegate with
 * moshi.adapter(type) and no annotations, so the delegate is the plain adapter for the type.
 */
package ixdavel.andriod.lanteza.core.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ReceiptStringToArrayAnnotation {

    companion object {

        object Factory : JsonAdapter.Factory {

            override fun create(type: Type,
                                annotations: Set<Annotation>,
                                moshi: Moshi): JsonAdapter<*>? {
                // The result is used only as a presence check; null means the qualifier is absent
                // and the factory declines.
                Types.nextAnnotations(annotations, ReceiptStringToArrayAnnotation::class.java)
                        ?: return null

                return JsonAdapterReceiptStringToArrayAnnotation(moshi.adapter<Any?>(type))
            }
        }
    }
}
