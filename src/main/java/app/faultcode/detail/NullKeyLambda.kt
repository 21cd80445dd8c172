/*
 * Returns null as the key for every index, after looking up that item.
 */
package app.faultcode.detail

class NullKeyLambda(private val items:List<Any>) {

    fun itemKey(index: Int): Any? {
        val item = items.get(index)

        return null   }
}
