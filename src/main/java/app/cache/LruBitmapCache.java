/*
 * Keeps bitmaps in an EvictingLru whose budget is the sum of a_2.a sizes. Any entry that leaves
 * it, or is too large to enter, goes to the delegate, which EvictingLru reaches through
 * delegateOf.
 */
package app.cache;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;

import java.util.Map;

import app.cache.c_2;

import v3.a_2;

public final class LruBitmapCache implements BitmapCache {
	private final SizeAwareBitmapCache delegate;
	private final EvictingLru cache;

	public LruBitmapCache(int size, SizeAwareBitmapCache delegate) {
		this.delegate = delegate;
		this.cache = new EvictingLru(size, this);
	}

	public static final SizeAwareBitmapCache delegateOf(LruBitmapCache owner) {
		return owner.delegate;
	}

	@Override
	public c_2.c_3 get(c_2.b_2 key) {
		final CacheEntry entry = (CacheEntry) this.cache.get(key);

		// A miss returns null without asking the delegate, and a hit builds a new c_2.c_3 on each
		// call.
		return entry != null ? new c_2.c_3(entry.getBitmap(), entry.getMetadata()) : null;
	}

	@Override
	public void trimToSize(int level) {
		// With the standard levels, 40 and above clears the cache and 10 to 19 halves it, so size
		// 1000 trims to 500. Levels below 10 or from 20 to 39 do nothing.
		if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
			this.clear();
		} else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
			this.cache.trimToSize(this.size() / 2);
		}
	}

	@Override
	public void clear() {
		// evictAll passes each entry through entryRemoved, so clearing moves the bitmaps into the
		// delegate instead of dropping them.
		this.cache.evictAll();
	}

	@Override
	public void put(c_2.b_2 key, Bitmap bitmap, Map<String, Object> metadata) {
		final int size = a_2.a(bitmap);

		if (size <= this.maxSize()) {
			this.cache.put(key, new CacheEntry(bitmap, metadata, size));
		} else {
			// too large for this cache: hand it straight to the delegate
			this.cache.remove(key);
			// The remove above already pushes any old entry under this key into the delegate, so
			// this put reaches the delegate after it.
			this.delegate.put(key, bitmap, metadata, size);
		}
	}

	public int maxSize() {
		return this.cache.maxSize();
	}

	public int size() {
		return this.cache.size();
	}

	/**
	 * The size is computed once at put, so sizeOf returns the same value when the entry is added
	 * and when it is removed, as LruCache requires.
	 */
	final static class CacheEntry {
		private final Bitmap bitmap;
		private final Map<String, Object> metadata;
		private final int size;

		public CacheEntry(Bitmap bitmap, Map<String, Object> metadata, int size) {
			this.bitmap = bitmap;
			this.metadata = metadata;
			this.size = size;
		}

		public final Bitmap getBitmap() {
			return this.bitmap;
		}

		public final Map<String, Object> getMetadata() {
			return this.metadata;
		}

		public final int getSize() {
			return this.size;
		}
	}
}
