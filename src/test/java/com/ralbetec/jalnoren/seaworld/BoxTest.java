/*
 * Checks the box shell. The home entry leads through the loading screen to the welcome layer and
 * its music. A launchFlag extra skips the home. The return button stops the music and goes home.
 * The volume keys move the music stream one step at a time and stop at its limits.
 */
package com.ralbetec.jalnoren.seaworld;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.ralbetec.jalnoren.seaworld.layer.WelcomeLayer;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;

/** The box shell: home, loading, return button, volume keys. */
public class BoxTest extends GameTest {

	@Test
	public void homeEntryLoadsWelcome() {
		start(false);
		assertNotNull(find(BoxLayer1.class));
		assertNull(find(WelcomeLayer.class));
		// BoxLayer1 places its entry at the window centre, and the tap aims there.
		tap(400, 240);
		// After one frame the LoadingLayer is showing, but its loading thread has not yet brought
		// in the welcome layer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // one frame
		assertNotNull(find(LoadingLayer.class));
		waitGame(1);
		assertNotNull(find(WelcomeLayer.class));
		assertNull(find(LoadingLayer.class));
		assertEquals(R.raw.wave, AudioManager.getBackgroundMusic());
	}

	@Test
	public void launchFlagLoadsWelcome() {
		// start() without its first wait, to see the first scene
		before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		// Robolectric's setup creates, starts and resumes the activity in one call, so the first
		// scene can be checked before any game time passes.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), Main.class).putExtra("launchFlag", true);
		main = (controller = Robolectric.buildActivity(Main.class, i).setup()).get();
		assertNotNull(find(LoadingLayer.class));
		waitGame(1);
		assertNotNull(find(WelcomeLayer.class));
		assertNull(find(BoxLayer1.class));
	}

	@Test
	public void returnButtonGoesHome() {
		start(true);
		assertEquals(R.raw.wave, AudioManager.getBackgroundMusic());
		tap(50, 430);
		// The music stops within the tap itself, because onReturn calls stopBackgroundMusic before
		// replacing the scene.
		assertEquals(0, AudioManager.getBackgroundMusic());
		waitGame(0.5f);
		assertNotNull(find(BoxLayer1.class));
		assertNull(find(WelcomeLayer.class));
	}

	@Test
	public void volumeKeysStayInRange() {
		start(false);
		android.media.AudioManager am = (android.media.AudioManager) main.getSystemService(android.content.Context.AUDIO_SERVICE);
		int music = android.media.AudioManager.STREAM_MUSIC, max = am.getStreamMaxVolume(music);
		// From 0, a down key keeps the volume at 0 and an up key raises it to 1. From max, up
		// holds the volume and down lowers it by one.
		am.setStreamVolume(music, 0, 0);
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		assertEquals(0, am.getStreamVolume(music));
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
		assertEquals(1, am.getStreamVolume(music));
		am.setStreamVolume(music, max, 0);
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
		assertEquals(max, am.getStreamVolume(music));
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		assertEquals(max - 1, am.getStreamVolume(music));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing()); // other keys keep the activity's handling
	}
}
