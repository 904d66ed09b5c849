// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.actions;

/**
 * Runs its action again each time it ends; it is never done.
 */
public class RepeatForever extends Action {
	final IntervalAction action;

	RepeatForever(IntervalAction action) {
		this.action = action;
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}

	@Override
	public void step(float dt) {
		do
			dt = FiniteTimeAction.advance(target, action, dt);
		while (dt > 0 && action.getDuration() > 0);
	}

	@Override
	public void stop() {
		FiniteTimeAction.halt(action);
		super.stop();
	}
}
