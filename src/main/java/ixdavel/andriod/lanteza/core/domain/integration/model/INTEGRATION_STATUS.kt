/*
 * Names the connection states an integration item can carry.
 */
package ixdavel.andriod.lanteza.core.domain.integration.model

enum class INTEGRATION_STATUS{
    NOT_CONNECTED,
    CONNECTED,
    COMING_SOON
}
