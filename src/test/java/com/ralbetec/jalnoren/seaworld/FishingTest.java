/*
 * Plays the fishing scene as a user would. fishing() taps from the welcome layer into the fishing
 * layer. await picks a creature of a wanted kind that can be tapped cleanly. land taps it and
 * checks the cast, the reel speed, the creature's leaving and its sound. The tests cover swimming,
 * bubbles, plant frames, bucket stars and kid sounds, the whale's faint, the count after a faint,
 * and the menu back to welcome.
 */
package com.ralbetec.jalnoren.seaworld;

import static org.junit.Assert.*;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.seaworld.common.CommonData;
import com.ralbetec.jalnoren.seaworld.layer.FishingLayer;
import com.ralbetec.jalnoren.seaworld.layer.WelcomeLayer;
import com.ralbetec.jalnoren.seaworld.particle.ParticleRotateFlower;
import com.ralbetec.jalnoren.seaworld.sprite.*;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;

import java.util.*;
import java.util.function.Predicate;

/** The fishing scene, reached from the welcome menu as the program does. */
public class FishingTest extends GameTest {
	/**
	 * The sound each creature class should play when landed. LittleFish shares the tropical fish
	 * sound. Whale is handled in sound(), because Map.of takes at most ten pairs.
	 */
	static final Map<Class<?>, Integer> SOUND = Map.of(SeaHorse.class, R.raw.seahorse, Turtle.class, R.raw.seaturtle,
			Lobster.class, R.raw.lobster, Medusa.class, R.raw.medusa, Octopus.class, R.raw.octopus,
			TropicalFish.class, R.raw.tropicalfish, LittleFish.class, R.raw.tropicalfish, Crab.class, R.raw.crab,
			Dolphin.class, R.raw.dolphin, Shark.class, R.raw.shark);

	void fishing() throws Exception {
		start(true);
		until(WelcomeLayer.class);
		tap(sprite(Textures.goNextScene));
		until(FishingLayer.class);
	}

	/** Waits for the layer's scene; the loading threads may wait (e.g. for the preferences) in real time. */
	void until(Class<?> layer) throws Exception {
		// Up to 500 rounds of a 20 ms real sleep plus 0.05 s of game time, roughly 10 s of real
		// time, before the assertion fails.
		for (int i = 0; i < 500 && find(layer) == null; i++) {
			Thread.sleep(20);
			waitGame(0.05f);
		}
		assertNotNull(find(layer));
	}

	static int sound(BaseSprite f) {
		return f instanceof Whale ? R.raw.whale : SOUND.get(f.getClass());
	}

	/** Waits for a creature of the kind, well on screen, far from the hook and alone at its centre. */
	BaseSprite await(Predicate<BaseSprite> kind) {
		// Up to 1500 scans, 0.2 s of game time apart (300 s in all), before giving up.
		for (int i = 0; i < 1500; i++) {
			for (BaseSprite f : all(BaseSprite.class)) {
				float x = f.getPositionX(), y = f.getPositionY();
				boolean alone = true;
				// f counts as alone only if no other creature's hit area covers its position, so a
				// tap there reaches f.
				for (BaseSprite g : all(BaseSprite.class))
					alone &= g == f || !g.hitTest(x, y);
				// f must lie within x 60..740 and y 30..330, and more than 240 from (426, 405).
				// For example, (426, 160) is 245 away and passes.
				if (kind.test(f) && alone && x > 60 && x < 740 && y > 30 && y < 330 && Math.hypot(x - 426, y - 405) > 240)
					return f;
			}
			waitGame(0.2f);
		}
		throw new AssertionError("none came");
	}

