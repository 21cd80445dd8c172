package ixdavel.andriod.lanteza.core.data.ulf.repository

/**
 * Always passes isLogin true; fetchIssuesWithoutRefreshResult passes false instead.
 */
internal suspend fun DateULFRepositoryImpl.fetchIssuesResult() =
    fetchIssues(isLogin = true)
