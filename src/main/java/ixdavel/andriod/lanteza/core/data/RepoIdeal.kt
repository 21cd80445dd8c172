/*
 * Single shared RepoEvent case with no payload; every reference is equal.
 */
package ixdavel.andriod.lanteza.core.data

data object RepoIdeal : RepoEvent()
