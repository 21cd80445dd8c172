package ixdavel.andriod.lanteza.core.common.pagingHelper

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException

/**
 * Offset paging over the local database for the list screens. A subclass reads one page with
 * getEntities (a list of items, keyed by row offset) and asks the server for older records with
 * getEntitiesFromServer once the local rows run out, that is when a page comes back short.
 * A refresh starts again from the first row.
 */
abstract class PagingSourceHelper : PagingSource<Int, Any>() {

    abstract suspend fun getEntities(limit: Int, offset: Int): Any?

    abstract suspend fun getEntitiesFromServer()

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val offset = params.key ?: 0
        return try {
            val entities = (getEntities(params.loadSize, offset) as? List<*>)?.filterNotNull() ?: emptyList()
            val endReached = entities.size < params.loadSize
            if (endReached) getEntitiesFromServer()
            LoadResult.Page(
                data = entities,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (endReached) null else offset + entities.size
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
