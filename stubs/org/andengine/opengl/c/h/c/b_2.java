// Stand-in for the missing engine (see README): puts images from the assets into atlases.
package org.andengine.opengl.c.h.c;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class b_2 {
	private static String basePath = "";

	public static void b(String path) {
		basePath = path;
	}

	/**
	 * Only the image size is read and x and y are ignored, unlike AndEngine, which loads the image
	 * into the atlas at that spot.
	 */
	public static org.andengine.opengl.c.j.a_2 a(a_2 atlas, Context context, String name, int x, int y) {
		String path = basePath + name;
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, size);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot open asset " + path, e);
		}
		atlas.put(path);
		return new org.andengine.opengl.c.j.a_2(size.outWidth, size.outHeight);
	}
}
