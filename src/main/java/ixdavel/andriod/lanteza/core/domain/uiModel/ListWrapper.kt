/*
 * Wraps a list as a single value, empty by default.
 */
package ixdavel.andriod.lanteza.core.domain.uiModel

data class ListWrapper<T>(
    val data: List<T> = emptyList()
)
