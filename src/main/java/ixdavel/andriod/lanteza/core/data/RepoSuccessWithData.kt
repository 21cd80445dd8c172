/*
 * Generic RepoEvent case adding a required payload; check it with RepoSuccessWithData<*>.
 */
package ixdavel.andriod.lanteza.core.data

data class RepoSuccessWithData<T>(val message: String = "", val data: T) : RepoEvent()