	/** Taps the creature: the hook is cast, reels it in (fast if catchable, slowly if not), and it leaves. */
	void land(BaseSprite f) {
		AudioManager.getPlayedEffects().clear();
		Sprite hook = sprite(Textures.longhook);
		tap(f);
		waitGame(0.1f);
		assertTrue("cast", played(R.raw.hookextends) && hook.getHeight() > 80);
		// Waits for the rod texture matching the creature's kind, rod2 when can_get and rod3 when
		// not, as the start of reeling.
		for (int i = 0; i < 100 && sprite(f.can_get ? Textures.rod2 : Textures.rod3) == null; i++)
			waitGame(0.05f);
		waitGame(0.05f);
		// h is the hook length before two 0.05 s steps. A drop of more than 40 in that 0.1 s
		// counts as a fast reel; for example, 200 to 150 is fast.
		float h = hook.getHeight();
		waitGame(0.05f);
		waitGame(0.05f);
		assertEquals("on the line", hook.getHeight(),
				Math.hypot(f.getPositionX() - hook.getPositionX(), f.getPositionY() - hook.getPositionY()), 1);
		assertEquals("reel speed", f.can_get, h - hook.getHeight() > 40);
		for (int i = 0; i < 100 && f.getParent() != null; i++)
			waitGame(0.1f);
		assertNull(f.getParent());
		assertTrue("own sound", played(sound(f)));
	}

	@Test
	public void creaturesSwimBubblesRisePlantsAnimate() throws Exception {
		fishing();
		Set<BaseSprite> seen = new HashSet<BaseSprite>();
		Set<Texture2D> shown = new HashSet<Texture2D>();
		boolean left = false, right = false;
		// Runs at least 3 rounds of 1 s, and at most 60, until creatures have been seen moving
		// both left and right.
		for (int n = 0; n < 60 && (n < 3 || !left || !right); n++) {
			Map<BaseSprite, Float> xs = new HashMap<BaseSprite, Float>();
			for (BaseSprite f : all(BaseSprite.class))
				if (f.getPositionX() != -300)
					xs.put(f, f.getPositionX());
			for (int i = 0; i < 10; i++) {
				waitGame(0.1f);
				for (Sprite s : all(Sprite.class))
					shown.add(s.getTexture());
			}
			// Every round must bring at least one creature not seen before; addAll returns false
			// when all of them are old.
			assertTrue("a new round", seen.addAll(all(BaseSprite.class)));
			for (BaseSprite f : xs.keySet()) {
				float dx = f.getPositionX() - xs.get(f);
				if (f.getParent() != null) {
					assertTrue("swims", dx != 0);
					assertEquals("flipped right to left", dx < 0, f.isFlipX());
					left |= dx < 0;
					right |= dx > 0;
				}
			}
		}
		assertTrue(left && right);
		for (BaseSprite f : seen)
			assertEquals(f.name, !(f instanceof Dolphin || f instanceof Shark || f instanceof Whale), f.can_get);
		assertTrue("plants animate", shown.containsAll(Arrays.asList(Textures.waterweeds4, Textures.coral3,
				Textures.kelp_tangle3, Textures.starfish2, Textures.actinia2, Textures.red_actinia2,
				Textures.waterweeds_long3, Textures.shell2)));
		// Up to 100 tries, 100 ms of real time apart.
		for (int i = 0; i < 100 && find(Bubble.class) == null; i++) {
			Thread.sleep(100);
			settle(); // a bubble is added on the engine's thread
		}
		List<Bubble> bubbles = all(Bubble.class);
		Map<Bubble, Float> ys = new HashMap<Bubble, Float>();
		for (Bubble b : bubbles)
			ys.put(b, b.getPositionY());
		assertFalse("bubbles", bubbles.isEmpty());
		waitGame(1);
		for (Bubble b : bubbles)
			assertTrue("rises", b.getParent() == null || b.getPositionY() > ys.get(b));
		waitGame(5);
		assertNull("gone at the top", bubbles.get(0).getParent());
	}

