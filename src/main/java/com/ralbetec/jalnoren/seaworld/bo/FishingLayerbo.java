/*
 * Runs the fishing scene: it builds the decor and the panda, rod and hook rig, spawns random sea
 * creatures, and plays one cast-and-reel cycle for each touched creature. A touch on a creature
 * stops its path and aims the hook at it. A timer then lengthens the hook until it reaches the
 * creature, and a second timer shortens it while dragging the creature along. A catchable creature
 * then jumps into the bucket; any other makes the panda faint and swims away. Every finished
 * action reports to onStop, which matches it by pointer, removes the creature and sets
 * canFishTouch again so the next cast can start.
 */
package com.ralbetec.jalnoren.seaworld.bo;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SoundBtn;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.seaworld.R;
import com.ralbetec.jalnoren.seaworld.common.CommonData;
import com.ralbetec.jalnoren.seaworld.layer.FishingLayer;
import com.ralbetec.jalnoren.seaworld.layer.WelcomeLayer;
import com.ralbetec.jalnoren.seaworld.particle.ParticleRotateFlower;
import com.ralbetec.jalnoren.seaworld.sprite.BaseSprite;
import com.ralbetec.jalnoren.seaworld.sprite.Bubble;
import com.ralbetec.jalnoren.seaworld.sprite.Crab;
import com.ralbetec.jalnoren.seaworld.sprite.Dolphin;
import com.ralbetec.jalnoren.seaworld.sprite.LittleFish;
import com.ralbetec.jalnoren.seaworld.sprite.Lobster;
import com.ralbetec.jalnoren.seaworld.sprite.Medusa;
import com.ralbetec.jalnoren.seaworld.sprite.Octopus;
import com.ralbetec.jalnoren.seaworld.sprite.SeaHorse;
import com.ralbetec.jalnoren.seaworld.sprite.Shark;
import com.ralbetec.jalnoren.seaworld.sprite.TropicalFish;
import com.ralbetec.jalnoren.seaworld.sprite.Turtle;
import com.ralbetec.jalnoren.seaworld.sprite.Whale;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.TopPushInTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class FishingLayerbo implements Const, Action.Callback {
	/**
	 * Creatures that can be touched. addFishes adds to it, onStop removes a creature after its
	 * catch or release, and showLoading clears it.
	 */
	public List<BaseSprite> fishList = new ArrayList<BaseSprite>();
	Sprite menu_up;
	Sprite bearing, rod, hook, bucket, panda, boat, panda_hand;
	Sprite waterweeds, coral1, coral2, mussel, red_actinia, actinia,
			waterweeds_long, starfish, kelpTangle, littleKelpTangle,
			waterStream, waterWave1, waterWave2, littleWaterStream, sprayWater;
	/**
	 * Creature of the current cast. touchWithFish sets it, and the hook timers, the end-of-cast
	 * actions and onStop read it.
	 */
	BaseSprite touch_fish;
	/**
	 * False from a successful touch until onStop handles the end of the bucket jump or the
	 * release, so only one cast runs at a time.
	 */
	boolean canFishTouch = true;
	/**
	 * Hook swings started by swingHook. onStop starts the endless swing again when one of them
	 * finishes.
	 */
	IntervalAction seqSwingAction, tempAction;
	/**
	 * End-of-cast actions on touch_fish. onStop tells them apart by their native pointer.
	 */
	Action releaseSeq, spawnAction;
	/**
	 * One timer field serves both the extend phase and the reel phase. Each phase unschedules the
	 * old timer before the next one is stored here.
	 */
	Timer extends_and_curtail_t;

	/**
	 * Hook angle in degrees for the current cast. It aims the hook, places the dragged creature
	 * and sets where the swing resumes.
	 */
	float rotation;
	/**
	 * Catches since the last faint. pronunce plays the cheer from the third catch on, and onStop
	 * resets it to 0 after a faint.
	 */
	int fishing_count = 0;
	/**
	 * Drawn hook length. The resting length is 70; it grows while casting and shrinks while
	 * reeling.
	 */
	float hook_length;
	FishingLayer fishingLayer;
	/**
	 * Kept as fields so onStop can compare their pointers with the finished action.
	 */
	Animate swingAnimate, faintAnimate, sprayAnimate;
	ParticleSystem emitter;
	Label loading;

	public FishingLayerbo(FishingLayer fishingLayer) {
		this.fishingLayer = fishingLayer;
		// 70 matches the rect height that addhook gives the hook texture at rest.
		hook_length = 70;
	}

	public void touchTest(float x, float y) {
		// The menu is tested before any creature, so a touch on the menu never starts a cast.
		if (menu_up.hitTest(x, y)) {
			AudioManager.playEffect(R.raw.touch);
			if (CommonData.isMenuUpTouchable) {
				CommonData.isMenuUpTouchable = false;// 只能返回一次
				menu_up.setTexture(Textures.goLastScene);
				CommonData.isWelcomeReturn = true;
				showLoading();
			}
		} else if (canFishTouch && touchWithFish(x, y)) {
			canFishTouch = false;
			// Angle from the vertical at the hook pivot (426, 405) to the creature. For a creature
			// at (526, 305), atan(100 / 100) = 45 degrees, so rotation is -45; at (326, 305) it is
			// +45.
			rotation = (float) -Math.toDegrees(Math.atan((touch_fish
					.getPositionX() - 426)
					/ (405 - touch_fish.getPositionY())));
			// Stops the swing so the angle stays fixed while the hook extends.
			hook.stopAllActions();
			hook.setRotation(rotation);
			AudioManager.playEffect(R.raw.hookextends);
			TargetSelector extendsHookSelector = new TargetSelector(this,
					"extendsHookAndCurtailHook(float)", new Float[] { 0f });
			// Extends the hook every 0.025 s until extendsHookAndCurtailHook unschedules this
			// timer.
			extends_and_curtail_t = new Timer(extendsHookSelector, 0.025f);
			Scheduler.getInstance().schedule(extends_and_curtail_t);
		}
	}

	/**
	 * Returns true for the first creature in list order whose hit test passes. Only that
	 * creature's path action seq is stopped, so it holds still for the hook.
	 */
	public boolean touchWithFish(float x, float y) {
		if (fishList != null && fishList.size() > 0) {
			for (BaseSprite base : fishList) {
				if (base.hitTest(x, y)) {
					base.stopAction(base.seq);
					touch_fish = base;
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Each tick compares the pivot-to-creature distance with hook_length and grows the hook by 10.
	 * For a distance of 150 it draws 70, 80 … 140; at 150 the test fails and reeling starts.
	 */
	public void extendsHookAndCurtailHook(float dt) {
		if (Math.sqrt((touch_fish.getPositionX() - 426)
				* (touch_fish.getPositionX() - 426)
				+ (touch_fish.getPositionY() - 405)
				* (touch_fish.getPositionY() - 405)) > hook_length) {
			hook.setTextureRect(WYRect.make(0, 1000, 25, -hook_length)); // 下拉
			hook_length += 10;
		} else {
			Scheduler.getInstance().unschedule(extends_and_curtail_t);
			// Catchable creatures bend the rod to rod2 and move the hook pivot to (440, 390).
			// Others use rod3 and (430, 380), a sound for dolphin, shark or whale, and a sweating
			// panda. In both branches the reel length is taken from the new pivot.
			if (touch_fish.can_get) {
				hook_length = (float) Math.sqrt((touch_fish.getPositionX() - 440)
						* (touch_fish.getPositionX() - 440)
						+ (touch_fish.getPositionY() - 390)
						* (touch_fish.getPositionY() - 390));
				rod.setTexture(Textures.rod2);
				hook.setPosition(440, 390);
			} else {
				hook_length = (float) Math.sqrt((touch_fish.getPositionX() - 430)
						* (touch_fish.getPositionX() - 430)
						+ (touch_fish.getPositionY() - 380)
						* (touch_fish.getPositionY() - 380));
				if (DOLPHIN.equals(touch_fish.name)) {
					AudioManager.playEffect(R.raw.dolphin);
				} else if (SHARK.equals(touch_fish.name)) {
					AudioManager.playEffect(R.raw.shark);
				} else if (WHALE.equals(touch_fish.name)) {
					AudioManager.playEffect(R.raw.whale);
				}
				rod.setTexture(Textures.rod3);
				hook.setPosition(430, 380);
				panda.setTexture(Textures.panda_sweat);
			}
			// The hand keeps swinging until curtailHook stops it at the end of the reel.
			pandaHandSwing();
			TargetSelector curtailSelector = new TargetSelector(this,
					"curtailHook(float)", new Float[] { 0f });
			// Reeling ticks twice as often as extending.
			extends_and_curtail_t = new Timer(curtailSelector, 0.0125f);
			Scheduler.getInstance().schedule(extends_and_curtail_t);
		}
	}

	/**
	 * Each tick redraws the hook and puts the creature at its tip: x = hookX − len·sin(rot), y =
	 * hookY − len·cos(rot). With rotation −45, len 100 and pivot (440, 390), the creature lands at
	 * about (510.7, 319.3). Then the hook shrinks by the slow or fast drag step.
	 */
	public void curtailHook(float dt) {
		if (hook_length > 70) {
			hook.setTextureRect(WYRect.make(0, 1000, 25, -hook_length));
			touch_fish
					.setPosition(
							(float) (hook.getPositionX() - hook_length
									* Math.sin(Math.toRadians(rotation))),
							(float) (hook.getPositionY() - hook_length
									* Math.cos(Math
											.abs(Math.toRadians(rotation)))));
			if (touch_fish.can_get) {
				hook_length -= DRAG_SPEED_FAST;
			} else {
				hook_length -= DRAG_SPEED_SLOW;
			}

		} else {// 恢复长度
			// Resets the rig to rest: hand still, hook length 70, timer off, rod1 and pivot (426,
			// 405).
			panda_hand.stopAllActions();
			hook.setTextureRect(WYRect.make(0, 1000, 25, -70));
			Scheduler.getInstance().unschedule(extends_and_curtail_t);
			rod.setTexture(Textures.rod1);
			hook.setPosition(426, 405);
			if (touch_fish.can_get) {
				if (OCTOPUS.equals(touch_fish.name)
						|| MEDUSA.equals(touch_fish.name)) {
					// Octopus and medusa have child nodes, and those are dropped before the jump.
					touch_fish.removeAllChildren(true);
				}
				fishing_count++;
				panda.setTexture(Textures.panda_smile);
				pronunce();
				jump2Bucket();
			} else {
				// Bucket and hand are hidden while the panda faints. onStop shows them again when
				// faintAnimate ends.
				bucket.setVisible(false);
				panda_hand.setVisible(false);
				pandaFaint();
				AudioManager.playEffect(R.raw.faint);
				// A flipped creature swims left: the midpoint is at a quarter of the width, and it
				// ends half its width past the left edge. An unflipped one uses three quarters and
				// the right edge. The whale spray sits a third of the whale's width toward that
				// side and four fifths of its height above its center.
				if (touch_fish.isFlip) {
					if (WHALE.equals(touch_fish.name)) {
						sprayWater.setPosition(touch_fish.getPositionX()
								- touch_fish.getWidth() / 3.0f, touch_fish
								.getPositionY() + touch_fish.getHeight() / 5.0f
								* 4.0f);
						sprayWater.setVisible(true);
						sprayWater();
					}
					releaseFish(fishingLayer.getWidth() / 4.0f, -touch_fish
							.getWidth() / 2.0f);// 从中间往左边滑
				} else {
					if (WHALE.equals(touch_fish.name)) {
						sprayWater.setPosition(touch_fish.getPositionX()
								+ touch_fish.getWidth() / 3.0f, touch_fish
								.getPositionY() + touch_fish.getHeight() / 5.0f
								* 4.0f);
						sprayWater.setVisible(true);
						sprayWater();
					}
					releaseFish(fishingLayer.getWidth() / 4.0f * 3.0f,
							fishingLayer.getWidth() + touch_fish.getWidth() / 2.0f);// 从中间往右边滑
				}
			}
			// The swing resumes from the angle the cast used.
			swingHook(rotation);
		}
	}

	/**
	 * Plays the kid cheer from the third catch on, otherwise a laugh. It then plays a second
	 * effect chosen by the creature's name.
	 */
	public void pronunce() {
		if (fishing_count >= 3) {
			AudioManager.playEffect(R.raw.kid_cheer);
		} else {
			AudioManager.playEffect(R.raw.kid_laugh);
		}
		String name = touch_fish.name;
		if (TURTLE.equals(name)) {
			AudioManager.playEffect(R.raw.seaturtle);
		} else if (SEA_HORSE.equals(name)) {
			AudioManager.playEffect(R.raw.seahorse);
		} else if (OCTOPUS.equals(name)) {
			AudioManager.playEffect(R.raw.octopus);
		} else if (LOBSTER.equals(name)) {
			AudioManager.playEffect(R.raw.lobster);
		} else if (TROPICALFISH.equals(name)) {
			AudioManager.playEffect(R.raw.tropicalfish);
		} else if (CRAB.equals(name)) {
			AudioManager.playEffect(R.raw.crab);
		} else if (MEDUSA.equals(name)) {
			AudioManager.playEffect(R.raw.medusa);
		}
	}

	/**
	 * Waits 1 s, moves the creature to (middleX, half height) in 1 s, then to (endX, half height)
	 * in 1 s. Because of the callback, onStop removes the creature and allows touch again.
	 */
	public void releaseFish(float middleX, float endX) {
		IntervalAction move2MIddle = (IntervalAction) MoveTo.make(1,
				touch_fish.getPositionX(), touch_fish.getPositionY(), middleX,
				fishingLayer.getHeight() / 2f).autoRelease();
		IntervalAction move2End = (IntervalAction) MoveTo.make(1, middleX,
				fishingLayer.getHeight() / 2f, endX,
				fishingLayer.getHeight() / 2f).autoRelease();
		releaseSeq = Sequence
				.make(DelayTime.make(1), move2MIddle, move2End);
		releaseSeq.setCallback(this);
		touch_fish.runAction(releaseSeq);
	}

	public void jump2Bucket() {
		// Z 3 puts the creature behind the bucket (z 4), so it seems to drop in.
		fishingLayer.reorderChild(touch_fish, 3);
		// One 0.5 s jump to 10 units right of the bucket, at a height of 130 × SCALE_LOGO_Y. In
		// the same half second it shrinks to 0.3 scale and turns a full 360 degrees.
		IntervalAction jump2Bucket = (IntervalAction) JumpTo.make(0.5f,
				touch_fish.getPositionX(), touch_fish.getPositionY(),
				bucket.getPositionX() + 10, bucket.getPositionY(),
				130 * SCALE_LOGO_Y, 1).autoRelease();
		IntervalAction scale2half = (IntervalAction) ScaleTo.make(0.5f, 1f,
				0.3f).autoRelease();
		IntervalAction rotateAction = (IntervalAction) RotateTo.make(0.5f, 0,
				360).autoRelease();
		spawnAction = (Action) Spawn.make(jump2Bucket, scale2half,
				rotateAction).autoRelease();
		// When the Spawn ends, onStop plays the splash, removes the creature and starts the
		// particles at the bucket.
		spawnAction.setCallback(this);
		touch_fish.runAction(spawnAction);
	}

	/**
	 * Starts the spawn chain after 1 s and the bubbles every 3 s.
	 */
	public void loopAdding() {
		TargetSelector addSelector = new TargetSelector(this,
				"addFishes(float)", new Float[] { 0f });
		fishingLayer.scheduleOnce(addSelector, 1f);
		fishingLayer.schedule(new TargetSelector(this, "flowUp(float)", new Float[] { 0f }), 3f);// 每3秒冒一串气泡

	}

	/**
	 * Adds one random creature or a school of four at z 7, above the decor and below the waves and
	 * bubbles. It then schedules itself again on the first new creature 1 s later, so spawning
	 * continues once a second.
	 */
	public void addFishes(float dt) {
		List<BaseSprite> addingfishes = createRadomFish();
		if (addingfishes != null && addingfishes.size() > 0) {
			for (int i = 0; i < addingfishes.size(); i++) {
				addingfishes.get(i).setPosition(-300, -300);// 一开始让鱼在屏幕外，然后调用移动
				// z 7 places creatures above the rig (hook at 6) and below the spray (8) and the
				// waves and bubbles (10).
				fishingLayer.addChild(addingfishes.get(i), 7);
				fishList.add(addingfishes.get(i));
			}
		}

		addingfishes
				.get(0)
				.scheduleOnce(
						new TargetSelector(this, "addFishes(float)",
								new Float[] { 0f }), 1);
	}

	public List<BaseSprite> createRadomFish() {
		List<BaseSprite> fishes = new ArrayList<BaseSprite>();
		// Math.random() is below 1, so the switch value is 0 to 9, each with odds of 1 in 10. Case
		// 8 splits into shark or whale at 1 in 20 each.
		switch ((int) ((Math.random() * 10))) {
		case 0:
			BaseSprite seaHorse = (SeaHorse) new SeaHorse(Textures.sea_horse1,
					DRAG_SPEED_FAST, SEA_HORSE, true, fishingLayer, this).autoRelease();
			fishes.add(seaHorse);
			break;
		case 1:
			BaseSprite turtle = (Turtle) new Turtle(Textures.turtle1, DRAG_SPEED_FAST,
					TURTLE, true, fishingLayer, this).autoRelease();
			fishes.add(turtle);
			break;
		case 2:
			BaseSprite dolphin = (Dolphin) new Dolphin(Textures.dolphin1, DRAG_SPEED_SLOW,
					DOLPHIN, false, fishingLayer, this).autoRelease();
			fishes.add(dolphin);
			break;
		case 3:
			BaseSprite lobster = (Lobster) new Lobster(Textures.buble1, DRAG_SPEED_FAST,
					LOBSTER, true, fishingLayer, this).autoRelease();
			fishes.add(lobster);
			break;
		case 4:
			BaseSprite medusa = (Medusa) new Medusa(Textures.medusa1, DRAG_SPEED_FAST,
					MEDUSA, true, fishingLayer, this).autoRelease();
			fishes.add(medusa);
			break;
		case 5:
			BaseSprite octopus = (Octopus) new Octopus(Textures.octopus1, DRAG_SPEED_FAST,
					OCTOPUS, true, fishingLayer, this).autoRelease();
			fishes.add(octopus);
			break;
		case 6:
			BaseSprite tropicalFish = (TropicalFish) new TropicalFish(
					Textures.tropical_fish1, DRAG_SPEED_FAST, TROPICALFISH, true,
					fishingLayer, this).autoRelease();
			fishes.add(tropicalFish);
			break;
		case 7:// 一群小鱼，以第一条的路径为基准
			BaseSprite littleFish1 = (LittleFish) new LittleFish(
					Textures.little_fish1, DRAG_SPEED_FAST, TROPICALFISH, true, true,
					fishingLayer, this).autoRelease();
			// The second to fourth fish reuse the first one's x, y and t arrays. Their x, their y,
			// or both are shifted so the school keeps formation along one path.
			BaseSprite littleFish2 = (LittleFish) new LittleFish(
					Textures.little_fish1, DRAG_SPEED_FAST, TROPICALFISH, true,
					changeArrayX(littleFish1.x, littleFish1.isFlip),
					changeArrayY(littleFish1.y), littleFish1.t, fishingLayer,
					this).autoRelease();
			BaseSprite littleFish3 = (LittleFish) new LittleFish(
					Textures.little_fish1, DRAG_SPEED_FAST, TROPICALFISH, true,
					changeArrayX(littleFish1.x, littleFish1.isFlip),
					littleFish1.y, littleFish1.t, fishingLayer, this)
					.autoRelease();
			BaseSprite littleFish4 = (LittleFish) new LittleFish(
					Textures.little_fish1, DRAG_SPEED_FAST, TROPICALFISH, true,
					littleFish1.x, changeArrayY(littleFish1.y), littleFish1.t,
					fishingLayer, this).autoRelease();
			// All four face the same way as the lead fish.
			if (littleFish1.isFlip) {
				littleFish2.setFlipX(true);
				littleFish3.setFlipX(true);
				littleFish4.setFlipX(true);
			}
			fishes.add(littleFish1);
			fishes.add(littleFish2);
			fishes.add(littleFish3);
			fishes.add(littleFish4);
			break;
		case 8:
			BaseSprite base;
			if (Math.random() > 0.5) {
				base = (Shark) new Shark(Textures.shark1, DRAG_SPEED_SLOW, SHARK, false,
						fishingLayer, this).autoRelease();
			} else {
				base = (Whale) new Whale(Textures.whale1, DRAG_SPEED_SLOW, WHALE, false,
						fishingLayer, this).autoRelease();
			}
			fishes.add(base);
			break;
		case 9:
			BaseSprite crab = (Crab) new Crab(Textures.buble1, DRAG_SPEED_FAST, CRAB, true,
					fishingLayer, this).autoRelease();
			fishes.add(crab);
			break;

		default:
			BaseSprite littleCrab = (Crab) new Crab(Textures.crab3, DRAG_SPEED_FAST, CRAB,
					true, fishingLayer, this).autoRelease();
			fishes.add(littleCrab);
			break;
		}
		return fishes;
	}

	// 数组调整
	public float[] changeArrayX(float[] arrays, boolean isFlipX) {
		// Reads five entries and writes one per input entry, so the input must have exactly five.
		// Every point but the last moves by 45 to 60 units, or −45 to −60 when flipped. For
		// example, [0, 100, 200, 300, 400] with a shift of 50 becomes [50, 150, 250, 350, 400].
		float[] xc = new float[] { arrays[0], arrays[1], arrays[2], arrays[3],
				arrays[4] };
		float dis;
		if (!isFlipX) {
			dis = (float) (45 + Math.random() * 15);
		} else {
			dis = (float) (-45 - Math.random() * 15);
		}
		if (arrays != null && arrays.length > 0) {
			for (int i = 0; i < arrays.length; i++) {
				xc[i] = arrays[i] + dis;
				if (i == arrays.length - 1) {
					xc[i] = arrays[i];// 最后一个值不变
				}
			}
			return xc;
		}
		return xc;
	}

	// 数组调整
	public float[] changeArrayY(float[] arrays) {
		float[] yc = new float[] { arrays[0], arrays[1], arrays[2], arrays[3],
				arrays[4] };
		// A single shift between −50 and −35 applies to all five points, the last one included. A
		// shift of −40 turns 100 into 60.
		float dis = (float) (15.0f * Math.random() - 50.0f);
		if (arrays != null && arrays.length > 0) {
			for (int i = 0; i < arrays.length; i++) {
				yc[i] = arrays[i] + dis;
			}
			return yc;
		}
		return yc;
	}

	/**
	 * Leaves for the welcome scene on the engine's thread, which runs the spawn loop and the
	 * action callbacks. Touch is disabled first so no cast starts meanwhile. The fishing textures
	 * are unloaded and the welcome ones loaded before the new WelcomeLayer is built.
	 */
	public void showLoading() {
		Director.getInstance().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// Touch is disabled inside the GL-thread task, before the loading label and the
				// scene swap.
				fishingLayer.setTouchEnabled(false);
				loading = (Label) Label.make("loading...", 30).autoRelease(
						true);
				loading.setColor(WYColor3B.make(255, 0, 255));
				// Below 800 units of screen width the label is doubled; otherwise it is shrunk to
				// 0.8.
				if (SCREEN_W < 800f) {
					loading.setScale(2f, 2f);
				} else {
					loading.setScale(0.8f, 0.8f);
				}
				loading.setPosition(SCREEN_W / 2.0f, 50 * SCALE_LOGO_Y);
				fishingLayer.addChild(loading);
				AudioManager.stopBackgroundMusic();
				AudioManager.preloadBackgroundMusic(R.raw.wave);
				Textures.unloadFishing();
				Textures.loadWelcome();
				// Emptied so no later touch test finds a creature of this scene.
				fishList.clear();
				Scene scene = Scene.make();
				scene.addChild(new WelcomeLayer());
				Director.getInstance().replaceScene(
						TopPushInTransition.make_2(1, scene));
			}
		});
	}

	/**
	 * On a background thread, adds five bubbles 600 ms apart, all at one random x in [50, width -
	 * 30). Each bubble is added on the engine's thread, which draws the layer.
	 */
	public void flowUp(float dt) {
		new Thread() {
			public void run() {
				// One x in [50, width − 30) is picked for all five bubbles, so they rise in a
				// column.
				float x = (float) (50 + Math.random()
						* (fishingLayer.getWidth() - 80));
				for (int i = 0; i < 5; i++) {
					try {
						Thread.sleep(600);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Director.getInstance().runOnGLThread(new Runnable() {
						public void run() {
							Bubble bubble1 = (Bubble) new Bubble(Textures.buble1,
									fishingLayer, x).autoRelease();
							bubble1.setScale(0.2f);
							bubble1.setPosition(x, -bubble1.getPositionY() / 2);
							// Z 10 draws the bubbles above the creatures.
							fishingLayer.addChild(bubble1, 10);
						}
					});
				}
			};
		}.start();
	}

	/**
	 * Hidden at z 8 until a whale escapes. sprayWater then plays it once, and onStop hides it
	 * again.
	 */
	public void addSprayWater() {
		sprayWater = Sprite.make(Textures.spray_water1);
		sprayWater.setScale(1, 1);
		fishingLayer.addChild(sprayWater, 8);
		sprayWater.setVisible(false);
	}

	public void addhook() {
		// Anchor at the bottom center, so rotation turns around (426, 405). The rect's −70 height
		// gives the resting length the constructor sets.
		hook = (Sprite) Sprite.make(Textures.longhook,
				WYRect.make(0, 1000, 25, -70)).autoRelease();
		hook.setAnchor(0.5f, 0f);
		hook.setPosition(426, 405);
		fishingLayer.addChild(hook, 6);
		repeatSwing();
	}

	/**
	 * Rig z-orders: panda 2, hand and bucket 4, rod and boat 5, hook and bearing 6. This keeps the
	 * hook over the rod and the bucket over a landing creature.
	 */
	public void addRod() {
		rod = (Sprite) Sprite.make(Textures.rod1).autoRelease();
		rod.setScale(1, 1);
		rod.setPosition(505, 390);
		fishingLayer.addChild(rod, 5);
	}

	public void addPandaHand() {
		panda_hand = (Sprite) Sprite.make(Textures.panda_hand2).autoRelease();
		panda_hand.setScale(1, 1);
		panda_hand.setPosition(568, 390);
		fishingLayer.addChild(panda_hand, 4);
	}

	public void addBearing() {
		bearing = (Sprite) Sprite.make(Textures.bearing).autoRelease();
		bearing.setScale(1, 1);
		bearing.setPosition(555, 388);
		fishingLayer.addChild(bearing, 6);
	}

	public void addPanda() {
		panda = (Sprite) Sprite.make(Textures.panda).autoRelease();
		panda.setScale(1, 1);
		panda.setPosition(560, 418);
		fishingLayer.addChild(panda, 2);
	}

	public void addBucket() {
		bucket = (Sprite) Sprite.make(Textures.bucket).autoRelease();
		bucket.setScale(1, 1);
		bucket.setPosition(625, 395);
		fishingLayer.addChild(bucket, 4);
	}

	public void addBoat() {
		boat = (Sprite) Sprite.make(Textures.boat).autoRelease();
		boat.setScale(1, 1);
		boat.setPosition(570, 360);
		fishingLayer.addChild(boat, 5);
	}

	public void addMenu() {
		menu_up = (Sprite) Sprite.make(Textures.goLastScene).autoRelease();
		// Placed at 8/9 of the screen height.
		menu_up.setPosition(750, SCREEN_H / 9f * 8);
		fishingLayer.addChild(menu_up);
	}

	public void addWaterweeds() {
		waterweeds = (Sprite) Sprite.make(Textures.waterweeds1).autoRelease();
		waterweeds.setScale(1, 1);
		waterweeds.setPosition(340, 18);
		fishingLayer.addChild(waterweeds);
		waterweedsAnimation();
	}

	public void addCoral() {
		coral1 = (Sprite) Sprite.make(Textures.coral1).autoRelease();
		coral1.setScale(1, 1);
		coral1.setPosition(700, 30);
		fishingLayer.addChild(coral1);
		coral2 = (Sprite) Sprite.make(Textures.coral1).autoRelease();
		coral2.setScale(0.75f, 0.75f);
		coral2.setPosition(750, 35);
		fishingLayer.addChild(coral2, 1);
		coralAnimation();
	}

	public void addShell() {
		mussel = (Sprite) Sprite.make(Textures.shell1).autoRelease();
		mussel.setScale(1, 1);
		mussel.setPosition(480, 45);
		fishingLayer.addChild(mussel);
		shellAnimation();
	}

	public void addRedActinia() {
		red_actinia = (Sprite) Sprite.make(Textures.red_actinia1).autoRelease();
		red_actinia.setScale(1, 1);
		red_actinia.setPosition(550, 15);
		fishingLayer.addChild(red_actinia);
		redActiniaAnimation();
	}

	public void addLongWaterweeds() {
		waterweeds_long = (Sprite) Sprite.make(Textures.waterweeds_long1)
				.autoRelease();
		waterweeds_long.setScale(1, 1);
		waterweeds_long.setPosition(770, 110);
		fishingLayer.addChild(waterweeds_long);
		longWaterweedsAnimation();
	}

	public void addStarfish() {
		starfish = (Sprite) Sprite.make(Textures.starfish1).autoRelease();
		starfish.setScale(1, 1);
		starfish.setPosition(150, 50);
		fishingLayer.addChild(starfish);
		starfishAnimation();
	}

	public void addActinia() {
		actinia = (Sprite) Sprite.make(Textures.actinia1).autoRelease();
		actinia.setScale(1, 1);
		actinia.setPosition(235, 27);
		fishingLayer.addChild(actinia);
		actiniaAnimation();
	}

	public void addKelpTangle() {
		kelpTangle = (Sprite) Sprite.make(Textures.kelp_tangle1).autoRelease();
		kelpTangle.setScale(1, 1);
		kelpTangle.setPosition(50, 90);
		fishingLayer.addChild(kelpTangle);
		littleKelpTangle = (Sprite) Sprite.make(Textures.little_kelp_tangle1)
				.autoRelease();
		littleKelpTangle.setScale(1, 1);
		littleKelpTangle.setPosition(30, 40);
		fishingLayer.addChild(littleKelpTangle);
		kelpTangleAnimation();
	}

	public void addIslands() {
		Sprite islands = (Sprite) Sprite.make(Textures.islands).autoRelease();
		islands.setScale(1, 1);
		islands.setPosition(SCREEN_W / 2.0f, 370);
		fishingLayer.addChild(islands);
	}

	/**
	 * Both waves sit at z 10, above the creatures, and waterMove sways them.
	 */
	public void addWaterWave() {
		waterWave1 = (Sprite) Sprite.make(Textures.water_wave).autoRelease();
		waterWave1.setScale(1, 1);
		waterWave1.setPosition(WATER_WAVE1_X, 340);
		fishingLayer.addChild(waterWave1, 10);

		waterWave2 = (Sprite) Sprite.make(Textures.water_wave).autoRelease();
		waterWave2.setScale(1, 1);
		waterWave2.setPosition(WATER_WAVE2_X, 333);
		fishingLayer.addChild(waterWave2, 10);
		waterMove();
	}

	public void addWaterStream() {
		waterStream = (Sprite) Sprite.make(Textures.water_stream1)
				.autoRelease();
		waterStream.setScale(1, 1);
		waterStream.setPosition(SCREEN_W / 4.0f, SCREEN_H / 2f);
		fishingLayer.addChild(waterStream);

		littleWaterStream = (Sprite) Sprite.make(
				Textures.little_water_stream1).autoRelease();
		littleWaterStream.setScale(1, 1);
		littleWaterStream.setPosition(SCREEN_W / 3f * 2, SCREEN_H / 3f);
		fishingLayer.addChild(littleWaterStream);
		waterStreamFlow();
	}

	public void addBackground() {
		Sprite fishing_bg = (Sprite) Sprite.make(Textures.fishing_bg)
				.autoRelease();
		fishing_bg.setScale(1, 1);
		fishing_bg.setPosition(SCREEN_W / 2.0f, SCREEN_H / 2f);
		fishingLayer.addChild(fishing_bg);
	}

	public void waterweedsAnimation() {
		Animation waterweedsAnimation = (Animation) new Animation(6, 0.3f,
				Textures.waterweeds1, Textures.waterweeds2, Textures.waterweeds3,
				Textures.waterweeds4).autoRelease();
		Animate waterweedsAnimate = (Animate) Animate.make(waterweedsAnimation)
				.autoRelease();
		waterweeds.runAction((Action) RepeatForever.make(waterweedsAnimate)
				.autoRelease());
	}

	public void coralAnimation() {
		Animation coralAnimation1 = (Animation) new Animation(6, 0.3f,
				Textures.coral1, Textures.coral2, Textures.coral3).autoRelease();
		Animate coralAnimate1 = (Animate) Animate.make(coralAnimation1)
				.autoRelease();
		coral1.runAction((Action) RepeatForever.make(coralAnimate1)
				.autoRelease());

		Animation coralAnimation2 = (Animation) new Animation(6, 0.3f,
				Textures.coral1, Textures.coral2, Textures.coral3).autoRelease();
		Animate coralAnimate2 = (Animate) Animate.make(coralAnimation2)
				.autoRelease();
		coral2.runAction((Action) RepeatForever.make(coralAnimate2)
				.autoRelease());
	}

	public void shellAnimation() {
		// Frames 1-2-3-4-3-2 play forward and back, so the loop has no jump.
		Animation shellAnimation = (Animation) new Animation(6, 0.7f,
				Textures.shell1, Textures.shell2, Textures.shell3,
				Textures.shell4, Textures.shell3, Textures.shell2).autoRelease();
		Animate shellAnimate = (Animate) Animate.make(shellAnimation)
				.autoRelease();
		mussel.runAction((Action) RepeatForever.make(shellAnimate)
				.autoRelease());
	}

	public void redActiniaAnimation() {
		Animation redActiniaAnimation = (Animation) new Animation(6, 0.3f,
				Textures.red_actinia1, Textures.red_actinia2).autoRelease();
		Animate redActiniaAnimate = (Animate) Animate.make(redActiniaAnimation)
				.autoRelease();
		red_actinia.runAction((Action) RepeatForever.make(redActiniaAnimate)
				.autoRelease());
	}

	public void longWaterweedsAnimation() {
		Animation longWaterweedsAnimation = (Animation) new Animation(6, 0.3f,
				Textures.waterweeds_long1, Textures.waterweeds_long2,
				Textures.waterweeds_long3).autoRelease();
		Animate longWaterweedsAnimate = (Animate) Animate.make(
				longWaterweedsAnimation).autoRelease();
		waterweeds_long.runAction((Action) RepeatForever.make(
				longWaterweedsAnimate).autoRelease());
	}

	public void actiniaAnimation() {
		Animation actiniaAnimation = (Animation) new Animation(5, 0.5f,
				Textures.actinia1, Textures.actinia2).autoRelease();
		Animate actiniaAnimate = (Animate) Animate.make(actiniaAnimation)
				.autoRelease();
		actinia.runAction((Action) RepeatForever.make(actiniaAnimate)
				.autoRelease());
	}

	public void starfishAnimation() {
		Animation starfishAnimation = (Animation) new Animation(4, 0.4f,
				Textures.starfish1, Textures.starfish2).autoRelease();
		Animate starfishAnimate = (Animate) Animate.make(starfishAnimation)
				.autoRelease();
		starfish.runAction((Action) RepeatForever.make(starfishAnimate)
				.autoRelease());
	}

	public void kelpTangleAnimation() {
		Animation kelpAnimation = (Animation) new Animation(3, 0.4f,
				Textures.kelp_tangle1, Textures.kelp_tangle2,
				Textures.kelp_tangle3).autoRelease();
		Animate kelpAnimate = (Animate) Animate.make(kelpAnimation)
				.autoRelease();
		kelpTangle.runAction((Action) RepeatForever.make(kelpAnimate)
				.autoRelease());
		Animation littleKelpAnimation = (Animation) new Animation(3, 0.4f,
				Textures.little_kelp_tangle1, Textures.little_kelp_tangle2,
				Textures.little_kelp_tangle3).autoRelease();
		Animate littleKelpAnimate = (Animate) Animate.make(littleKelpAnimation)
				.autoRelease();
		littleKelpTangle.runAction((Action) RepeatForever.make(
				littleKelpAnimate).autoRelease());
	}

	public void waterStreamFlow() {
		// Frames 1-2-3-2 return toward the first, so each repeat joins smoothly.
		Animation streamAnimation = (Animation) new Animation(0, 0.8f,
				Textures.water_stream1, Textures.water_stream2,
				Textures.water_stream3, Textures.water_stream2).autoRelease();
		Animate streamAnimate = (Animate) Animate.make(streamAnimation)
				.autoRelease();
		waterStream.runAction((Action) RepeatForever.make(streamAnimate)
				.autoRelease());

		Animation littleStreamAnimation = (Animation) new Animation(0, 0.6f,
				Textures.little_water_stream1, Textures.little_water_stream2,
				Textures.little_water_stream3, Textures.little_water_stream2)
				.autoRelease();
		Animate littleStreamAnimate = (Animate) Animate.make(
				littleStreamAnimation).autoRelease();
		littleWaterStream.runAction((Action) RepeatForever.make(
				littleStreamAnimate).autoRelease());
	}

	/**
	 * Wave 1 moves 50 left in 4 s, 100 right in 8 s, and 50 back in 4 s. That is an even 12.5
	 * units per second over a 16 s cycle that ends where it began. Wave 2 mirrors it in the
	 * opposite direction.
	 */
	public void waterMove() {
		IntervalAction moveLeft = (IntervalAction) MoveTo.make(4,
				WATER_WAVE1_X, 340, WATER_WAVE1_X - 50, 340).autoRelease();
		IntervalAction moveRight = (IntervalAction) MoveTo.make(8,
				WATER_WAVE1_X - 50, 340, WATER_WAVE1_X + 50, 340).autoRelease();
		IntervalAction moveLeftAgain = (IntervalAction) MoveTo.make(4,
				WATER_WAVE1_X + 50, 340, WATER_WAVE1_X, 340).autoRelease();
		waterWave1.runAction((Action) RepeatForever.make(
				(IntervalAction) Sequence.make(moveLeft, moveRight,
						moveLeftAgain).autoRelease()).autoRelease());

		IntervalAction moveRight2 = (IntervalAction) MoveTo.make(4,
				WATER_WAVE2_X, 333, WATER_WAVE2_X + 50, 333).autoRelease();
		IntervalAction moveLeft2 = (IntervalAction) MoveTo.make(8,
				WATER_WAVE2_X + 50, 333, WATER_WAVE2_X - 50, 333).autoRelease();
		IntervalAction moveRightAgain2 = (IntervalAction) MoveTo.make(4,
				WATER_WAVE2_X - 50, 333, WATER_WAVE2_X, 333).autoRelease();
		waterWave2.runAction((Action) RepeatForever.make(
				(IntervalAction) Sequence.make(moveRight2, moveLeft2,
						moveRightAgain2).autoRelease()).autoRelease());

	}

	/**
	 * Duration matches the endless swing's speed of 140 degrees per 2 s. At rotation 35 the hook
	 * turns to −70 in (35 + 70) / 140 × 2 = 1.5 s, and onStop then calls repeatSwing, which starts
	 * at −70.
	 */
	public void swingHook(float rotation) {
		float duration = 0;
		if (rotation >= 0 && rotation <= 70) {
			duration = ((Math.abs(rotation) + 70) / 140) * 2;
			tempAction = (IntervalAction) RotateTo.make(duration, rotation, -70)
					.autoRelease();
			hook.runAction(tempAction);
			tempAction.setCallback(this);
		} else if (rotation > -70 && rotation < 0) {
			duration = (Math.abs(rotation) + 70) / 140 * 2;
			tempAction = (IntervalAction) RotateTo.make(duration, rotation, 70)
					.autoRelease();
			IntervalAction reverseAction = (IntervalAction) RotateTo.make(2,
					70, -70).autoRelease();
			seqSwingAction = (IntervalAction) Sequence.make(tempAction,
					reverseAction).autoRelease();
			hook.runAction(seqSwingAction);
			seqSwingAction.setCallback(this);
		} else {// rotation <= -70 or rotation > 70
			repeatSwing();
		}
	}

	public void repeatSwing() {
		// From −70 to 70 in 2 s and back again, forever, for a 4 s period. curtailHook and the
		// swingHook callbacks start it again after each cast.
		IntervalAction rotate = (IntervalAction) RotateTo.make(2, -70, 70)
				.autoRelease();
		IntervalAction reverse = (IntervalAction) rotate.reverse().autoRelease();
		IntervalAction seq = (IntervalAction) Sequence.make(rotate, reverse)
				.autoRelease();
		Action repeat = (Action) RepeatForever.make(seq).autoRelease();
		hook.runAction(repeat);
	}

	public void pandaFaint() {
		// Plays the nine faint frames once. The callback lets onStop reset the count and bring
		// back the bucket, the hand and the normal panda.
		Animation faintAnimation = new Animation(1, 0.3f, Textures.faint1,
				Textures.faint2, Textures.faint3, Textures.faint4, Textures.faint5,
				Textures.faint6, Textures.faint7, Textures.faint8,
				Textures.faint9);
		faintAnimate = Animate.make(faintAnimation);
		faintAnimate.setCallback(this);
		panda.runAction(faintAnimate);
	}

	public void pandaHandSwing() {
		// Repeats until the reel ends, where curtailHook stops all of the hand's actions.
		Animation swingAnimation = new Animation(1, 0.2f, Textures.panda_hand1,
				Textures.panda_hand2, Textures.panda_hand4);
		swingAnimate = Animate.make(swingAnimation);
		panda_hand.runAction((Action) RepeatForever.make(swingAnimate)
				.autoRelease());
	}

	public void sprayWater() {
		// Plays once; onStop hides the spray when it finishes.
		Animation sprayAnimation = new Animation(1, 0.2f, Textures.spray_water1,
				Textures.spray_water2, Textures.spray_water3);
		sprayAnimate = Animate.make(sprayAnimation);
		sprayWater.runAction(sprayAnimate);
		sprayAnimate.setCallback(this);
	}

	@Override
	public void onStart(int pointer) {

	}

	@Override
	public void onStop(int pointer) {
		// The callback only gets a native pointer, so each stored action is matched by pointer and
		// also checked with isDone. This first test stands apart from the chain below, so
		// seqSwingAction is always checked.
		if (seqSwingAction != null && seqSwingAction.getPointer() == pointer
				&& seqSwingAction.isDone()) {
			repeatSwing();
		}
		if (tempAction != null && tempAction.getPointer() == pointer
				&& tempAction.isDone()) {
			repeatSwing();
		} else if (spawnAction != null && spawnAction.getPointer() == pointer
				&& spawnAction.isDone()) {
			// End of the bucket jump: splash, normal panda, creature removed from list and layer,
			// particles at the bucket, touch allowed again.
			AudioManager.playEffect(R.raw.splash);
			panda.setTexture(Textures.panda);
			fishList.remove(touch_fish);
			fishingLayer.removeChild(touch_fish, true);
			emitter = ParticleRotateFlower.make();
			fishingLayer.addChild(emitter, 8);
			emitter.setPosition(bucket.getPositionX(), bucket.getPositionY());
			canFishTouch = true;
		} else if (faintAnimate != null
				&& faintAnimate.getPointer() == pointer && faintAnimate.isDone()) {
			// End of the faint: the catch count restarts and the hidden rig parts show again.
			fishing_count = 0;
			bucket.setVisible(true);
			panda_hand.setVisible(true);
			panda.setTexture(Textures.panda);
		} else if (releaseSeq != null && releaseSeq.getPointer() == pointer
				&& releaseSeq.isDone()) {
			// End of the release: the escaped creature is removed and touch is allowed again.
			fishList.remove(touch_fish);
			fishingLayer.removeChild(touch_fish, true);
			canFishTouch = true;
		} else if (sprayAnimate != null && sprayAnimate.getPointer() == pointer
				&& sprayAnimate.isDone()) {
			sprayWater.setVisible(false);

		}
	}

	public void addMusicButton() {
		// Sound toggle at (680, 430), shrunk to three quarters.
		SoundBtn musicButton = SoundBtn.make(Textures.sound_up,
				Textures.sound_down, 680, 430);
		musicButton.setScale(0.75f, 0.75f);
		fishingLayer.addChild(musicButton);
	}

	@Override
	public void onUpdate(int pointer, float dt) {

	}

}
