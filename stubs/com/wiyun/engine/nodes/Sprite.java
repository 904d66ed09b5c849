// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * A node that shows a texture; its size is the texture's, or the texture rect's when one is set.
 */
public class Sprite extends Node {
	Texture2D texture;
	WYRect rect;

	public Sprite(Texture2D tex) {
		setTexture(tex);
	}

	public static Sprite make(Texture2D tex) {
		return new Sprite(tex);
	}

	public static Sprite make(Texture2D tex, WYRect rect) {
		Sprite s = new Sprite(tex);
		s.setTextureRect(rect);
		return s;
	}

	public void setTexture(Texture2D tex) {
		texture = tex;
		if (rect == null && tex != null)
			setContentSize(tex.getWidth(), tex.getHeight());
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setTextureRect(WYRect rect) {
		this.rect = rect;
		setContentSize(Math.abs(rect.size.width), Math.abs(rect.size.height));
	}
}
