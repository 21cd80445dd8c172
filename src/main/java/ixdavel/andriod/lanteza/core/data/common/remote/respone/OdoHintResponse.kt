/*
 * Models an odo hint response. Kotlin defaults cover success, code and message, but not the nested
 * hint holding odo and odo_date. @Keep protects both classes from removal by code shrinking.
 */
package ixdavel.andriod.lanteza.core.data.common.remote.respone

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OdoHintResponse(
    @Json(name = "success") val success: Int = 0,
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "data") val hint: Data
): Parcelable {

    @Keep
    @Parcelize
    data class Data(
        @Json(name = "odo") val odo: BigDecimal,
        @Json(name = "odo_date") val odoDate: Long,
    ) : Parcelable
}
