/*
 * Carries a build code, an UPDATE_TYPE ordinal that defaults to NO_UPDATE (0), and optional
 * message text.
 */
package ixdavel.andriod.lanteza.core.data.appUpgrade.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpgradeInfo(
    val buildCode: Int = 1095,
    val updateType: Int = UPDATE_TYPE.NO_UPDATE.ordinal,
    val message: String? = null,
)
