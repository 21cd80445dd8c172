package ixdavel.andriod.lanteza.core.data.vehicle

/**
 * Progress callback that discards every progress value and message.
 */
internal class VehicleRepositoryImplEditRecordNoopHandler : suspend (Int, String) -> Unit {

    override suspend fun invoke(progress: Int, message: String) {
    }

}
