/*
 * Parcelable Moshi-mapped request carrying a nullable email and the email to check; querystring
 * defaults to "check_user_email_exist".
 */
package ixdavel.andriod.lanteza.core.data.user.request

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserValidationRequest(
    @Json(name = "email")
    val email: String?,

    @Json(name = "querystring")
    val querystring: String = "check_user_email_exist",

    @Json(name = "user_email_to_check")
    val userEmailToCheck: String
): Parcelable
