/*
 * Qualifier for properties stored in the All_Documents list format; its Factory answers only
 * requests carrying this qualifier, returning a lenient JsonAdapterUserDocument built around
 * Moshi's DocumentUser adapter.
 */
package ixdavel.andriod.lanteza.core.data.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class JsonAdapterUserDocumentAnnotation {

    companion object {
        object Factory : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                // nextAnnotations returns null when the qualifier is absent, so Moshi moves on to
                // other factories.
                Types.nextAnnotations(annotations, JsonAdapterUserDocumentAnnotation::class.java)
                    ?: return null
                val delegate = moshi.adapter<DocumentUser>(DocumentUser::class.java)
                return JsonAdapterUserDocument(delegate).lenient()
            }
        }
    }
}
