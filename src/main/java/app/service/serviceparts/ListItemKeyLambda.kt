/*
 * Maps an index to a key that is always null; reading the item first still throws for an index
 * outside the list.
 */
package app.service.serviceparts

import kotlin.jvm.functions.Function1

class ListItemKeyLambda(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
