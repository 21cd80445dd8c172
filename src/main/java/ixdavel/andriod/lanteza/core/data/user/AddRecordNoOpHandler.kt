package ixdavel.andriod.lanteza.core.data.user

/**
 * Both arguments are ignored, so calling this changes no state.
 */
class AddRecordNoOpHandler {
	// Nothing to do for this callback
	suspend operator fun invoke(errorCode: Int, error: String) {
	}
}
