// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.actions;

/**
 * An action of a fixed duration: update(t) gets the share of it that has passed, 0 to 1.
 */
public class IntervalAction extends FiniteTimeAction {

	protected IntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	protected void reset() {
		elapsed = 0;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		if (elapsed >= duration - EPSILON) {
			elapsed = duration;
			done = true;
		}
		update(duration > 0 ? elapsed / duration : 1);
		if (callback != null)
			callback.onUpdate(pointer, elapsed);
	}

	protected void update(float t) {
	}

	public IntervalAction reverse() {
		throw new UnsupportedOperationException(getClass().getSimpleName());
	}
}
