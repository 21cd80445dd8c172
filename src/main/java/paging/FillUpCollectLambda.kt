/*
 * A suspend function object that collects the flow built from source with a FillUpCollector bound
 * to holder and the given scope.
 */
package paging

import channelflow.builders.FlowSource
import flows.toFlow
import kotlinx.coroutines.CoroutineScope

internal class FillUpCollectLambda(
    private val source: FlowSource,
    private val holder: PagingHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        toFlow(source).collect(FillUpCollector(holder, scope))
    }
}
