/*
 * RepoEvent case holding a message; instances are equal when their messages match.
 */
package ixdavel.andriod.lanteza.core.data

data class RepoSuccess(val message: String = "") : RepoEvent()
