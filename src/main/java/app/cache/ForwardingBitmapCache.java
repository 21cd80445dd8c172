/*
 * Holds nothing itself: get always returns null, and trimToSize and clear do nothing. put measures
 * the bitmap with a_2.a and forwards it, with that size, to the delegate.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

import app.cache.c_2;

import v3.a_2;

public final class ForwardingBitmapCache implements BitmapCache {
	private final SizeAwareBitmapCache delegate;

	public ForwardingBitmapCache(SizeAwareBitmapCache delegate) {
		this.delegate = delegate;
	}

	@Override
	public c_2.c_3 get(c_2.b_2 key) {
		return null;
	}

	@Override
	public void trimToSize(int level) {}

	@Override
	public void clear() {}

	@Override
	public void put(c_2.b_2 key, Bitmap bitmap, Map<String, Object> extras) {
		this.delegate.put(key, bitmap, extras, a_2.a(bitmap));
	}
}
