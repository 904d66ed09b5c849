// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

/**
 * Calls its selector every interval seconds of game time.
 */
public class Timer {
	TargetSelector selector;
	float interval, elapsed;
	boolean once;

	public Timer(TargetSelector selector, float interval) {
		this.selector = selector;
		this.interval = interval;
	}

	Timer(TargetSelector selector, float interval, boolean once) {
		this(selector, interval);
		this.once = once;
	}

	/** Returns whether the selector was called. */
	boolean tick(float dt) {
		elapsed += dt;
		if (elapsed < interval)
			return false;
		float passed = elapsed;
		elapsed = interval > 0 ? elapsed % interval : 0;
		selector.invoke(passed);
		return true;
	}
}
