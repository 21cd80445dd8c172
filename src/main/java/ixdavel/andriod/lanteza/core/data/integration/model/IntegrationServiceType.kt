/*
 * Maps each service kind to its integer code: odometer 1, fault code 2.
 */
package ixdavel.andriod.lanteza.core.data.integration.model

sealed class IntegrationServiceType (val type: Int) {
    // Odometer
    data object ODOMETER: IntegrationServiceType(1)

    //FaultCode
    data object FAULT_CODE: IntegrationServiceType(2)
}
