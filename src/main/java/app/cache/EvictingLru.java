/*
 * An LruCache of LruBitmapCache.CacheEntry values, weighed by each entry's stored size, that
 * pushes every removed entry into its owner's delegate. entryRemoved and sizeOf only cast their
 * arguments and forward to the typed methods.
 */
package app.cache;

import androidx.collection.LruCache;

import app.cache.c_2;

public final class EvictingLru extends LruCache {
	final LruBitmapCache owner;

	EvictingLru(int maxSize, LruBitmapCache owner) {
		super(maxSize);

		this.owner = owner;
	}

	// removed entries are passed on to the owner's delegate cache
	protected void onEntryEvicted(boolean evicted, c_2.b_2 key, LruBitmapCache.CacheEntry oldValue, LruBitmapCache.CacheEntry newValue) {
		// LruCache calls entryRemoved on eviction, on explicit remove and when put replaces an
		// entry. Since evicted is ignored, all three push the old entry onward.
		LruBitmapCache.delegateOf(this.owner).put(key, oldValue.getBitmap(), oldValue.getMetadata(), oldValue.getSize());
	}

	protected int weigh(c_2.b_2 key, LruBitmapCache.CacheEntry value) {
		return value.getSize();
	}

	@Override
	public void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
		this.onEntryEvicted(evicted, (c_2.b_2) key, (LruBitmapCache.CacheEntry) oldValue, (LruBitmapCache.CacheEntry) newValue);
	}

	@Override
	public int sizeOf(Object key, Object value) {
		return this.weigh((c_2.b_2) key, (LruBitmapCache.CacheEntry) value);
	}
}
