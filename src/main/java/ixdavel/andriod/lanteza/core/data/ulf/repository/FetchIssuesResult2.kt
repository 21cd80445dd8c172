package ixdavel.andriod.lanteza.core.data.ulf.repository

/**
 * Same issue fetch as fetchIssuesResult, differing only in isLogin false.
 */
internal suspend fun DateULFRepositoryImpl.fetchIssuesWithoutRefreshResult() =
    fetchIssues(isLogin = false)
