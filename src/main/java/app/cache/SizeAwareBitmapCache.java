/*
 * Same as BitmapCache, except that put also takes the entry's size, which the callers shown
 * compute with a_2.a.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

import app.cache.c_2;

public interface SizeAwareBitmapCache {
	c_2.c_3 get(c_2.b_2 key);

	void put(c_2.b_2 key, Bitmap bitmap, Map<String, Object> metadata, int size);

	void trimToSize(int level);

	void clear();
}
