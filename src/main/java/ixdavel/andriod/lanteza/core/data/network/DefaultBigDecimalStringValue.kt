/*
 * Defines a Moshi qualifier that gives a BigDecimal field a fallback value, written as a string in
 * the annotation. Its Factory handles only types that carry the qualifier. It takes the next
 * adapter for the same type without the qualifier and wraps it in JsonAdapterDefaultValue,
 * together with the result of UnitConversions.parseScaled on the default string.
 */
package ixdavel.andriod.lanteza.core.data.network

import app.format.UnitConversions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.math.BigDecimal

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultBigDecimalStringValue(val defaultValue: String) {
    companion object {
        object Factory : JsonAdapter.Factory {

            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                // Returning null tells Moshi this factory does not apply, so Moshi tries the next
                // factory.
                if (Types.nextAnnotations(
                        annotations,
                        DefaultBigDecimalStringValue::class.java
                    ) == null
                ) {
                    return null
                }
                val delegateAnnotations = Types.nextAnnotations(
                    annotations,
                    DefaultBigDecimalStringValue::class.java
                )!!
                val delegate: JsonAdapter<BigDecimal> =
                    moshi.nextAdapter(this, type, delegateAnnotations)
                // The default string is parsed once per create call, not on every read.
                return JsonAdapterDefaultValue(
                    delegate,
                    UnitConversions.parseScaled(annotations.filterIsInstance<DefaultBigDecimalStringValue>().first().defaultValue))
            }
        }
    }
}
