/*
 * Defines a Moshi qualifier with no parameters. Its Factory answers only for types that carry it.
 * It removes the qualifier from the annotation set, fetches the next adapter for the same type,
 * and wraps that delegate in JsonAdapterEnforceNonEmptyObject.
 */
package ixdavel.andriod.lanteza.core.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EnforceNonEmptyObjectAnnotation {
    companion object {
        object Factory : JsonAdapter.Factory {

            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                // A null result lets Moshi move on to other factories for fields without this
                // qualifier.
                if (Types.nextAnnotations(
                        annotations,
                        EnforceNonEmptyObjectAnnotation::class.java
                    ) == null
                ) {
                    return null
                }
                val delegateAnnotations = Types.nextAnnotations(
                    annotations,
                    EnforceNonEmptyObjectAnnotation::class.java
                )!!
                // The delegate is typed as Any, so the qualifier can sit on any type that the
                // following factories can adapt.
                val delegate: JsonAdapter<Any> =
                    moshi.nextAdapter(this, type, delegateAnnotations)


                return JsonAdapterEnforceNonEmptyObject(delegate)
            }
        }
    }
}
