/*
 * Stores a token on the repository; CoreDataFetcher reads it, so set it before fetching.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

class TokenSetter(private val repo: DateULFRepositoryImpl) {
    fun set(token: String) {
        repo.token = token
    }
}
