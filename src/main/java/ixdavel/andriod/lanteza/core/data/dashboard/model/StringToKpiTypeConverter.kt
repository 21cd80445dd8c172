/*
 * Converts KPITYPE values to and from their exact constant names; an unmatched string throws
 * NullPointerException.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.model

class StringToKpiTypeConverter {
    fun fromKpiTypeString(value: String): KPITYPE {
        return KPITYPE.entries.firstOrNull { it.name == value }!!
    }

    fun toKpiTypeString(value: KPITYPE): String {
        return value.name
    }
}
