/*
 * Declares a Moshi JSON qualifier whose factory wraps the adapter for any annotated value in
 * JsonAdapterIgnoreStringForArrays. The factory removes this qualifier from the requested
 * annotations, asks Moshi for the next adapter of the same type, and hands that adapter to the
 * wrapper.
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
annotation class IgnoreJsonArrayErrorAnnotation {

    companion object {

        object Factory : JsonAdapter.Factory {

            override fun create(type: Type,
                                annotations: Set<Annotation>,
                                moshi: Moshi): JsonAdapter<*>? {
                // A null result means this qualifier is not on the request, so the factory
                // declines and Moshi tries the next factory.
                val delegateAnnotations = Types.nextAnnotations(annotations, IgnoreJsonArrayErrorAnnotation::class.java)
                        ?: return null

                val delegate = moshi.nextAdapter<Any?>(this, type, delegateAnnotations)
                return JsonAdapterIgnoreStringForArrays(delegate)
            }
        }
    }
}
