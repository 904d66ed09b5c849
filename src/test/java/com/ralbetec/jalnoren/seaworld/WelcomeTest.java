/*
 * Tests the welcome scene's animations, taps and menu, both on a first visit and, with
 * CommonData.isWelcomeReturn set, on a return. Sprites are found by the texture frames they can
 * show, so a lookup keeps working while an animation swaps frames, and the loading label is found
 * by its text. Each test taps, advances game time and compares positions within a unit or so, so
 * the expected numbers are tied to the timing of the scene's actions.
 */
package com.ralbetec.jalnoren.seaworld;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralbetec.jalnoren.base.SoundBtn;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.seaworld.common.CommonData;
import com.ralbetec.jalnoren.seaworld.layer.FishingLayer;
import com.ralbetec.jalnoren.seaworld.layer.WelcomeLayer;
import com.ralbetec.jalnoren.seaworld.sprite.FootPrint;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The welcome scene. */
public class WelcomeTest extends GameTest {

	/** The sprite showing one of the frames. */
	static Sprite any(Texture2D... frames) {
		// Matches any of the frames by identity and returns the first such sprite in scene order,
		// or null.
		for (Sprite s : all(Sprite.class))
			if (Arrays.asList(frames).contains(s.getTexture()))
				return s;
		return null;
	}

	static Label loading() {
		// Null until a label reading "loading" is in the scene.
		for (Label l : all(Label.class))
			if (l.getText().startsWith("loading"))
				return l;
		return null;
	}

	static int count(int sound) {
		// Counts every play of the sound, where played() only tells whether it played.
		return Collections.frequency(AudioManager.getPlayedEffects(), sound);
	}

	@Test
	public void firstVisitWalksIntoFishing() {
		start(true);
		Sprite crab = any(Textures.crab1, Textures.crab2), hermit = any(Textures.hermit_crab1, Textures.hermit_crab2);
		Sprite panda = any(Textures.panda_walking1, Textures.panda_walking2, Textures.panda_walking3);
		tap(crab); // runs to a random spot only in the return state
		// On a first visit, tapping the crab plays no crabmove sound.
		assertFalse(played(R.raw.crabmove));
		// After 6.3 s the crab is at y 240 left of 500, the panda at x 400 and laughing, and the
		// hermit crab at (200, 180).
		waitGame(6.3f);
		assertEquals(240, crab.getPositionY(), 1);
		assertTrue(crab.getPositionX() < 500);
		assertEquals(400, panda.getPositionX(), 1);
		assertNotNull(any(Textures.panda_laugh1, Textures.panda_laugh2));
		assertTrue(played(R.raw.kiki));
		assertEquals(200, hermit.getPositionX(), 1);
		assertEquals(180, hermit.getPositionY(), 1);
		waitGame(5.9f);
		assertNull(loading());
		// Steps of 16 ms, up to 1.6 s, until the label appears; the first label seen already reads
		// 100%.
		for (int i = 0; i < 100 && loading() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			settle();
		}
		assertEquals("loading...100%", loading().getText());
		assertEquals(800, hermit.getPositionX(), 1);
		waitGame(0.1f);
		assertNotNull(find(FishingLayer.class));
	}

	@Test
	public void menuOpensFishingOnce() {
		start(true);
		tap(750, 427);
		assertTrue(played(R.raw.touch));
		// The label shows at once after the menu tap.
		assertNotNull(loading());
		tap(750, 427); // the welcome layer takes no touch while loading: no second load
		int labels = 0;
		for (Label l : all(Label.class))
			labels += l.getText().startsWith("loading") ? 1 : 0;
		// A single label means only one load began.
		assertEquals(1, labels);
		waitGame(1);
		assertNotNull(find(FishingLayer.class));
	}

