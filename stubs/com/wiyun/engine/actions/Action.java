// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Changes its target over time. The callback hears its start and stop under its own pointer;
 * isDone is true only when it ran to its end.
 */
public abstract class Action {

	public interface Callback {
		void onStart(int pointer);

		void onStop(int pointer);

		void onUpdate(int pointer, float t);
	}

	static final AtomicInteger pointers = new AtomicInteger();
	final int pointer = pointers.incrementAndGet();
	Callback callback;
	protected Node target;
	protected boolean done;

	public Action autoRelease() {
		return this;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public int getPointer() {
		return pointer;
	}

	public boolean isDone() {
		return done;
	}

	public void start(Node target) {
		this.target = target;
		done = false;
		reset();
		if (callback != null)
			callback.onStart(pointer);
	}

	protected void reset() {
	}

	public abstract void step(float dt);

	/** Called once it finished or was stopped. */
	public void stop() {
		if (callback != null)
			callback.onStop(pointer);
	}
}
