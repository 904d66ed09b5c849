// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.nodes;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The global timers, ticked by the Director's frame loop.
 */
public class Scheduler {
	static final Scheduler instance = new Scheduler();
	final List<Timer> timers = new CopyOnWriteArrayList<Timer>();

	public static Scheduler getInstance() {
		return instance;
	}

	public void schedule(Timer timer) {
		timers.add(timer);
	}

	public void unschedule(Timer timer) {
		timers.remove(timer);
	}

	void tick(float dt) {
		for (Timer t : timers)
			if (timers.contains(t))
				t.tick(dt);
	}
}