	@Test
	public void catchJumpsIntoTheBucket() throws Exception {
		fishing();
		Sprite bucket = sprite(Textures.bucket);
		Set<Class<?>> kinds = new HashSet<Class<?>>(Arrays.asList(SeaHorse.class, Turtle.class, Lobster.class,
				Medusa.class, Octopus.class, TropicalFish.class, LittleFish.class, Crab.class));
		// n counts the landings so far. After each one there must be exactly n star systems, with
		// the newest at the bucket's position.
		for (int n = 1; !kinds.isEmpty(); n++) {
			BaseSprite f = await(c -> kinds.contains(c.getClass()));
			land(f);
			kinds.remove(f.getClass());
			// For an octopus or medusa the smoke child must be gone after landing; other kinds
			// pass this check.
			assertTrue("smoke taken off", !(f instanceof Octopus || f instanceof Medusa) || f.getChildren().isEmpty());
			List<ParticleRotateFlower> stars = all(ParticleRotateFlower.class);
			assertEquals(n, stars.size());
			assertEquals(bucket.getPositionX(), stars.get(n - 1).getPositionX(), 0);
			assertEquals(bucket.getPositionY(), stars.get(n - 1).getPositionY(), 0);
			assertTrue(played(R.raw.splash));
			// land clears the played effects first, so these checks see only this landing. For n =
			// 1 and 2 a laugh and no cheer is expected; from n = 3 on, a cheer and no laugh.
			assertEquals("laughs", n < 3, played(R.raw.kid_laugh));
			assertEquals("cheers from the third", n >= 3, played(R.raw.kid_cheer));
		}
	}

	@Test
	public void whaleMakesThePandaFaint() throws Exception {
		fishing();
		Sprite panda = sprite(Textures.panda), bucket = sprite(Textures.bucket), hand = sprite(Textures.panda_hand2),
				spray = sprite(Textures.spray_water1);
		BaseSprite whale = await(c -> c instanceof Whale);
		tap(whale);
		// Waits up to 5 s of game time for rod3, the rod land expects for a creature that cannot
		// be caught.
		for (int i = 0; i < 100 && sprite(Textures.rod3) == null; i++)
			waitGame(0.05f);
		assertEquals("sweats", Textures.panda_sweat, panda.getTexture());
		for (int i = 0; i < 100 && panda.getTexture() == Textures.panda_sweat; i++)
			waitGame(0.05f);
		assertTrue(played(R.raw.whale) && played(R.raw.faint) && spray.isVisible());
		Set<Texture2D> frames = new HashSet<Texture2D>();
		// Collects every panda texture until the plain panda returns, with the bucket and hand
		// hidden throughout. The set must be exactly faint1 to faint9.
		for (int i = 0; i < 100 && panda.getTexture() != Textures.panda; i++) {
			frames.add(panda.getTexture());
			assertFalse(bucket.isVisible() || hand.isVisible());
			waitGame(0.1f);
		}
		assertEquals(new HashSet<Texture2D>(Arrays.asList(Textures.faint1, Textures.faint2, Textures.faint3,
				Textures.faint4, Textures.faint5, Textures.faint6, Textures.faint7, Textures.faint8,
				Textures.faint9)), frames);
		assertTrue(bucket.isVisible() && hand.isVisible() && !spray.isVisible());
		assertNotNull("let go", whale.getParent());
		waitGame(1);
		assertNull("swam off", whale.getParent());
	}

	@Test
	public void faintStartsTheCountAgain() throws Exception {
		fishing();
		// Two catches, then one that cannot be caught, then a third catch. The faint resets the
		// count, so the last catch still laughs instead of cheering.
		land(await(c -> c.can_get));
		land(await(c -> c.can_get));
		land(await(c -> !c.can_get));
		land(await(c -> c.can_get));
		assertTrue(played(R.raw.kid_laugh) && !played(R.raw.kid_cheer));
	}

	@Test
	public void menuGoesBackToTheWelcomeReturnState() throws Exception {
		fishing();
		AudioManager.getPlayedEffects().clear();
		tap(sprite(Textures.goLastScene));
		until(WelcomeLayer.class);
		assertTrue(played(R.raw.touch) && CommonData.isWelcomeReturn);
		// An x above 600 is taken as the boat on the right in the welcome layer's return state.
		assertTrue("boat on the right", sprite(Textures.boat1).getPositionX() > 600);
	}
}
