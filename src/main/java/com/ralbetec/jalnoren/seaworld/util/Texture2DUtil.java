/*
 * Each static method builds a texture from the named image in one format, then calls loadTexture
 * before returning it, so callers get an already-loaded texture.
 */
package com.ralbetec.jalnoren.seaworld.util;

import com.wiyun.engine.opengl.Texture2D;

public class Texture2DUtil {
	public static Texture2D makeJPG(String img){
		Texture2D tex = Texture2D.makeJPG(img);
		tex.loadTexture();
		return tex;
	}
	public static Texture2D makePNG(String img){
		Texture2D tex = Texture2D.makePNG(img);
		tex.loadTexture();
		return tex;
	}
	public static Texture2D makePVR(String img){
		Texture2D tex = Texture2D.makePVR(img);
		tex.loadTexture();
		return tex;
	}
}
