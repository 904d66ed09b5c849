// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

/**
 * A texture is its asset path and the image size, read from the asset's bounds by loadTexture.
 */
public class Texture2D {
	String path;
	int width, height;

	Texture2D(String path) {
		this.path = path;
	}

	public static Texture2D makePNG(String path) {
		return TextureManager.getInstance().add(new Texture2D(path));
	}

	public static Texture2D makeJPG(String path) {
		return makePNG(path);
	}

	public static Texture2D makePVR(String path) {
		return makePNG(path);
	}

	public void loadTexture() {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = Director.getInstance().getContext().getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e) {
			throw new RuntimeException(path, e);
		}
		width = o.outWidth;
		height = o.outHeight;
	}

	public String getPath() {
		return path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
