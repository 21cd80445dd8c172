/*
 * Implements c_2 over two caches. a reads memoryCache first and falls back to diskCache only when
 * that returns null, and b and clear act on both. c writes only to memoryCache, under a key
 * rebuilt from the given one, so diskCache is never written here.
 */
package app.cache;

import app.cache.c_2;

public final class TieredBitmapCache implements c_2 {
	private final BitmapCache memoryCache;
	private final SizeAwareBitmapCache diskCache;

	public TieredBitmapCache(BitmapCache memoryCache, SizeAwareBitmapCache diskCache) {
		this.memoryCache = memoryCache;
		this.diskCache = diskCache;
	}

	@Override
	public c_2.c_3 a(c_2.b_2 key) {
		final c_2.c_3 value = this.memoryCache.get(key);

		return value == null ? this.diskCache.get(key) : value;
	}
	@Override
	public void b(int level) {
		this.memoryCache.trimToSize(level);
		this.diskCache.trimToSize(level);
	}

	@Override
	public void c(c_2.b_2 key, c_2.c_3 value) {
		this.memoryCache.put(
			c_2.b_2.b(key, null, v3.c_2.b(key.c()), 1, null),
			value.a(),
			v3.c_2.b(value.b())
		);
	}

	@Override
	public void clear() {
		this.memoryCache.clear();
		this.diskCache.clear();
	}
}
