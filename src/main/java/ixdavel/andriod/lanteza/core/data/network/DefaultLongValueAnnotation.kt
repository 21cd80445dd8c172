/*
 * Defines a Moshi qualifier carrying a Long fallback for a field. Its Factory handles only types
 * annotated with the qualifier. It strips the qualifier, gets the next adapter for the same type,
 * and wraps that delegate in JsonAdapterDefaultValue with the annotation's defaultValue.
 */
package ixdavel.andriod.lanteza.core.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultLongValueAnnotation(val defaultValue: Long) {
    companion object {
        object Factory : JsonAdapter.Factory {

            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                if (Types.nextAnnotations(
                        annotations,
                        DefaultLongValueAnnotation::class.java
                    ) == null
                ) {
                    return null
                }
                val delegateAnnotations = Types.nextAnnotations(
                    annotations,
                    DefaultLongValueAnnotation::class.java
                )!!
                // Passing this to nextAdapter makes Moshi search only the factories after this
                // one, so the lookup cannot loop back into create.
                val delegate: JsonAdapter<Long> = moshi.nextAdapter(this, type, delegateAnnotations)
                return JsonAdapterDefaultValue(delegate, annotations.filterIsInstance<DefaultLongValueAnnotation>().first().defaultValue)
            }
        }
    }
}
