// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.actions;

public class RotateTo extends IntervalAction {
	float from, to;

	RotateTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static RotateTo make(float duration, float from, float to) {
		return new RotateTo(duration, from, to);
	}

	@Override
	protected void update(float t) {
		target.setRotation(from + (to - from) * t);
	}

	@Override
	public IntervalAction reverse() {
		return new RotateTo(duration, to, from);
	}
}
