package ixdavel.andriod.lanteza.core.domain.inspection.model

import validation.ValidationField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class InspectionSubmissionTaskItem(
    var detailId: String = "",
    var taskId: String = "",
    var orgId: Long = 0L,
    var taskName: String = "",
    var description: String = "",
    var imageRequired: Boolean = false,
    var passRequired: Boolean = false,
    var valueRequired: Boolean = false,
    var taskValue: String = "",
    var taskOdometer: BigDecimal = BigDecimal("0.00"),
    var taskPassOrFail: Boolean? = null,
    var taskImages: List<String> = emptyList(),
    var comments: String,
    var passMandatory: Boolean = false,
    var imageMandatory: Boolean = false,
    var imageMandatoryOnFail: Boolean = false
) : Parcelable {

    /**
     * Returns the first unmet rule, checked in this order: pass/fail answer, photo, odometer
     * value, comment. Returns null when all rules are met. Unlike isValidTask, the photo checks
     * here ignore imageRequired.
     */
    val invalidTaskDetail: ValidationField?
        get() {
            if (passRequired && passMandatory) {
                if (taskPassOrFail == null) return ValidationField.PASS_FAIL
            }
            if (imageMandatory && taskImages.isEmpty()) return ValidationField.PHOTO
            if (imageMandatoryOnFail && taskImages.isEmpty() && taskPassOrFail == false) {
                return ValidationField.PHOTO
            }
            // Any taskId containing "odometer" as a substring needs a non-empty value.
            if ("odometer" in taskId && taskValue.isEmpty()) return ValidationField.ODO
            // A failed task needs a comment of at least 15 characters after trimming, so "  broken
            // " counts as 6 and fails.
            if (taskPassOrFail == false && (comments.trim().isEmpty() || comments.trim().length < 15)) {
                return ValidationField.COMMENTS
            }
            return null
        }

    fun isOdoValid(): Boolean {
        if ("odometer" in taskId && taskValue.isEmpty()) return false
        return true
    }

    /**
     * Photo rules count only when imageRequired is set. A failed task also needs a trimmed comment
     * of at least 15 characters.
     */
    fun isValidTask(): Boolean {
        val imageCheck1 = imageMandatory && taskImages.isEmpty()
        val imageCheck2 = imageMandatoryOnFail && taskImages.isEmpty() && taskPassOrFail == false
        val imageCheck = when {
            imageRequired && (imageCheck1 || imageCheck2) -> true
            else -> false
        }

        val passCheck = when {
            passRequired && passMandatory -> taskPassOrFail == null
            else -> false
        }
        val taskCheck = passCheck || imageCheck
        return when {
            taskPassOrFail == false -> !(comments.trim().isEmpty() || comments.trim().length < 15) && !taskCheck
            else -> !taskCheck
        }
    }
}
