package ixdavel.andriod.lanteza.core.data.network.networkHandler

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Performs exception handling at the network tier and wraps
 * the response in an [ApiResult] object.
 */
class ResultCallAdapterFactory private constructor() : CallAdapter.Factory() {
    /**
     * Returning null lets Retrofit try the next factory for return types this one does not handle.
     */
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Make sure that the raw type is a retrofit2 Call.
        if (getRawType(returnType) != Call::class.java) return null

        val upperBound = getParameterUpperBound(0, returnType as ParameterizedType)

        // Make sure that the response body content is a mapped [ApiResult] object.
        if (getRawType(upperBound) != ApiResult::class.java) return null

        // Get the type of data the [ApiResult] object returned.
        val resultType = getParameterUpperBound(0, upperBound as ParameterizedType)

        // resultType is the innermost type argument. For example, Call<ApiResult<String>> yields
        // String, which the converter then parses.
        return ResultCallAdapter(
            resultType
        )
    }

    companion object {

        /**
         * Creates an instance of [ResultCallAdapterFactory].
         */
        fun create(): ResultCallAdapterFactory =
            ResultCallAdapterFactory()
    }
}
