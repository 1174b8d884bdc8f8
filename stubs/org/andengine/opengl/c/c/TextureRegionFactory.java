// Stand-in for the game engine (not the engine itself): regions sized from the real image size of an asset.
package org.andengine.opengl.c.c;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.c.a.BitmapTextureAtlas;

public final class TextureRegionFactory {
	private TextureRegionFactory() {
	}

	/**
	 * The atlas argument is ignored, so nothing is added to it and no bounds are checked, while
	 * AndEngine's factory adds the asset to the atlas, which rejects a region lying outside its
	 * size.
	 */
	public static d createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath, int atlasX, int atlasY) {
		int[] size = readSize(context, assetPath);
		return new d(atlasX, atlasY, size[0], size[1]);
	}

	public static e createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath, int atlasX, int atlasY, int columns, int rows) {
		int[] size = readSize(context, assetPath);
		return new e(atlasX, atlasY, size[0], size[1], columns, rows);
	}

	// PNG: width and height are the big-endian ints at bytes 16 and 20 (IHDR); other formats go through BitmapFactory.
	private static int[] readSize(Context context, String assetPath) {
		try {
			byte[] head = new byte[24];
			int n = 0;
			InputStream in = context.getAssets().open(assetPath);
			try {
				for (int r; n < head.length && (r = in.read(head, n, head.length - n)) > 0; n += r) {
				}
			} finally {
				in.close();
			}
			if (n == head.length && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
				return new int[] { readInt(head, 16), readInt(head, 20) };
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			in = context.getAssets().open(assetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
			return new int[] { options.outWidth, options.outHeight };
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing asset: " + assetPath, e);
		}
	}

	private static int readInt(byte[] b, int at) {
		return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
	}
}
