/*
 * Declares six constants, NORMAL through CLOSE, with ordinals 0 to 5.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.model

enum class WO_LOG_TYPE {
    NORMAL,
    CREATE,
    ACCEPT,
    PAUSE,
    RESUME,
    CLOSE
}
