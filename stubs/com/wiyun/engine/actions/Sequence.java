// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.actions;

/**
 * Runs its actions one after another.
 */
public class Sequence extends IntervalAction {
	final FiniteTimeAction[] actions;
	int index;

	Sequence(FiniteTimeAction[] actions) {
		super(0);
		this.actions = actions;
		for (FiniteTimeAction a : actions)
			duration += a.getDuration();
	}

	public static Sequence make(FiniteTimeAction... actions) {
		return new Sequence(actions);
	}

	@Override
	protected void reset() {
		super.reset();
		index = 0;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		while (index < actions.length) {
			dt = advance(target, actions[index], dt);
			if (dt < 0)
				return;
			index++;
		}
		done = true;
	}

	@Override
	public void stop() {
		if (index < actions.length)
			halt(actions[index]);
		super.stop();
	}
}
