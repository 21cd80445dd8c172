/*
 * Asks the work order service for the current user's highest work order count and writes that
 * count plus one into the caller's IntRef, which the caller reads after this returns.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.workOrder.remote.request.FetchWorkOrderNumberRequest

public suspend fun WorkOrderRepositoryImpl.fetchWorkOrderNumber(id: String, workOrderCount: Ref.IntRef) {
    // The email is null when no user is signed in.
    val request = FetchWorkOrderNumberRequest(email = firebaseAuth.currentUser?.email)
    workOrderService.getWorkOrderNumber(authToken = id, req = request).onSuccess { workOrderResponse->
        try {
            // Reads the first entry's first user data record, so a maxCount of 41 stores 42.
            workOrderCount.element = workOrderResponse[0].value.userData[0].maxCount + 1
        } catch (e: Exception) {
            // The count stays as it was when the response has no user data
        }
    }
}
