/*
 * Pixel formats for decoding; DEFAULT uses the deprecated no-hardware entry.
 */
package unnamed;

public enum DecodeFormat {

	PREFER_ARGB_8888,

	 @Deprecated
	PREFER_ARGB_8888_DISALLOW_HARDWARE,

	PREFER_RGB_565;

	public static final DecodeFormat DEFAULT =  PREFER_ARGB_8888_DISALLOW_HARDWARE;
}
