// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class FiniteTimeAction extends Action {
	static final float EPSILON = 1e-4f;
	protected float duration, elapsed;
	boolean active;

	public float getDuration() {
		return duration;
	}

	@Override
	public void start(Node target) {
		active = true;
		super.start(target);
	}

	@Override
	public void stop() {
		active = false;
		super.stop();
	}

	/** Steps a child of a composite action; once it finishes, stops it and returns the time left over, else -1. */
	static float advance(Node target, FiniteTimeAction a, float dt) {
		if (!a.active)
			a.start(target);
		float left = a.duration - a.elapsed;
		if (dt < left - EPSILON) {
			a.step(dt);
			return -1;
		}
		a.step(left);
		a.done = true;
		a.stop();
		return Math.max(0, dt - left);
	}

	/** Stops a child of a composite action that is still running. */
	static void halt(FiniteTimeAction a) {
		if (a.active)
			a.stop();
	}
}
