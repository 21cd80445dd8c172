/*
 * Streams recent SEM list items into a producer channel, mapping each emitted DAO list and sending
 * it with collectLatest, so a newer list cancels a send still pending.
 */
package ixdavel.andriod.lanteza.core.data.sem

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.toListItems

suspend fun SEMRepositoryImpl.collectRecentForDashboard(
    vehId: String,
    item: SEMListItem?,
    channelFlow: ProducerScope<List<SEMListItem>>
) {
    // An empty vehId selects the unfiltered query; a null item passes an empty semId to either
    // query.
    return (if (vehId.isEmpty()) semdao.getRecent(item?.semId ?: "") else semdao.getRecent(
        item?.semId ?: "",
        vehId
    ))
        .map { it.toListItems(context) }.collectLatest({ channelFlow.send(it) })
}
