/*
 * Applies the given mapper to the item stored at an index.
 */
package app.faultcode.detail

class ItemMapper (private val mapper: (Any) -> Any?, private val items: List<Any>){


    fun mapItem(index:Int):Any?{
        val item:Any = items.get(index)
        return mapper.invoke(item)
    }
}
