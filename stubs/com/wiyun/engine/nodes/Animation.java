// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

/**
 * Frames shown one after another, each for the frame duration.
 */
public class Animation {
	public final float frameDuration;
	public final Texture2D[] frames;

	public Animation(int id, float frameDuration, Texture2D... frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	public Animation autoRelease() {
		return this;
	}
}
