package ixdavel.andriod.lanteza.core.data.ulf.repository

/**
 * Stores the received [newToken] as the repository's token.
 */
internal suspend fun TimeULFRepositoryImpl.handleToken(
    newToken: String
) {
    // Replaces any previously held token unconditionally.
    token = newToken
}
