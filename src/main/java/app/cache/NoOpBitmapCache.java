/*
 * A SizeAwareBitmapCache that keeps nothing: put drops every bitmap, get always returns null, and
 * trimToSize and clear do nothing.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

import app.cache.c_2;

final public class NoOpBitmapCache implements SizeAwareBitmapCache {
	@Override
	public c_2.c_3 get(c_2.b_2 key) {
		return null;
	}

	@Override
	public void put(c_2.b_2 key, Bitmap bitmap, Map<String, Object> extras, int size) {}

	@Override
	public void trimToSize(int level) {}

	@Override
	public void clear() {}
}
