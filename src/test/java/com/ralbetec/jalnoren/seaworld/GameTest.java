/*
 * Base class for the game's tests: before each test it resets shared static flags and sound state
 * and starts a local update server, and after each test it stops that server. start() launches
 * Main through an ActivityController, and the helpers advance game time, tap in game coordinates
 * and walk the running scene's node tree. Every helper that changes the game ends in settle(),
 * which waits for threads created after start() and then drains the main looper, so assertions see
 * a quiet state. start() has to run before settle(), waitGame() or tap(), since those use the
 * thread snapshot and the activity it stores.
 */
package com.ralbetec.jalnoren.seaworld;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralbetec.jalnoren.base.SoundBtn;
import com.ralbetec.jalnoren.seaworld.common.CommonData;
import com.ralbetec.updateserver.UpdateServer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Starts Main as the program runs it and drives it: taps in game coordinates, game time, the
 * engine's nodes. Statics outlive a test, so each test starts from the same flags.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	/**
	 * Replaced by each startServer call and stopped after every test, so a test that starts its
	 * own server stops the old one first.
	 */
	protected UpdateServer server;
	protected ActivityController<Main> controller;
	protected Main main;
	/**
	 * Threads alive before the activity was built; settle() ignores them, so only the game's own
	 * threads count.
	 */
	Set<Thread> before;

	@Before
	public void resetStatics() throws Exception {
		// These fields are static and outlive a test in the same JVM, so each test sets them back
		// before it runs.
		CommonData.cancelUpdate = false;
		CommonData.isFirstLoad = true;
		CommonData.isWelcomeReturn = false;
		CommonData.isBoatTouchable = true;
		CommonData.isMenuDownTouchable = true;
		CommonData.isMenuUpTouchable = true;
		SoundBtn.isSoundOn = true;
		// Full volumes and an empty effect log mean played() and the volume asserts see only this
		// test's sounds.
		AudioManager.setBackgroundVolume(1);
		AudioManager.setEffectVolume(1);
		AudioManager.getPlayedEffects().clear();
		// Answers version 1; tests that want a newer version stop it and start another.
		startServer(1);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The update server stand-in, as the app's HTTP proxy, answering with the newest version. */
	protected void startServer(int newest) throws Exception {
		server = new UpdateServer(newest);
		server.start();
		// The JVM-wide HTTP proxy points at the local server, so the app's plain HTTP requests
		// reach it whatever host they name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	protected Main start(boolean launchFlag) {
		// Taken before the activity is built, so the threads it starts are the ones missing from
		// this set.
		before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main.class);
		// With false the extra is left out entirely rather than set to false.
		if (launchFlag)
			intent.putExtra("launchFlag", true);
		controller = Robolectric.buildActivity(Main.class, intent).setup();
		main = controller.get();
		waitGame(0.1f);
		return main;
	}

	/** Advances the game, letting its loading threads finish. */
	protected void waitGame(float seconds) {
		// Steps of 50 ms, so waitGame(1) is about 20 steps; each step settles first so background
		// work that posts to the looper is done before the clock moves.
		for (float t = 0; t < seconds; t += 0.05f) {
			settle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// Runs whatever the last step of time posted.
		settle();
	}

	/** Waits while a thread the game started is working (a sleeping one is left alone). */
	void settle() {
		// At most 1000 rounds of 5 ms, about five seconds, before it gives up and idles anyway.
		for (int i = 0; i < 1000; i++) {
			boolean busy = false;
			for (Thread t : Thread.getAllStackTraces().keySet())
				busy |= !before.contains(t) && t.getName().startsWith("Thread-")
						&& (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED
								|| t.getState() == Thread.State.WAITING);
			if (!busy)
				break;
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Runs what the threads posted without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap at game coordinates (origin bottom left, 800x480). */
	protected void tap(float x, float y) {
		View view = main.surfaceView;
		// Y is flipped and both axes scaled; on an 800x480 view the game point (750, 427) becomes
		// view point (750, 53).
		float vx = x * view.getWidth() / 800f, vy = (480 - y) * view.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		// DOWN and UP share one time and spot, making a zero-length tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, vx, vy, 0));
		settle();
	}

	protected void tap(Node node) {
		float[] p = centre(node);
		tap(p[0], p[1]);
	}

	/** The centre of a node's box in game coordinates. */
	protected static float[] centre(Node node) {
		float x = node.getPositionX(), y = node.getPositionY();
		// Climbs until a Layer or Scene, whose space is taken as the game's; each step treats the
		// parent's position as its box centre, so a child at x 0 in a parent at 400, width 100,
		// scale 2 lands at 400 - 50 * 2 = 300.
		for (Node p = node.getParent(); p != null && !(p instanceof Layer) && !(p instanceof Scene); p = p.getParent()) {
			x = p.getPositionX() - (0.5f * p.getWidth() - x) * p.getScaleX();
			y = p.getPositionY() - (0.5f * p.getHeight() - y) * p.getScaleY();
		}
		return new float[] { x, y };
	}

	/** Every node of the running scene, parents before children. */
	protected static List<Node> nodes() {
		List<Node> all = new ArrayList<Node>();
		// Empty when no scene runs.
		if (Director.getInstance().getRunningScene() != null)
			collect(Director.getInstance().getRunningScene(), all);
		return all;
	}

	/**
	 * Depth-first, node before its children, which is the order find() and the other searches rely
	 * on.
	 */
	static void collect(Node node, List<Node> all) {
		all.add(node);
		for (Node c : node.getChildren())
			collect(c, all);
	}

	protected static <T> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Node n : nodes())
			if (type.isInstance(n))
				found.add(type.cast(n));
		return found;
	}

	protected static <T> T find(Class<T> type) {
		List<T> found = all(type);
		// The first match in scene order, or null.
		return found.isEmpty() ? null : found.get(0);
	}

	/** The first sprite showing the texture. */
	protected static Sprite sprite(Texture2D texture) {
		// Compares texture objects by identity, not by path.
		for (Sprite s : all(Sprite.class))
			if (s.getTexture() == texture)
				return s;
		return null;
	}

	protected static boolean played(int sound) {
		return AudioManager.getPlayedEffects().contains(sound);
	}

	/** The running scene's nodes, one a line: class, texture or text, position, visible. */
	protected static String describe() {
		StringBuilder b = new StringBuilder();
		for (Node n : nodes()) {
			int depth = 0;
			// Indents two spaces for each ancestor.
			for (Node p = n.getParent(); p != null; p = p.getParent())
				depth++;
			// Only sprites and particle systems print a texture path.
			Texture2D tex = n instanceof Sprite ? ((Sprite) n).getTexture()
					: n instanceof ParticleSystem ? ((ParticleSystem) n).getTexture() : null;
			b.append("  ".repeat(depth)).append(n.getClass().getSimpleName());
			if (tex != null)
				b.append(' ').append(tex.getPath());
			if (n instanceof Label)
				b.append(" \"").append(((Label) n).getText()).append('"');
			// Positions are rounded to whole units.
			b.append(String.format(" (%.0f, %.0f)", n.getPositionX(), n.getPositionY()));
			b.append(n.isVisible() ? "" : " hidden").append('\n');
		}
		return b.toString();
	}
}
