/*
 * Keeps CompositionLocal-to-ValueHolder entries in an immutable map over a trie, where v returns
 * either this same instance or a new map around the updated root node with an adjusted size. A
 * builder starts from an existing map, and its a() hands back the last built map while the trie
 * root is identical, so builds with no changes share one instance.
 */
package app.compose.util

import C0.A_2
import C0.G0_2
import C0.H0_2
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode

class PersistentHashMap(node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>, size: Int) :
    H0.d_2<CompositionLocal<Any?>, ValueHolder<Any?>>(node, size),
    H0_2 {


    override fun b(): PersistentHashMapBuilder {
        return PersistentHashMapBuilder(this);
    }

    override fun <T> c(key: CompositionLocal<T>): T {
        return A_2.b(this, key)
    }

    override fun <T> e(key: CompositionLocal<T>): T {
        return G0_2.a(this, key)
    }

    override fun v(key: CompositionLocal<Any?>, value: ValueHolder<Any?>): H0_2 {
        val putResult = y().P(key.hashCode(), key, value, 0);

        // A null result leaves the map unchanged.
        return if (putResult == null) {
            this;
        } else {
            PersistentHashMap(putResult.a(), this.size + putResult.b());
        }
    }

    companion object {
        /**
         * One shared empty map of size 0, and empty() returns this same instance on every call.
         */
        private val EMPTY = PersistentHashMap(
            TrieNode.e.a() as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
            0
        )

        fun empty(): PersistentHashMap {
            return EMPTY;
        }

    }

    class PersistentHashMapBuilder(private var map: PersistentHashMap) :
        H0.f_2<CompositionLocal<Any?>, ValueHolder<Any?>>(
            map
        ), H0_2.a_2 {

        override fun a(): PersistentHashMap {
            val result: PersistentHashMap
            // Reuse the last built map while the trie node is unchanged.
            if (j() === map.y()) {
                result = map
            } else {
                q(J0.e_2());
                result = PersistentHashMap(j(), size);
            }
            // Recording the result makes the next a() compare against this build's root, so a
            // second call with no edits returns the same map.
            map = result
            return result;
        }

    }
}
