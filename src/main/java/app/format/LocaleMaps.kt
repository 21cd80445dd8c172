/*
 * Pairs two lists by index into forward and reverse insertion-ordered maps and throws if their
 * sizes differ. A repeated key keeps its last partner.
 */
package app.format

object LocaleMaps {
    fun <A, B> createBidirectionalMaps(english: List<A>, deviceLocale: List<B>): Pair<Map<A, B>, Map<B, A>> {
        if (english.size != deviceLocale.size) throw IllegalArgumentException("Locale size needs to match")
        val forward = LinkedHashMap<A, B>()
        val reverse = LinkedHashMap<B, A>()
        for ((ad, bd) in english.zip(deviceLocale)) {
            forward[ad] = bd
            reverse[bd] = ad
        }
        return Pair(forward, reverse)
    }
}
