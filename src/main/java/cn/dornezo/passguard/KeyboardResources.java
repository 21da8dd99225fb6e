package cn.dornezo.passguard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Keyboard resources: bitmaps from the assets and sizes written as "11sp".
 */
final class KeyboardResources
{
	private static KeyboardResources instance;

	private final Context context;

	private KeyboardResources(Context context) {
		this.context = context.getApplicationContext();
	}

	static synchronized KeyboardResources getInstance(Context context) {
		if (instance == null) {
			instance = new KeyboardResources(context);
		}
		return instance;
	}

	/** The number in a size such as "11sp" or "4dp": 11 and 4. */
	final float sizeValue(String size) {
		return Float.parseFloat(size.replaceAll("[a-zA-Z]+$", ""));
	}

	/** The bitmap an asset holds, or null if it can't be read. */
	final Bitmap assetBitmap(String name) {
		InputStream in = null;
		try {
			in = this.context.getAssets().open(name);
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
