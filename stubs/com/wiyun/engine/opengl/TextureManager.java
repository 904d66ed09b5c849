// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.opengl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaded textures by path.
 */
public class TextureManager {
	static final TextureManager instance = new TextureManager();
	final Map<String, Texture2D> textures = new ConcurrentHashMap<String, Texture2D>();

	public static TextureManager getInstance() {
		return instance;
	}

	Texture2D add(Texture2D tex) {
		textures.put(tex.path, tex);
		return tex;
	}

	public void removeTexture(String path) {
		textures.remove(path);
	}

}
