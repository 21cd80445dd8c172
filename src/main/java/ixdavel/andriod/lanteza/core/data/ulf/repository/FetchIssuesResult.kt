/*
 * Fetches issues by delegating to the receiver's fetchIssues and returning its ApiResult
 * unchanged.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Public inline functions may only use public members, so fetchIssues must stay public.
 */
suspend inline fun TimeULFRepositoryImpl.fetchIssuesResult(scope: CoroutineScope): ApiResult<ULFResponse<IssueEntity>>
{
    return fetchIssues()
}
