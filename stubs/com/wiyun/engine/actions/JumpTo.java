// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.actions;

/**
 * Moves in a straight line while jumping: each jump is a parabola of the given height.
 */
public class JumpTo extends MoveTo {
	float height;
	int jumps;

	JumpTo(float duration, float startX, float startY, float endX, float endY, float height, int jumps) {
		super(duration, startX, startY, endX, endY);
		this.height = height;
		this.jumps = jumps;
	}

	public static JumpTo make(float duration, float startX, float startY, float endX, float endY, float height, int jumps) {
		return new JumpTo(duration, startX, startY, endX, endY, height, jumps);
	}

	@Override
	protected void update(float t) {
		super.update(t);
		float f = t * jumps % 1;
		target.setPosition(target.getPositionX(), target.getPositionY() + height * 4 * f * (1 - f));
	}
}
