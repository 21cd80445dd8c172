/*
 * Adapts DiskLruCache to the Cache interface, and every key passes through hashKey before it
 * reaches the LRU cache. Each entry holds two files, index 0 for metadata and index 1 for body.
 * EditorWrapper and SnapshotWrapper translate between the two APIs, and openSnapshot and
 * Snapshot.edit pass an entry back and forth between writing and reading.
 */
package diskcache

import X8.Q_2
import X8.h_2
import X8.l_2
import y6.K_2

class DiskCache(
    val maxSize: Long,
    val directory: Q_2,
    override val fileSystem: l_2,
    dispatcher: K_2,
) : Cache {

    /**
     * valueCount = 2 has to match the two file indices, 0 and 1, that the wrappers use.
     */
    private val lruCache = DiskLruCache(
        fileSystem,
        directory,
        dispatcher,
        maxSize,
        appVersion = 1,
        valueCount = 2
    )

    private fun hashKey(key: String): String =
        h_2.d.d(key).F().q()

    /**
     * Returns null, with no wrapper, when the LRU cache gives no editor for the key.
     */
    override fun edit(key: String): Cache.Editor? {
        return lruCache.edit(hashKey(key))?.let { EditorWrapper(it) }
    }

    override fun get(key: String): Cache.Snapshot? {
        return lruCache.get(hashKey(key))?.let { SnapshotWrapper(it) }
    }

    override fun clear() {
        return lruCache.clear()
    }

    private class EditorWrapper(private val editor: DiskLruCache.Editor) :
        Cache.Editor {
        override val metadataSink: Q_2
            get() = editor.file(0)
        override val bodySink: Q_2
            get() = editor.file(1)

        /**
         * Commits the edit, then wraps the resulting snapshot, or returns null when commitAndGet
         * gives none.
         */
        override fun openSnapshot(): Cache.Snapshot? {
            return editor.commitAndGet()?.let { SnapshotWrapper(it) }
        }

        override fun abort() {
            editor.abort()
        }
    }

    private class SnapshotWrapper(private val snapshot: DiskLruCache.Snapshot) :
        Cache.Snapshot {
        override val metadataSource: Q_2
            get() = snapshot.file(0)
        override val bodySource: Q_2
            get() = snapshot.file(1)

        /**
         * Delegates to closeAndEdit, and a null editor from it comes back as null instead of a
         * wrapper.
         */
        override fun edit(): Cache.Editor? {
            return snapshot.closeAndEdit()?.let { EditorWrapper(it) }
        }

        override fun close() {
            snapshot.close()
        }
    }
}
