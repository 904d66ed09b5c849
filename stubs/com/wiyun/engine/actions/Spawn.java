// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.actions;

/**
 * Runs its actions together.
 */
public class Spawn extends IntervalAction {
	final FiniteTimeAction[] actions;
	boolean[] finished;

	Spawn(FiniteTimeAction[] actions) {
		super(0);
		this.actions = actions;
		for (FiniteTimeAction a : actions)
			duration = Math.max(duration, a.getDuration());
	}

	public static Spawn make(FiniteTimeAction... actions) {
		return new Spawn(actions);
	}

	@Override
	protected void reset() {
		super.reset();
		finished = new boolean[actions.length];
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		boolean all = true;
		for (int i = 0; i < actions.length; i++) {
			if (!finished[i])
				finished[i] = advance(target, actions[i], dt) >= 0;
			all &= finished[i];
		}
		done = all;
	}

	@Override
	public void stop() {
		for (FiniteTimeAction a : actions)
			halt(a);
		super.stop();
	}
}
