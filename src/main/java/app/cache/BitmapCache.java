/*
 * Bitmap cache contract keyed by c_2.b_2, with a metadata map stored beside each bitmap and
 * lookups returning c_2.c_3.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

import app.cache.c_2;

public interface BitmapCache {
	c_2.c_3 get(c_2.b_2 key);

	void put(c_2.b_2 key, Bitmap bitmap, Map<String, Object> map);

	void trimToSize(int level);

	void clear();
}
