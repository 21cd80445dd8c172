package ixdavel.andriod.lanteza.core.data.ulf.repository

/**
 * Always passes isRefresh true; fetchIssuesWithoutRefreshResult passes false instead.
 */
internal suspend fun DateULFRepositoryImpl.fetchIssuesResult() =
    fetchIssues(isRefresh = true)
