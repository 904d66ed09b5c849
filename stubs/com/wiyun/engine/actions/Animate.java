// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;

/**
 * Shows the frames of an animation on its sprite.
 */
public class Animate extends IntervalAction {
	final Animation animation;

	Animate(Animation animation) {
		super(animation.frameDuration * animation.frames.length);
		this.animation = animation;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	@Override
	protected void update(float t) {
		int n = animation.frames.length;
		((Sprite) target).setTexture(animation.frames[Math.min((int) (t * n), n - 1)]);
	}
}
