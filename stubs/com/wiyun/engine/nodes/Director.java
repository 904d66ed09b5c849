// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.wiyun.engine.transitions.TransitionScene;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs one scene: a frame loop on the main looper ticks it and the global timers, and the view's
 * touches go to its touch-enabled nodes. A scene replaced from any thread starts at the next frame.
 */
public class Director {

	public interface IDirectorLifecycleListener {
		void onDirectorEnded();

		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorScreenCaptured(String path);

		void onSurfaceChanged(int width, int height);

		void onSurfaceCreated();

		void onSurfaceDestroyed();
	}

	static final Director instance = new Director();
	static final long FRAME_MS = 16;
	final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	Handler handler = new Handler(Looper.getMainLooper());
	final Runnable frame = new Runnable() {
		public void run() {
			frame();
		}
	};
	Context context;
	Scene running;
	volatile Scene next;
	boolean paused, surfaceCreated;
	int baseWidth, baseHeight, viewWidth, viewHeight;
	long lastFrame;

	public static Director getInstance() {
		return instance;
	}

	public static void setDefaultInDensity(float density) {
	}

	/** A new view starts the Director afresh in its context. */
	public void attach(Context context) {
		handler.removeCallbacks(frame);
		handler = new Handler(Looper.getMainLooper());
		this.context = context;
		running = next = null;
		paused = surfaceCreated = false;
		listeners.clear();
		Scheduler.getInstance().timers.clear();
	}

	public Context getContext() {
		return context;
	}

	public void addLifecycleListener(IDirectorLifecycleListener listener) {
		listeners.add(listener);
	}

	public void setScaleMode(int mode) {
	}

	public void setBaseSize(int width, int height) {
		baseWidth = width;
		baseHeight = height;
	}

	public WYSize getWindowSize() {
		return baseWidth > 0 ? WYSize.make(baseWidth, baseHeight) : WYSize.make(viewWidth, viewHeight);
	}

	public void surfaceChanged(int width, int height) {
		viewWidth = width;
		viewHeight = height;
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			if (!surfaceCreated)
				l.onSurfaceCreated();
			l.onSurfaceChanged(width, height);
		}
		surfaceCreated = true;
	}

	/** From view pixels (origin top left) to game coordinates (origin bottom left). */
	public WYPoint convertToGL(float x, float y) {
		WYSize size = getWindowSize();
		return WYPoint.make(x * size.width / viewWidth, (viewHeight - y) * size.height / viewHeight);
	}

	public void runWithScene(Scene scene) {
		setRunning(scene);
		loop();
	}

	public void replaceScene(Scene scene) {
		next = scene instanceof TransitionScene ? ((TransitionScene) scene).getScene() : scene;
	}

	/** Runs the runnable on the engine's thread (here the main looper, which runs the frames). */
	public void runOnGLThread(Runnable runnable) {
		handler.post(runnable);
	}

	public Scene getRunningScene() {
		return running;
	}

	void setRunning(Scene scene) {
		if (running != null)
			running.onExit();
		running = scene;
		scene.onEnter();
	}

	void loop() {
		handler.removeCallbacks(frame);
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MS);
	}

	void frame() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame) / 1000f;
		lastFrame = now;
		Scene scene = next;
		if (scene != null) {
			next = null;
			setRunning(scene);
		}
		Scheduler.getInstance().tick(dt);
		if (running != null)
			running.tick(dt);
		if (!paused && running != null) {
			handler.removeCallbacks(frame);
			handler.postDelayed(frame, FRAME_MS);
		}
	}

	public void pause() {
		if (paused)
			return;
		paused = true;
		handler.removeCallbacks(frame);
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners))
			l.onDirectorPaused();
	}

	public void resume() {
		if (!paused)
			return;
		paused = false;
		if (running != null)
			loop();
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners))
			l.onDirectorResumed();
	}

	public boolean isPaused() {
		return paused;
	}

	public void end() {
		handler.removeCallbacks(frame);
		if (running != null)
			running.onExit();
		running = next = null;
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners))
			l.onDirectorEnded();
	}

	/** Hands a touch to the touch-enabled visible nodes, topmost first, until one takes it. */
	public void dispatchTouch(MotionEvent event) {
		if (running == null || paused)
			return;
		List<Node> nodes = new ArrayList<Node>();
		collect(running, nodes);
		Collections.reverse(nodes);
		for (Node n : nodes) {
			boolean taken = event.getActionMasked() == MotionEvent.ACTION_DOWN ? n.wyTouchesBegan(event)
					: event.getActionMasked() == MotionEvent.ACTION_UP && n.wyTouchesEnded(event);
			if (taken)
				break;
		}
	}

	void collect(Node node, List<Node> nodes) {
		if (!node.visible)
			return;
		if (node.touchEnabled)
			nodes.add(node);
		for (Node c : node.children)
			collect(c, nodes);
	}
}
