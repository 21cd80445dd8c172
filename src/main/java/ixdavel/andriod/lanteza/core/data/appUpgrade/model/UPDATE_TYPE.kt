/*
 * Kinds of update; AppUpgradeInfo stores them by ordinal, so their order matters.
 */
package ixdavel.andriod.lanteza.core.data.appUpgrade.model

enum class UPDATE_TYPE {
    NO_UPDATE,
    UPDATE,
    FORCE_UPDATE,
    ALERT
}
