// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.actions;

public class ScaleTo extends IntervalAction {
	float from, to;

	ScaleTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	@Override
	protected void update(float t) {
		target.setScale(from + (to - from) * t);
	}
}