	@Test
	public void returnBoatSailsAcross() {
		CommonData.isWelcomeReturn = true;
		start(true);
		// Tapping the boat starts it; it is looked up again after 3 s, by its first frame.
		tap(sprite(Textures.boat1));
		waitGame(3);
		Sprite boat = sprite(Textures.boat1);
		tap(boat); // ignored while it sails
		waitGame(3.2f);
		// Positions are sevenths of the 800 width: about 114.3 here and 685.7 for the second boat.
		assertEquals(800 / 7f, boat.getPositionX(), 1);
		tap(boat);
		waitGame(6.2f);
		assertEquals(800 / 7f * 6, sprite(Textures.boat2).getPositionX(), 1);
	}

	@Test
	public void returnPandaWalksOffToFishing() {
		CommonData.isWelcomeReturn = true;
		start(true);
		Sprite panda = any(Textures.panda_walking1, Textures.panda_walking2, Textures.panda_walking3);
		Sprite hermit = any(Textures.hermit_crab1, Textures.hermit_crab2);
		tap(panda);
		// After 5.5 s the panda is at 400, the hermit crab at 200, and kiki has played.
		waitGame(5.5f);
		assertEquals(400, panda.getPositionX(), 1);
		assertEquals(200, hermit.getPositionX(), 1);
		assertTrue(played(R.raw.kiki));
		tap(panda); // walks only once
		waitGame(3.5f);
		assertEquals(688, panda.getPositionX(), 15);
		waitGame(2.4f);
		// The scene changes to fishing between 11.4 and 12 s after the first tap.
		assertNotNull(find(WelcomeLayer.class));
		waitGame(0.6f);
		assertNotNull(find(FishingLayer.class));
	}

	@Test
	public void returnCrabRunsWhenTapped() {
		CommonData.isWelcomeReturn = true;
		start(true);
		Sprite crab = any(Textures.crab1, Textures.crab2);
		float x = crab.getPositionX();
		for (int i = 0; i < 8; i++) {
			tap(crab);
			// Each tap adds exactly one crabmove play.
			assertEquals(i + 1, count(R.raw.crabmove));
			waitGame(1.1f);
			// The old x is read before the assignment, so this compares old and new and keeps the
			// new one for the next round.
			assertNotEquals(x, x = crab.getPositionX());
			assertTrue(x >= 370 && x < 800 && crab.getPositionY() >= 135 && crab.getPositionY() < 305);
		}
	}

	@Test
	public void footprintsFade() {
		start(true);
		// Waits up to one second for a new footprint; the newest is the last one in scene order.
		int n = all(FootPrint.class).size();
		for (int i = 0; i < 20 && all(FootPrint.class).size() == n; i++)
			waitGame(0.05f);
		List<FootPrint> prints = all(FootPrint.class);
		FootPrint print = prints.get(prints.size() - 1);
		// After 10.5 s the print is still there and partly faded; a second later it is gone.
		waitGame(10.5f);
		assertNotNull(print.getParent());
		assertTrue(print.getAlpha() > 0 && print.getAlpha() < 255);
		waitGame(1);
		assertNull(print.getParent());
	}

	@Test
	public void musicButtonHoldsInFishing() {
		start(true);
		// The sound button mutes music and effects and shows sound_down; the fishing scene's
		// button keeps that state, and tapping it sets both volumes back to 1.
		tap(660, 427);
		assertEquals(0, AudioManager.getBackgroundVolume(), 0);
		assertEquals(0, AudioManager.getEffectVolume(), 0);
		assertSame(Textures.sound_down, find(SoundBtn.class).getTexture());
		tap(750, 427);
		waitGame(1);
		SoundBtn fishing = find(SoundBtn.class);
		assertNotNull(find(FishingLayer.class));
		assertSame(Textures.sound_down, fishing.getTexture());
		tap(fishing);
		assertSame(Textures.sound_up, fishing.getTexture());
		assertEquals(1, AudioManager.getBackgroundVolume(), 0);
		assertEquals(1, AudioManager.getEffectVolume(), 0);
	}
}
