/*
 * Downloads an image over HTTP on a fresh thread and decodes it to a Bitmap. It hands the raw
 * pixels, size, config ordinal and caller's Id to OpenGLESActivity, then signals completion. Any
 * failure, such as a 404 making getInputStream throw, is only logged with the url, and nothing is
 * handed on.
 */
package org.zalvinor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;

public class AsynImageLoader {

	private static final String TAG = AsynImageLoader.class.getSimpleName();

	public void showImageAsyn(final String url, final String Id) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					final Bitmap bitmap;
					try (InputStream in = conn.getInputStream()) {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						// Disconnecting in finally frees the connection even when reading or
						// decoding throws.
						conn.disconnect();
					}
					// getByteCount is width times height times bytes per pixel, so a 3x2 ARGB_8888
					// image gives 24 bytes.
					final byte[] pixels = new byte[bitmap.getByteCount()];
					bitmap.copyPixelsToBuffer(ByteBuffer.wrap(pixels));
					OpenGLESActivity.NativeInitBitmapShell(bitmap.getWidth(), bitmap.getHeight(), pixels, bitmap.getConfig().ordinal(), Id);
					OpenGLESActivity.AsyPictureLoadOkShell();
				} catch (final Exception e) {
					Log.e(TAG, "showImageAsyn failed: " + url, e);
				}
			}
		}).start();
	}
}
