/*
 * Models one feedback option, titled by resource, whose checked state can change.
 */
package ixdavel.andriod.lanteza.core.domain.uiModel

import java.io.Serializable

data class FeedbackItem(
    val titleRes: Int, val eventInfo: String, val hasAsterisk: Boolean = false, var isChecked: Boolean = false
) : Serializable
