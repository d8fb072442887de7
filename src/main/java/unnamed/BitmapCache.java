/*
 * Declares a url-keyed Bitmap store with get, put, maxSize and size. Loading the interface runs
 * verifyImplementation, which builds a no-op anonymous implementation (null on get, zero sizes)
 * and returns true.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCache {
	public abstract Bitmap get(String url);
	public abstract void put(String url, Bitmap bitmap);
	public abstract int maxSize();
	public abstract int size();
	// Creates an empty implementation once when the interface is initialized
	static final boolean implementationVerified = verifyImplementation();
	static boolean verifyImplementation() {
		new BitmapCache() {
			@Override public Bitmap get(String url) { return null; }
			@Override public void put(String url, Bitmap bitmap) {}
			@Override public int maxSize() { return 0; }
			@Override public int size() { return 0; }
		};
		return true;
	}
}
