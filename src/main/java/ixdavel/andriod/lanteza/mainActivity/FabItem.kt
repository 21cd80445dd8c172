/*
 * Menu entry kinds (spacer, divider, and icon with a resource id). Each entry keeps a replaceable
 * click callback, which does nothing until setClickListener is called, and invokeClick runs the
 * last one set.
 */
package ixdavel.andriod.lanteza.mainActivity

sealed class FabItem {
    private var clickListener: () -> Unit = {}

    fun invokeClick() {
        clickListener()
    }

    fun setClickListener(clickListener: () -> Unit) {
        this.clickListener = clickListener
    }

    class SpacerItem : FabItem()
    class DividerItem : FabItem()
    class IconItem(private val iconRes: Int = 2131755040) : FabItem() {
        fun getIconRes(): Int {
            return iconRes
        }

    }
}
