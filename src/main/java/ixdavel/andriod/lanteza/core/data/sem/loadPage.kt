/*
 * Fetches one page of SEM rows by limit and offset and maps them to list items.
 */
package ixdavel.andriod.lanteza.core.data.sem

import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.toListItems

suspend fun SEMRepositoryImpl.loadPage(limit: Int, offset:Int): List<SEMListItem> {
    return semdao.getAll(limit,offset).toListItems(context)
}
